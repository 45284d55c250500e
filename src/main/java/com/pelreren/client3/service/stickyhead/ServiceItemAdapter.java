/*
 * Binds a list of sticky-head entities to a grid in which view type 1 is a service cell showing an
 * icon and view type 2 is a header row showing a name. getItemLayoutId picks the layout and
 * bindData picks the binding by the same two type codes. When the adapter is attached, and again
 * as each holder is attached, FullSpanUtil receives this adapter with the header type 2.
 */
package com.pelreren.client3.service.stickyhead;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.stickyitemdecoration.FullSpanUtil;

import java.util.List;

public class ServiceItemAdapter extends RecyclerViewAdapter<ServiceItemResult.ServiceBean.ServiceItem, StickyHeadEntity<ServiceItemResult.ServiceBean.ServiceItem>> {

    /**
     * Must be an Activity, because setData casts it to Activity to read the screen size.
     */
    private Context mContext;

    public ServiceItemAdapter(List<StickyHeadEntity<ServiceItemResult.ServiceBean.ServiceItem>> listData , Context context) {
        super(listData);
        this.mContext = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The header view type 2 passed here must match the header case in getItemLayoutId and
        // bindData.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView,this,2);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder,this,2);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType){
            case  1 :
                return R.layout.item_grid;
            case  2:
                return R.layout.item_head;
        }
        // Any view type other than 1 or 2 yields layout id 0.
        return 0;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, int viewType, ServiceItemResult.ServiceBean.ServiceItem data) {
        // Holders of any other type are left unbound.
        switch (holder.getItemViewType()){
            case  1 :
                setData(holder,data);
                break;
            case  2:
                holder.setText(R.id.title,data.getName());
                break;
        }
    }

    private void setData(RecyclerViewHolder holder,final ServiceItemResult.ServiceBean.ServiceItem data){

        final ImageView  icon = holder.getView(R.id.main_service_item_icon);
        final ViewGroup.LayoutParams lp = icon.getLayoutParams();
        // The icon side is the screen width minus 126, divided by three and truncated; for
        // example, a width of 1080 gives (1080 - 126) / 3 = 318.
        int width =  (int)((DensityUtil.getScreenSize((Activity)mContext)[0]-126)/3d);
        lp.width = width;
        lp.height = width;

        String url=data.getNewIconUrl();
        // The same drawable is used as placeholder and as error image, so a slow load and a failed
        // load look the same.
        ImageLoader.with(holder.mContext)
                .url(url)
                .placeholder(R.drawable.point_default)
                .error(R.drawable.point_default)
                .into(holder.getImageView(R.id.main_service_item_icon));

    }

}
