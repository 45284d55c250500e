/*
 * Binds each row of the follow and fan lists and toggles the follow relationship from the row's
 * button. convert draws a circular avatar and the name, and styles the button from the item's
 * follow flag, where "01" means already followed. It also hides the button on the signed-in user's
 * own row. A click asks for confirmation before an unfollow but follows at once. After a
 * code-10000 reply attentionMan restyles the button, flips the item's flag so later binds agree,
 * and posts a "refresh" event on the default EventBus.
 */
package com.pelreren.client3.user.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.CommunityConfig;
import com.pelreren.client3.newcommunity.model.PasonaUserResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FansAndFolowAdapter extends BaseQuickAdapter<PasonaUserResult, BaseViewHolder> {


    /**
     * layoutResId is the row layout; FansAndFollowActivity passes item_main_user_follow_and_fans.
     */
    public FansAndFolowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final PasonaUserResult item) {
        ImageLoader.with(mContext)
                .url(item.getHeadImgUrl())
                .placeholder(R.mipmap.default_icon)
                .error(R.mipmap.default_icon)
                .dontAnimate()
                .asCircle()
                .into((ImageView) holder.getView(R.id.img_ver));

        holder.setText(R.id.name, item.getNickName());
        holder.setText(R.id.btn_follow, "01".equals(item.getFollow()) ? "取消关注" : "关注");
        // Both branches set the text, background and colour because holders are recycled;
        // otherwise a row styled as followed would keep that look when rebound to a user who is
        // not followed.
        if ("01".equals(item.getFollow())){
            holder.setBackgroundRes(R.id.btn_follow,R.drawable.shape_background_01);
            holder.setTextColor(R.id.btn_follow, ContextCompat.getColor(mContext,R.color.color_0AC189));
            holder.setText(R.id.btn_follow, "取消关注");
        }else {
            holder.setBackgroundRes(R.id.btn_follow,R.drawable.shape_background_00);
            holder.setTextColor(R.id.btn_follow, ContextCompat.getColor(mContext,R.color.color_898989));
            holder.setText(R.id.btn_follow, "关注");
        }

        // Ids are compared with ==, and visibility is set in both branches for the same recycling
        // reason.
        if (item.getUserId() == SelletorApplication.Instance().getUserInfo().getUserId()) {
            holder.getView(R.id.btn_follow).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.btn_follow).setVisibility(View.VISIBLE);
        }
        // A new listener is attached on each bind, so it holds the current holder and item rather
        // than those of an earlier bind.
        holder.getView(R.id.btn_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipWindows(holder, item);
            }
        });
    }

    // follow state "01" means already followed, so the request unfollows; otherwise it follows
    private void attentionMan(final BaseViewHolder holder, final PasonaUserResult item) {
        Map<String, Object> params = new HashMap<>();
        // The request carries the signed-in user as follower, the row's user as target, and the
        // desired state as the string "true" or "false".
        params.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        params.put("targetUserId", item.getUserId());
        params.put("follow", "01".equals(item.getFollow()) ? "false" : "true");
        HttpClient.post("ghome/userfollow/followSomeone.do", params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel model) {
                if (model.getCode() == 10000) {
                    // The flag is read again before it is flipped and matches the request that was
                    // sent: an item at "01" was unfollowed, so it becomes "00" and gets the follow
                    // style.
                    if ("01".equals(item.getFollow())) {
                        holder.setText(R.id.btn_follow, "关注");
                        holder.setBackgroundRes(R.id.btn_follow,R.drawable.shape_background_00);
                        holder.setTextColor(R.id.btn_follow, ContextCompat.getColor(mContext,R.color.color_898989));
                        item.setFollow("00");
                    } else {
                        holder.setBackgroundRes(R.id.btn_follow,R.drawable.shape_background_01);
                        holder.setTextColor(R.id.btn_follow, ContextCompat.getColor(mContext,R.color.color_0AC189));
                        holder.setText(R.id.btn_follow, "取消关注");
                        item.setFollow("01");
                    }
                    // The plain string "refresh" goes to any subscriber for String events on the
                    // default bus; this adapter does not reload its own list.
                    EventBus.getDefault().post("refresh");

                } else {
                    // On a non-10000 code or a failed request the button and the flag stay
                    // unchanged, so the row still shows the old state.
                    CommunityConfig.showToast(model.getDesc(), model.getCode());
                }

            }

            @Override
            public void onFailed(BaseResultModel model) {
                CommunityConfig.showToast(model.getDesc(), model.getCode());

            }
        });
    }

    private void showTipWindows(final BaseViewHolder holder, final PasonaUserResult item) {
        // Only unfollowing asks for confirmation, and cancelling leaves everything as it was.
        if ("01".equals(item.getFollow())) {
            DialogUtil.showDialog(mContext, "是否取消关注", mContext.getResources().getString(R.string.fragment_photograph_confirm), mContext.getResources().getString(R.string.fragment_photograph_cancel), new DialogUtil.OnShowDialogListener() {
                @Override
                public void onConfirmClick() {
                    attentionMan(holder, item);
                }

                @Override
                public void onCancelClick() {
                }
            });
        } else {
            attentionMan(holder, item);
        }
    }
}
