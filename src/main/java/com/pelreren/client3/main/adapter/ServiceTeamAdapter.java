/*
 * Lists service staff records with avatar, name, position, working time, like and dislike counts,
 * and a like/dislike pair showing the user's earlier evaluation. convert draws the current state
 * from evalResult. intLister then rebinds click handlers that, only while no evaluation exists,
 * light the tapped icon. They report "01" or "02" with the item and adapter position to the
 * listener given through setUserEvalFunction. setplayAnima lets the caller start the animation on
 * a holder's like view.
 */
package com.pelreren.client3.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.client3.R;
import com.pelreren.client3.main.model.ServiceTeamActivityResult;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

public class ServiceTeamAdapter extends BaseQuickAdapter<ServiceTeamActivityResult.RecordsInfo, BaseViewHolder> {

    /**
     * Null until setUserEvalFunction is called; before that, taps still light the icon but report
     * nothing.
     */
    private ServiceTeamAdapterLister serviceTeamAdapterLister;

    public ServiceTeamAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceTeamActivityResult.RecordsInfo item) {

        ImageLoader.with(this.mContext)
                .url(StringUtil.checkUrlProfix(item.getEmployeeImageUrl()))
                .placeholder(R.drawable.ic_service_team_default)
                .error(R.drawable.ic_service_team_default)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_header));

        // 名称
        helper.setText(R.id.tv_name, item.getEmployeeName());

        // 疫苗
        helper.setGone(R.id.iv_vaccine, "01".equals(item.getVaccineStatus()));

        // 职位
        if (TextUtils.isEmpty(item.getEmployeePositionName())) {
            // An empty or null position name hides the view entirely instead of leaving a blank
            // line.
            helper.getView(R.id.tv_position).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_position).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_position, item.getEmployeePositionName());
        }

        // 时间
        helper.setText(R.id.tv_date, "服务时间：" + item.getWorkingTimeText());
        helper.setText(R.id.tv_like, item.getPraiseCount());
        helper.setText(R.id.tv_dislike, item.getBadCount());

        // 评价结果  01 表示喜欢 02 表示不好
        if (TextUtils.equals("01", item.getEvalResult())) {
            helper.setImageResource(R.id.img_like, R.mipmap.icon_service_team_like_on);
            helper.setImageResource(R.id.img_dislike, R.mipmap.icon_service_team_dislike_off);
        } else if (TextUtils.equals("02", item.getEvalResult())) {
            helper.setImageResource(R.id.img_like, R.mipmap.icon_service_team_like_off);
            helper.setImageResource(R.id.img_dislike, R.mipmap.icon_service_team_dislike_on);
        } else {
            helper.setImageResource(R.id.img_like, R.mipmap.icon_service_team_like_off);
            helper.setImageResource(R.id.img_dislike, R.mipmap.icon_service_team_dislike_off);
        }
        intLister(helper, item);
    }

    private void intLister(BaseViewHolder helper, ServiceTeamActivityResult.RecordsInfo item) {
        // Handlers are replaced on each bind, so they act on the item and holder currently shown.
        // This class never changes evalResult itself, so taps keep being accepted while the item
        // still has no 01 or 02 result.
        helper.getView(R.id.img_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.equals("01", item.getEvalResult()) && !TextUtils.equals("02",item.getEvalResult())){
                    helper.setImageResource(R.id.img_like, R.mipmap.icon_service_team_like_on);
                    if (serviceTeamAdapterLister != null) {
                        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row
                        // was removed or not yet laid out when tapped.
                        serviceTeamAdapterLister.serviceTeamAdapterLister("01", item, helper.getAdapterPosition());
                    }
                }

            }
        });
        helper.getView(R.id.img_dislike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same guard as the like handler: once either result is recorded on the item,
                // neither icon reacts.
                if (!TextUtils.equals("01", item.getEvalResult()) && !TextUtils.equals("02",item.getEvalResult())) {
                    helper.setImageResource(R.id.img_dislike, R.mipmap.icon_service_team_dislike_on);
                    if (serviceTeamAdapterLister != null) {
                        serviceTeamAdapterLister.serviceTeamAdapterLister("02", item, helper.getAdapterPosition());
                    }
                }
            }
        });


    }

    public void setUserEvalFunction(ServiceTeamAdapterLister serviceTeamAdapterLister) {
        this.serviceTeamAdapterLister = serviceTeamAdapterLister;
    }

    public void setplayAnima(BaseViewHolder holder, String WHich) {

        // The like view must be a LottieAnimationView in the layout, or this assignment fails with
        // a ClassCastException; being an ImageView subclass, it also accepts the setImageResource
        // calls above.
        LottieAnimationView iconLike = holder.getView(R.id.img_like);

        iconLike.playAnimation();
    }


    /**
     * Callback for a new evaluation: type is "01" for like or "02" for dislike, followed by the
     * record and its adapter position.
     */
    public interface ServiceTeamAdapterLister {
        void serviceTeamAdapterLister(String type, ServiceTeamActivityResult.RecordsInfo item, int pstition);
    }
}
