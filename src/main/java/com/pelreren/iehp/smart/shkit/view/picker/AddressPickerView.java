/*
 * A three-step picker for province, city and district, built in code from a tab row and a
 * RecyclerView list. A tab press or a list tap calls showLevel. showLevel filters the next list of
 * the data by the id of the entry chosen one level up, then hands the result to the shared
 * adapter. The arrays mSelected and mSelectedPositions record the choice made at each level.
 * mLevel records which level the list shows. The adapter reads both of these to highlight the
 * current choice. The confirm action reports only after a district is chosen.
 */
package com.pelreren.iehp.smart.shkit.view.picker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择：依次选省、市、区，选完区后可确定
 */
public class AddressPickerView extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF2EB0FF;
    private final TextView[] mTabs = new TextView[3];
    private final TextView mSure;
    private final ItemAdapter mAdapter = new ItemAdapter();
    /**
     * The entry chosen at each level, indexed 0 to 2. A null entry means that level is not chosen
     * yet. Later levels are cleared whenever an earlier level changes.
     */
    private final AddressBean.AddressItemBean[] mSelected = new AddressBean.AddressItemBean[3];
    /**
     * The position of each choice within the filtered list shown for its level, not within the
     * full source list.
     */
    private final int[] mSelectedPositions = new int[3];
    private AddressBean mAddressBean;
    /**
     * The level the list currently shows. It selects which slot onItemSelected writes and which
     * choice the adapter highlights.
     */
    private int mLevel;
    private OnAddressPickerSureListener mListener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(12);
        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setGravity(Gravity.CENTER_VERTICAL);
        String[] hints = {"省份", "城市", "区县"};
        for (int i = 0; i < 3; i++) {
            TextView tab = new TextView(context);
            tab.setPadding(padding, padding, padding, padding);
            tab.setText(hints[i]);
            final int level = i;
            tab.setOnClickListener(v -> {
                // A tab opens only when the level above it has a choice. showLevel depends on that
                // choice to find the parent id.
                if (level == 0 || mSelected[level - 1] != null) {
                    showLevel(level);
                }
            });
            tabBar.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            mTabs[i] = tab;
        }
        mSure = new TextView(context);
        mSure.setText("确定");
        mSure.setTextColor(SELECTED_COLOR);
        mSure.setGravity(Gravity.END);
        mSure.setPadding(padding, padding, padding, padding);
        mSure.setOnClickListener(v -> sure());
        // The zero width with weight 1 lets the confirm text take all space left after the tabs,
        // and END gravity pushes it to the right edge.
        tabBar.addView(mSure, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(300)));
    }

    private int dp(float dp) {
        // Converts dp to pixels and rounds to the nearest integer. For example, 12 dp at density
        // 1.5 gives 18 + 0.5 = 18.5, which becomes 18.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Clears all choices and shows the province list. The tab labels keep the names of any earlier
     * choice until the levels are chosen again.
     */
    public void initData(AddressBean addressBean) {
        mAddressBean = addressBean;
        for (int i = 0; i < 3; i++) {
            mSelected[i] = null;
        }
        showLevel(0);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        mListener = listener;
    }

    /**
     * Builds the list for one level. Level 0 takes every province. Levels 1 and 2 keep only the
     * entries whose parent field equals the id of the choice one level up. With no data, the list
     * is shown empty.
     */
    private void showLevel(int level) {
        mLevel = level;
        List<AddressBean.AddressItemBean> source = null;
        String parentId = "0";
        if (mAddressBean != null) {
            if (level == 0) {
                source = mAddressBean.getProvince();
            } else if (level == 1) {
                source = mAddressBean.getCity();
                // mSelected[0] must be set here. The tab guard and onItemSelected ensure this
                // before level 1 is shown.
                parentId = mSelected[0].getI();
            } else {
                source = mAddressBean.getDistrict();
                parentId = mSelected[1].getI();
            }
        }
        List<AddressBean.AddressItemBean> items = new ArrayList<>();
        if (source != null) {
            for (AddressBean.AddressItemBean item : source) {
                // The parent ids are compared with equals, so an entry with a null parent field is
                // skipped rather than failing.
                if (level == 0 || parentId.equals(item.getP())) {
                    items.add(item);
                }
            }
        }
        mAdapter.setItems(items);
        for (int i = 0; i < 3; i++) {
            mTabs[i].setTextColor(i == level ? SELECTED_COLOR : Color.DKGRAY);
            // A tab is shown only when the level before it has a choice, so the tabs appear one by
            // one as the user goes down.
            mTabs[i].setVisibility(i == 0 || mSelected[i - 1] != null ? VISIBLE : GONE);
        }
    }

    /**
     * Stores the tapped entry for the current level and puts its name on that level's tab. It
     * resets every deeper level, then moves to the next list. At the district level it stays and
     * only redraws so the highlight moves.
     */
    private void onItemSelected(AddressBean.AddressItemBean item, int position) {
        mSelected[mLevel] = item;
        mSelectedPositions[mLevel] = position;
        mTabs[mLevel].setText(item.getN());
        // A new choice invalidates the deeper levels. For example, picking a province again clears
        // both the city and the district, and their tabs return to their hint text.
        for (int i = mLevel + 1; i < 3; i++) {
            mSelected[i] = null;
            mTabs[i].setText(i == 1 ? "城市" : "区县");
        }
        if (mLevel < 2) {
            showLevel(mLevel + 1);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing until a district is chosen and a listener is set. It then joins the three names
     * with single spaces and passes the three positions within their filtered lists.
     */
    private void sure() {
        if (mSelected[2] == null || mListener == null) {
            return;
        }
        String address = mSelected[0].getN() + " " + mSelected[1].getN() + " " + mSelected[2].getN();
        mListener.onSureClick(address, mSelectedPositions[0], mSelectedPositions[1], mSelectedPositions[2]);
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<AddressBean.AddressItemBean> mItems = new ArrayList<>();

        void setItems(List<AddressBean.AddressItemBean> items) {
            mItems = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setPadding(dp(16), dp(12), dp(16), dp(12));
            tv.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AddressBean.AddressItemBean item = mItems.get(position);
            TextView tv = (TextView) holder.itemView;
            tv.setText(item.getN());
            // Compares by reference, so the highlight marks the same object that was stored in
            // mSelected, not an equal copy.
            tv.setTextColor(item == mSelected[mLevel] ? SELECTED_COLOR : Color.DKGRAY);
            // The position is the one captured at bind time. It is stored in mSelectedPositions as
            // the index within this level's filtered list.
            tv.setOnClickListener(v -> onItemSelected(item, position));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, int provincePosition, int cityPosition, int districtPosition);
    }
}
