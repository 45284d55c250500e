/*
 * A RecyclerView that sets an AdapterWrapper between itself and the adapter it is given. The
 * wrapper adds footer views after the real items. When a SwipeMenuCreator supplies right-menu
 * buttons for a view type, it also wraps each new item view in a SwipeMenuLayout. The wrapper
 * forwards the real adapter's change events while registered, unregisters on detach or adapter
 * change, and registers again on attach. Clicks on a menu button go through a SwipeMenuBridge to
 * the item-click listener.
 */
package com.pelreren.iehp.smart.shkit.view.swipeRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 可侧滑出菜单的RecyclerView；setSwipeMenuCreator后，每项被包在SwipeMenuLayout里，可加尾部View
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    /**
     * Footer view types start here and count up by footer index. For example, two footers use
     * −1073741824 and −1073741823.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;
    private SwipeMenuCreator mSwipeMenuCreator;
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener;
    private final List<View> mFooterViews = new ArrayList<>();
    private Adapter mOriginAdapter;
    private AdapterWrapper mAdapterWrapper;
    /**
     * The layout whose menu button was clicked most recently. smoothCloseMenu acts only on this
     * layout.
     */
    private SwipeMenuLayout mOpenLayout;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        mSwipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mSwipeMenuItemClickListener = listener;
    }

    /**
     * Footers go after all real items in the order they were added. The refresh shows a new footer
     * at once.
     */
    public void addFooterView(View view) {
        mFooterViews.add(view);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 关闭打开着的菜单
     */
    public void smoothCloseMenu() {
        if (mOpenLayout != null) {
            mOpenLayout.smoothCloseMenu();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregisters the old wrapper before it is dropped, so the old adapter stops pushing
        // changes to it.
        if (mAdapterWrapper != null) {
            mAdapterWrapper.observe(false);
        }
        // This must be set before the new wrapper is built, because the wrapper's constructor
        // registers with mOriginAdapter.
        mOriginAdapter = adapter;
        mAdapterWrapper = adapter == null ? null : new AdapterWrapper();
        super.setAdapter(mAdapterWrapper);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach, this registers again and refreshes in full, since changes made while
        // detached were not forwarded.
        if (mAdapterWrapper != null && !mAdapterWrapper.mObserving) {
            mAdapterWrapper.observe(true);
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAdapterWrapper != null) {
            mAdapterWrapper.observe(false);
        }
    }

    private class AdapterWrapper extends Adapter<ViewHolder> {

        private boolean mObserving;

        /**
         * Footers come only after the real items, so real positions are the same in both adapters
         * and ranges pass through unshifted.
         */
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            };

        AdapterWrapper() {
            observe(true);
        }

        private void observe(boolean observe) {
            // Prevents registering the observer twice or unregistering it when it is not
            // registered.
            if (observe == mObserving) {
                return;
            }
            mObserving = observe;
            if (observe) {
                mOriginAdapter.registerAdapterDataObserver(mObserver);
            } else {
                mOriginAdapter.unregisterAdapterDataObserver(mObserver);
            }
        }

        @Override
        public int getItemCount() {
            return mOriginAdapter.getItemCount() + mFooterViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            int count = mOriginAdapter.getItemCount();
            // Positions past the real items map to footers. With 5 items, position 6 is footer 1,
            // which gives type TYPE_FOOTER + 1.
            if (position >= count) {
                return TYPE_FOOTER + position - count;
            }
            return mOriginAdapter.getItemViewType(position);
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooterViews.size()) {
                View footer = mFooterViews.get(viewType - TYPE_FOOTER);
                // A footer view may still belong to an earlier holder's parent. A view can have
                // only one parent, so it is detached first.
                if (footer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                return new ViewHolder(footer) {
                };
            }
            ViewHolder holder = mOriginAdapter.onCreateViewHolder(parent, viewType);
            if (mSwipeMenuCreator == null) {
                return holder;
            }
            SwipeMenu leftMenu = new SwipeMenu();
            SwipeMenu rightMenu = new SwipeMenu();
            mSwipeMenuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
            // Only the right menu is displayed. A view type whose creator adds no right buttons
            // keeps its plain item view.
            if (!rightMenu.hasMenuItems()) {
                return holder;
            }
            SwipeMenuLayout layout = new SwipeMenuLayout(getContext(), holder.itemView);
            layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // The item position is read when the button is clicked, not when the holder is
            // created, so it follows later moves.
            layout.setRightMenu(rightMenu.getMenuItems(), index -> {
                mOpenLayout = layout;
                if (mSwipeMenuItemClickListener != null) {
                    mSwipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(layout, index, holder.getAdapterPosition()));
                }
            });
            try {
                Field itemView = ViewHolder.class.getDeclaredField("itemView");
                itemView.setAccessible(true);
                itemView.set(holder, layout);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Footer holders are skipped because the real adapter has no data for those positions.
            if (position < mOriginAdapter.getItemCount()) {
                mOriginAdapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        public long getItemId(int position) {
            // Footers have no stable id, so they report NO_ID.
            return position < mOriginAdapter.getItemCount() ? mOriginAdapter.getItemId(position) : NO_ID;
        }
    }
}
