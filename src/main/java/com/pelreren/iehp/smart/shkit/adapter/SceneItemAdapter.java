/*
 * Shows scene cards in a RecyclerView, with a background image, a name and a floor/room label on
 * each row, and reports tap, more-button and long-press events to one listener. A tap plays a
 * looping Lottie animation over the card and disables the more button until the animation ends.
 * The tap also hands the overlay views to the listener. As the drag callback, onMove reorders the
 * scene list, rewrites each rank from sceneTotal, re-sorts the list through refreshData and then
 * tells the listener the order changed. The constructor stores the caller's list reference, so the
 * caller and the adapter share the same list object.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.util.SceneComparator;
import com.pelreren.iehp.smart.shlib.bean.ScenariosBean;

import java.util.Collections;
import java.util.List;

/**
 * SceneItemAdapter适配器
 *
 */

public class SceneItemAdapter extends RecyclerView.Adapter<SceneItemAdapter.ViewHolder> implements DragItemTouchHelperCallback.ItemMoveListener {

    /**
     * Held by reference, not copied; refreshData and onMove sort and reorder it in place, so the
     * caller's list changes too.
     */
    private List<ScenariosBean> sceneBeans; //场景列表
    private Context mContext;
    private LayoutInflater inf;
    private int layout;

    /**
     * When true, the label combines the floor and room names where both exist; when false, only
     * the room name is shown.
     */
    private boolean moreFloor = true;
    /**
     * onMove uses this as the top rank: with sceneTotal 5 the first row gets rank 4, but left at 0
     * the first row would get -1, so set it before any drag.
     */
    private int sceneTotal = 0;

    //RecyclerView的Item事件处理
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public SceneItemAdapter(Context mContext, int layout, List<ScenariosBean> sceneBeans) {
        this.mContext = mContext;
        this.layout = layout;
        this.sceneBeans = sceneBeans;

        /**
         * 获取LayoutInflater实例，
         * 此类的作用：实现layout布局文件和View对象的转换
         */
        inf = LayoutInflater.from(mContext);
    }

    /**
     * 绑定RecyclerView的Item点击事件，长按事件
     *
     * @param mOnRecyclerViewItemListener
     */
    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener mOnRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = mOnRecyclerViewItemListener;
    }

    /**
     * Sorts the list in place with SceneComparator mode 2 and redraws every row; onMove calls it
     * after rewriting the ranks.
     */
    public void refreshData() {
        Collections.sort(sceneBeans, new SceneComparator(2));
        notifyDataSetChanged();
    }

    public void setSceneTotal(int sceneTotal) {
        this.sceneTotal = sceneTotal;
    }

    public void setMoreFloor(boolean moreFloor) {
        this.moreFloor = moreFloor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //状态1：根据布局文件转化成View对象
        View view = inf.inflate(layout, parent, false);

        //状态2：创建ViewHolder
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //状态3：将数据绑定每一个Item的控件上
        if (mOnRecyclerViewItemListener != null) {
            // Handlers are attached only when a listener was set before binding, which is why the
            // lambdas below call it without a null check; rows bound earlier get no handlers until
            // they are rebound.
            itemOnClick(holder);
            itemOnMoreClick(holder, holder.scene_more);
            itemOnLongClick(holder);
        }

        // Reads the holder's layout position instead of the position argument.
        ScenariosBean sceneBean = sceneBeans.get(holder.getLayoutPosition());

        //设置场景背景图，2131624348为默认场景图
        ImageLoader.with(mContext)
                .url(sceneBean.getBackgroundUrl())
                .placeholder(R.mipmap.gsh_play_placeholder)
                .error(R.mipmap.gsh_play_placeholder)
                .into(holder.scene_img);

        //设置场景名称
        holder.scene_title.setText(sceneBean.getScenarioName());

        if (!moreFloor) {
            holder.scene_type.setVisibility(View.VISIBLE);
            holder.scene_type.setText(sceneBean.getRoomName());
        } else {
            // Both names present gives their plain concatenation, e.g. floor F1 and room Kitchen
            // show F1Kitchen; a room alone shows only the room; neither hides the label.
            if (!TextUtils.isEmpty(sceneBean.getFloorName()) && !TextUtils.isEmpty(sceneBean.getRoomName())) {
                holder.scene_type.setVisibility(View.VISIBLE);
                holder.scene_type.setText(sceneBean.getFloorName().concat(sceneBean.getRoomName()));
            } else if (!TextUtils.isEmpty(sceneBean.getRoomName())) {
                holder.scene_type.setVisibility(View.VISIBLE);
                holder.scene_type.setText(sceneBean.getRoomName());
            } else {
                holder.scene_type.setVisibility(View.GONE);
            }
        }
        // The more button is shown only in online mode.
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            holder.scene_more_layout.setVisibility(View.VISIBLE);
        } else {
            holder.scene_more_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        //获取Item的总数
        if (sceneBeans != null && sceneBeans.size() > 0) {
            return sceneBeans.size();
        }
        return 0;
    }

    /*************************************************RecyclerView的Item点击事件***************************************************/
    /**
     * RecyclerView的Item点击事件（外部使用时自己实现接口）
     *
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(RelativeLayout execSceneLayout, LinearLayout execImg, LottieAnimationView animationView, int position);//整个ItemView的点击监听

        void onItemMoreClickListener(ViewHolder viewHolder, ImageView buffering_img, int position);//更多的点击监听

        void onItemLongClickListener(RecyclerView.ViewHolder viewHolder, int position);//长按的点击监听

        void onSetRankClickListener(boolean boo);//是否需要去做设置排序的操作
    }

    //RecyclerView的每一个条目的点击事件
    private void itemOnClick(final ViewHolder holder) {
        // A tap runs startAnim, which itself reports the click to the listener.
        holder.itemView.setOnClickListener(view ->
                startAnim(holder, holder.exec_scene_layout, holder.exec_anim_view));
    }

    private void itemOnMoreClick(final ViewHolder holder, ImageView buffering_img) {
        holder.scene_more_layout.setOnClickListener(view -> {
            // The position is read at click time, so it reflects any moves made after binding.
            final int pos = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemMoreClickListener(holder, buffering_img, pos);
        });
    }

    //RecyclerView的每一个条目的长按事件
    private void itemOnLongClick(final RecyclerView.ViewHolder holder) {
        // Returning true consumes the long press, so no click follows it.
        holder.itemView.setOnLongClickListener(view -> {
            int pos = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemLongClickListener(holder, pos);
            return true;
        });
    }

    /*************************************************拖拽回调***************************************************/
    @Override
    public void onMove(int fromPosition, int toPosition) {
        // Removes by object and then inserts at the target index, shifting the rows in between;
        // e.g. moving 0 to 2 in [A, B, C] gives [B, C, A].
        ScenariosBean bean = sceneBeans.get(fromPosition);
        sceneBeans.remove(bean);
        sceneBeans.add(toPosition, bean);
        for (int i = 0; i < sceneBeans.size(); i++) {

            // Ranks count down from sceneTotal - 1 in list order, so the top row gets the highest
            // rank and a full list ends at 0.
            sceneBeans.get(i).setRank(sceneTotal - 1 - i);
        }


        refreshData();

        // true tells the listener that a reorder happened; onNoMove sends false.
        mOnRecyclerViewItemListener.onSetRankClickListener(true);
    }

    @Override
    public void onNoMove() {
        mOnRecyclerViewItemListener.onSetRankClickListener(false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView scene_img;//场景背景

        private TextView scene_title;//场景名称
        private TextView scene_type;//所属房间

        private LinearLayout scene_more_layout;//更多操作
        private ImageView scene_more;//更多操作
        private RelativeLayout exec_scene_layout;//执行场景动画
        private LottieAnimationView exec_anim_view;//执行场景动画

        private ViewHolder(View view) {
            super(view);

            scene_img = view.findViewById(R.id.scene_img);

            scene_title = view.findViewById(R.id.scene_title);
            // All views are looked up by R.id names.
            scene_type = view.findViewById(R.id.scene_type);

            scene_more_layout = view.findViewById(R.id.scene_more_layout);
            scene_more = view.findViewById(R.id.scene_more);

            exec_scene_layout = view.findViewById(R.id.exec_scene_layout);
            exec_anim_view = view.findViewById(R.id.exec_anim_view);


        }
    }

    /**
     * Returns at once if the overlay is already visible, so repeated taps during a run don't stack
     * animations or listeners.
     */
    private void startAnim(ViewHolder viewHolder, RelativeLayout execSceneLayout, LottieAnimationView animationView) {
        if (execSceneLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        execSceneLayout.setVisibility(View.VISIBLE);
        // The more button stays disabled until the end callback re-enables it.
        viewHolder.scene_more_layout.setEnabled(false);
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animationView.setProgress(0);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Restores the card: hides the overlay, re-enables the more button, rewinds the
                // animation and removes this listener so it never fires for a later run.
                execSceneLayout.setVisibility(View.GONE);
                viewHolder.scene_more_layout.setEnabled(true);
                animationView.cancelAnimation();
                animationView.setProgress(0);
                animationView.removeAnimatorListener(this);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animationView.setAnimation("gsh_scene_exec.json");
        // A repeat count of -1 makes the animation loop until it is stopped, so the overlay stays
        // up until the end callback runs; the listener receives the animation view along with the
        // overlay.
        animationView.setRepeatCount(-1);
        animationView.playAnimation();
        final int pos = viewHolder.getLayoutPosition();
        // The second view argument is the more-button layout, which arrives as the listener's
        // execImg parameter.
        mOnRecyclerViewItemListener.onItemClickListener(execSceneLayout, viewHolder.scene_more_layout, animationView, pos);
    }

}
