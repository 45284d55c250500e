/*
 * Shows ScenarioTpl templates as RecyclerView rows, each with a rounded image, a name, a
 * description and a button, inflated from the constructor's layout id. Tapping the button reports
 * the holder and the position captured at bind time to the OnRecyclerViewItemListener.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.view.CustomRadiusImageView;
import com.pelreren.iehp.smart.shlib.bean.ScenarioTpl;

import java.util.List;

public class RecommendSceneItemAdapter extends RecyclerView.Adapter<RecommendSceneItemAdapter.ViewHolder> {

    private Context mContext ;
    private LayoutInflater inflater ;
    private int layout;
    /**
     * Holds the caller's list by reference, so the caller's later edits appear after a notify
     * call.
     */
    private List<ScenarioTpl> scenarioTpls ;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener mOnRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = mOnRecyclerViewItemListener;
    }
    public RecommendSceneItemAdapter(Context mContext, int layout, List<ScenarioTpl > scenarioTpls) {
        this.mContext = mContext;
        this.layout = layout;
        this.scenarioTpls = scenarioTpls ;
        inflater = LayoutInflater.from(mContext);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CustomRadiusImageView img_scene ;
        private TextView scene_name ;
        private TextView scene_desc ;
        private TextView scene_btn ;

        private ViewHolder(View view) {
            super(view);
            this.scene_btn = view.findViewById(R.id.scene_btn) ;
            this.scene_name = view.findViewById(R.id.scene_name) ;
            this.scene_desc = view.findViewById(R.id.scene_desc) ;
            this.img_scene = view.findViewById(R.id.img_scene) ;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // app_icon is passed as both the placeholder and the error image while the template's
        // image URL is loaded.
        ImageLoader.with(mContext)
                .url(scenarioTpls.get(position).getImgUrl())
                .placeholder(R.mipmap.app_icon)
                .error(R.mipmap.app_icon)
                .into(holder.img_scene);
        // getDimension returns banner_radius in pixels as a float, which is truncated to int
        // before it goes to setRaidus; the radius is set again on every bind.
        holder.img_scene.setRaidus((int) mContext.getResources().getDimension(R.dimen.banner_radius));
        holder.scene_name.setText(scenarioTpls.get(position).getName());
        holder.scene_desc.setText(scenarioTpls.get(position).getDescription());
        // The lambda captures the bind-time position, so if items are inserted or removed without
        // a rebind, the reported position can differ from the row's current one.
        holder.scene_btn.setOnClickListener(v -> mOnRecyclerViewItemListener.onItemClickListener(holder, position));
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (scenarioTpls != null && scenarioTpls.size() > 0) {
            return scenarioTpls.size();
        }
        return 0;
    }
    public interface OnRecyclerViewItemListener {

        void onItemClickListener(ViewHolder holder, int position);
        void onItemLongClickListener(RecyclerView.ViewHolder holder, int position);
    }
}
