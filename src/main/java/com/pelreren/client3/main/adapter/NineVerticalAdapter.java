/*
 * Renders a list of service categories, each row showing a title, a subtitle and a nested
 * two-column grid of services. For each category, convert builds a fresh inner adapter over that
 * category's services plus a vertical GridLayoutManager. A tap on a service packs its name, URL,
 * type id and optional app id into a ServiceJumpBean. That bean goes to the single ServiceContext
 * shared by every row.
 */
package com.pelreren.client3.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.service.strategy.ServiceContext;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

public class NineVerticalAdapter extends BaseQuickAdapter<NewHomePageResult.VerticalListBeanX, BaseViewHolder> {

    /**
     * One dispatcher instance reused by the click handlers of every nested grid this adapter
     * builds.
     */
    private final ServiceContext serviceContext = new ServiceContext();
    private final int itemWidth;
    private final Context mContext;

    public NineVerticalAdapter(Context mContext, int layoutResId, @Nullable List<NewHomePageResult.VerticalListBeanX> data) {
        super(layoutResId,data);
        this.mContext = mContext;
        // Half the screen width after 40dp is taken off, matching the two grid columns; at 1080 px
        // and density 3, (1080 - 120) / 2 = 480, and integer division drops any odd pixel.
        itemWidth = (DeviceUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 40)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageResult.VerticalListBeanX item) {
        helper.setText(R.id.title_text, item.getTypeName());
        helper.setText(R.id.sub_title_text, item.getTypeDesc());
        // When the category has no service list, the nested RecyclerView is left as it is and no
        // adapter or layout manager is set.
        if (item.getVerticalList() != null) {
            RecyclerView recyclerView = helper.getView(R.id.vertical_services_recyclerview);

            recyclerView.setAdapter(new BaseQuickAdapter<NewHomePageResult.VerticalListBeanX.VerticalListBean, BaseViewHolder>(R.layout.item_vertical_service, item.getVerticalList()) {
                @Override
                protected void convert(BaseViewHolder helper, NewHomePageResult.VerticalListBeanX.VerticalListBean item) {
                    helper.getView(R.id.item_layout).getLayoutParams().width = itemWidth;
                    helper.setText(R.id.tv_serviceName, item.getServiceName());

                    ImageLoader.with(mContext)
                            .url(StringUtil.checkUrlProfix(item.getImageUrl()))
                            .placeholder(R.drawable.icon_life_default)
                            .error(R.drawable.icon_life_default)
                            .dontAnimate()
                            .into((ImageView) helper.getView(R.id.iv_iconUrl));

                    helper.setOnClickListener(R.id.item_layout, view -> {
                        // The two trailing arguments are always empty strings here; only the app
                        // id below can vary beyond name, URL and type id.
                        ServiceJumpBean bean = new ServiceJumpBean(mContext, item.getServiceName(), item.getServiceUrl(),
                                item.getTypeId(), "", "");
                        // The app id is copied only when it is non-null and non-empty, so a blank
                        // value never replaces what the constructor set.
                        if (item.getAppId() != null && item.getAppId().length() > 0) {
                            bean.setAppId(item.getAppId());
                        }
                        serviceContext.jump(bean);
                    });
                }
            });

            // Two columns laid out top to bottom, so services fill rows of two, each item sized to
            // itemWidth above.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
    }


}
