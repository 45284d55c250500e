/*
 * Builds a home-page card that shows up to three transfer items, each with an image, a
 * recommendation count, text and a price, plus a see-more link. The constructor inflates the
 * layout into mRootView right away, and callers take it from getView; the View subclass itself is
 * not what gets displayed. initView sets slot visibility from the list size and calls setDataitem
 * once for each shown index. Each item click opens the detail screen for that item's topic id.
 */
package com.pelreren.client3.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.newcommunity.LeaveUnusedDetailActivity;
import com.pelreren.lib3.util.MainEvent;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.CircularCoverView;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindShopView extends View {

    private Context context;
    private View mRootView;

    private List<NewHomePageResult.TransferBean> transferList;

    /**
     * context must be an Activity, because the item click handlers cast it to one to start the
     * detail screen.
     */
    public FindShopView(Context context, List<NewHomePageResult.TransferBean> transferList) {
        super(context);
        this.context = context;
        this.transferList = transferList;
        initView();
    }

    private View initView() {
        mRootView = LayoutInflater.from(context).inflate(R.layout.view_find_shop, null, true);
        CircularCoverView ccv_iv1 = mRootView.findViewById(R.id.ccv_iv1);
        ccv_iv1.setCoverColor(Color.parseColor("#FFFFFF"));
        CircularCoverView ccv_iv2 = mRootView.findViewById(R.id.ccv_iv2);
        ccv_iv2.setCoverColor(Color.parseColor("#FFFFFF"));
        CircularCoverView ccv_iv3 = mRootView.findViewById(R.id.ccv_iv3);
        ccv_iv3.setCoverColor(Color.parseColor("#FFFFFF"));

        // A null or empty list hides the whole card with GONE and leaves the see-more link without
        // a listener. A list longer than three shows only its first three items.
        if (transferList != null && transferList.size() >= 1) {
            if (transferList.size() == 1) {
                mRootView.findViewById(R.id.tv_item1).setVisibility(VISIBLE);
                // INVISIBLE rather than GONE keeps the space of the unused slots, so the layout of
                // the card does not shift.
                mRootView.findViewById(R.id.tv_item2).setVisibility(INVISIBLE);
                mRootView.findViewById(R.id.tv_item3).setVisibility(INVISIBLE);
                setDataitem(0);
            } else if (transferList.size() == 2) {
                mRootView.findViewById(R.id.tv_item1).setVisibility(VISIBLE);
                mRootView.findViewById(R.id.tv_item2).setVisibility(VISIBLE);
                mRootView.findViewById(R.id.tv_item3).setVisibility(INVISIBLE);
                setDataitem(0);
                setDataitem(1);
            } else {
                mRootView.findViewById(R.id.tv_item1).setVisibility(VISIBLE);
                mRootView.findViewById(R.id.tv_item2).setVisibility(VISIBLE);
                mRootView.findViewById(R.id.tv_item3).setVisibility(VISIBLE);
                setDataitem(0);
                setDataitem(1);
                setDataitem(2);
            }
            mRootView.findViewById(R.id.tv_find_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts a MainEvent carrying the string startpage on the default EventBus;
                    // whichever subscriber handles it decides where the user goes.
                    EventBus.getDefault().post(new MainEvent("startpage"));
                }
            });
        } else {
            mRootView.setVisibility(GONE);
        }
        return mRootView;
    }


    /**
     * Fills one layout slot from list index i. Slots are not in list order: index 0 goes to slot
     * 1, index 1 to slot 3 and index 2 to slot 2. Any i other than 0, 1 or 2 does nothing, and the
     * list must hold more than i items.
     */
    private void setDataitem(int i) {
        if (i == 0) {
            // The same icon serves as placeholder and error image, and dontAnimate shows the
            // loaded image without a fade.
            ImageLoader.with(context)
                    .url(StringUtil.checkUrlProfix(transferList.get(0).getImgUrl()))
                    .placeholder(R.mipmap.icon_leave_error)
                    .error(R.mipmap.icon_leave_error)
                    .dontAnimate()
                    .scale(2)
                    .into((ImageView) mRootView.findViewById(R.id.civ_img1));
            ((TextView) mRootView.findViewById(R.id.tv_desc1)).setText(transferList.get(0).getBelaudCount() + "人推荐");
            ((TextView) mRootView.findViewById(R.id.tv_tiele1)).setText(transferList.get(0).getContent());
            ((TextView) mRootView.findViewById(R.id.tv_price1)).setText("¥" + transferList.get(0).getLdlePrice());
            mRootView.findViewById(R.id.tv_item1).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail screen with the topic id as a string and the fixed
                    // arguments 03 and -1. The list is read at click time, so it must still hold
                    // this index then.
                    LeaveUnusedDetailActivity.actionStart(((Activity) context), transferList.get(0).getTopicId() + "", "03", -1);
                }
            });
        }
        if (i == 1) {
            ImageLoader.with(context)
                    .url(StringUtil.checkUrlProfix(transferList.get(1).getImgUrl()))
                    .placeholder(R.mipmap.icon_leave_error)
                    .error(R.mipmap.icon_leave_error)
                    .dontAnimate()
                    .scale(2)
                    .into((ImageView) mRootView.findViewById(R.id.civ_img3));
            ((TextView) mRootView.findViewById(R.id.tv_desc3)).setText(transferList.get(1).getBelaudCount() + "人推荐");
            ((TextView) mRootView.findViewById(R.id.tv_tiele3)).setText(transferList.get(1).getContent());
            ((TextView) mRootView.findViewById(R.id.tv_price3)).setText("¥" + transferList.get(1).getLdlePrice());
            mRootView.findViewById(R.id.tv_item3).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LeaveUnusedDetailActivity.actionStart(((Activity) context), transferList.get(1).getTopicId() + "", "03", -1);
                }
            });
        }
        if (i == 2) {
            ImageLoader.with(context)
                    .url(StringUtil.checkUrlProfix(transferList.get(2).getImgUrl()))
                    .placeholder(R.mipmap.icon_leave_error)
                    .error(R.mipmap.icon_leave_error)
                    .dontAnimate()
                    .scale(2)
                    .into((ImageView) mRootView.findViewById(R.id.civ_img2));
            ((TextView) mRootView.findViewById(R.id.tv_desc2)).setText(transferList.get(2).getBelaudCount() + "人推荐");
            ((TextView) mRootView.findViewById(R.id.tv_tiele2)).setText(transferList.get(2).getContent());
            ((TextView) mRootView.findViewById(R.id.tv_price2)).setText("¥" + transferList.get(2).getLdlePrice());
            mRootView.findViewById(R.id.tv_item2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LeaveUnusedDetailActivity.actionStart(((Activity) context), transferList.get(2).getTopicId() + "", "03", -1);
                }
            });
        }
    }

    /**
     * 获取View
     */
    public View getView() {
        // Returns the inflated card, or that same card already set to GONE when there was nothing
        // to show.
        return mRootView;
    }

}
