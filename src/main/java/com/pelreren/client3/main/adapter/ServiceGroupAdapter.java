/*
 * Shows service staff as fixed-width cards, three to a row, each with an avatar, name, position
 * and vaccine marker. getItemView supplies each card from ItemServiceTeamView.generate. convert
 * then looks up views by id in that generated card, so the two must agree on ids such as parent,
 * tv_position_name and iv_service_group_header.
 */
package com.pelreren.client3.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelreren.client3.R;
import com.pelreren.client3.main.adapter.home.view.ItemServiceTeamView;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

public class ServiceGroupAdapter extends BaseQuickAdapter<NewHomePageResult.EmployeeListBean, BaseViewHolder> {

    private Context context;

    private final int itemWidth;

    public ServiceGroupAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<NewHomePageResult.EmployeeListBean> data) {
        super(layoutResId,data);
        this.context = context;
        // A third of the screen after 45dp is removed; at 1080 px and density 3, (1080 - 135) / 3
        // = 315 px per card.
        itemWidth = (DeviceUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 45)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageResult.EmployeeListBean item) {
        // 条目宽度
        final View parent = helper.getView(R.id.parent);
        parent.getLayoutParams().width = itemWidth;

        // 是否接种疫苗
        helper.setGone(R.id.iv_is_vaccine, "01".equals(item.getVaccineStatus()));

        // 职位
        final TextView tvPositionName = helper.getView(R.id.tv_position_name);
        tvPositionName.setText(item.getPositionName());

        // 调整职位上边距
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvPositionName.getLayoutParams();
        // The cast above requires the position text to sit directly in a ConstraintLayout. Its top
        // margin is 13dp when the status is "01" and 8dp otherwise, so the spacing follows the
        // marker's visibility.
        layoutParams.topMargin = DensityUtil.dip2px(mContext, "01".equals(item.getVaccineStatus()) ? 13 : 8);

        // 姓名
        helper.setText(R.id.iv_service_group_name, item.getName());

        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(item.getImageUrl()))
                .placeholder(R.drawable.icon_head)
                .error(R.drawable.icon_head)
                .dontAnimate()
                .asCircle()
                .into((ImageView) helper.getView(R.id.iv_service_group_header));
    }

    @Override
    protected View getItemView(int position, ViewGroup parent) {
        // Position and parent are ignored; every call returns a newly generated card rather than
        // inflating the layout id.
        return ItemServiceTeamView.generate(mContext);
    }
}
