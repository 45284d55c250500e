/*
 * Binds a RecyclerView of pending-payment history entries, each row showing an account period, a
 * total unpaid amount with two decimals and a 元 suffix, and a toggle button whose arrow icon
 * follows the entry's open flag. An optional header view and footer view take position 0 and the
 * last position, so getItemCount, getItemViewType and getRealPosition must agree on the offset:
 * with a header, adapter position p maps to data index p - 1. Each normal row owns a nested
 * RecyclerView driven by a SipPaymentTwoAdapter, which receives the whole data list plus that
 * row's index. All the nested lists share one RecycledViewPool.
 */
package com.pelreren.client3.property.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.property.model.sip.SipHistoryPayMentResult;
import com.pelreren.client3.property.model.sip.SipHistoryPayMentResult.HistoryPayMentInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 待缴费历史查询列表适配器
 */
public class SipPayMentAdapter extends RecyclerView.Adapter<SipPayMentAdapter.ViewHolder> {


    private int number = -1;
    private Context context;
    private List<HistoryPayMentInfo> mDatas;
    /**
     * Created lazily on the first bind and reused for every later row; the pattern "0.00" always
     * gives two fraction digits and no grouping, e.g. 12.5 becomes "12.50".
     */
    private DecimalFormat decimalFormat;
    /**
     * One pool shared by every row's nested RecyclerView, so item views scrolled out of one row's
     * inner list can be reused by another row's.
     */
    private final RecyclerView.RecycledViewPool viewPool;
    private View mHeaderView;
    private View mFooterView;
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的

    public SipPayMentAdapter(Context mContext, List<HistoryPayMentInfo> mData) {
        this.context = mContext;
        this.mDatas = mData;
        viewPool = new RecyclerView.RecycledViewPool();
    }

    //获取headerview
    public View getHeaderView() {
        return mHeaderView;
    }

    //设置headerview,并刷新
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Announcing an insertion at 0 shifts the existing rows down by one; data rows are then
        // read at position - 1 through getRealPosition.
        notifyItemInserted(0);
    }

    //获取footerview
    public View getFooterView() {
        return mFooterView;
    }

    //设置footerview，并刷新
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // The footer field is already set here, so getItemCount already counts the footer and
        // getItemCount() - 1 is the footer's own position.
        notifyItemInserted(getItemCount() - 1);
    }


    @Override
    public int getItemViewType(int position) {
        //headerview和footerview都为null的时候，返回TYPE_NORMAL
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        //当有header的时候，下标为0就返回TYPE_HEADER
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        // The last position is the footer only when a footer is set; with a header and no footer,
        // the last position stays a normal row.
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        //其余下标都返回TYPE_NORMAL
        return TYPE_NORMAL;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new ViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new ViewHolder(mFooterView);
        }
        // Inflated against parent without attaching it (false), so the layout params come from
        // parent while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sip_payment, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Must run after the ViewHolder constructor has found lv_tow_lsit, which only happens for
        // normal rows.
        holder.lv_tow_lsit.setRecycledViewPool(viewPool);
        return holder;
    }


    @Override
    public void onBindViewHolder(final SipPayMentAdapter.ViewHolder holder, int position) {
        // The type is recomputed from position rather than read from the holder, so the branch
        // follows the current header and footer state.
        int viewType = getItemViewType(position);
        //只有普通item需要绑定数据
        if (viewType == TYPE_NORMAL) {
            if (holder instanceof ViewHolder) {
                // The data index is the holder's layout position minus the header offset; with a
                // header, layout position 3 reads mDatas.get(2).
                final int pos = getRealPosition(holder);
                // The nested adapter gets the full list and this row's index and is then
                // refreshed, so a recycled holder drops the rows it showed for its previous entry.
                holder.adapter.setData(mDatas);
                holder.adapter.setNumber(pos);
                holder.adapter.notifyDataSetChanged();
                holder.tv_cheak_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the open flag on the data object itself, so the state survives
                        // view recycling, then rebinds every row so the arrow icon and nested
                        // content are redrawn; each rebind installs a new listener carrying the
                        // current index.
                        mDatas.get(pos).setOpen(!mDatas.get(pos).isOpen());
                        notifyDataSetChanged();
                    }
                });
                if (mDatas.get(pos).isOpen()) {
                    Drawable drawable_pull = context.getResources().getDrawable(R.drawable.icon_pull_up);
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                    // set to its minimum size first; without them the icon has no size.
                    drawable_pull.setBounds(0, 0, drawable_pull.getMinimumWidth(), drawable_pull.getMinimumHeight());
                    holder.tv_cheak_button.setCompoundDrawables(null, null, drawable_pull, null);
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_drop_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.tv_cheak_button.setCompoundDrawables(null, null, drawable, null);
                }
                holder.tv_one_tiem.setText(mDatas.get(pos).getAccountPeriod());
                if (decimalFormat == null) {
                    decimalFormat = new DecimalFormat("0.00");
                }
                // For example, an unpaid total of 1234.5 is shown as "1234.50元".
                holder.tv_one_item.setText(decimalFormat.format(mDatas.get(pos).getTotalUnpaidAmt()) + "元");
            }
            return;
        } else if (viewType == TYPE_HEADER) {
            return;
        }
    }


    //去掉header后的数据下标

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // With a header, layout position 0 is the header, so the first data row at position 1 maps
        // to index 0.
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        //数据数量加上header和footer的数量
        if (mHeaderView == null && mFooterView == null) {
            return mDatas != null ? mDatas.size() : 0;
        } else if (mHeaderView == null && mFooterView != null) {
            return mDatas != null ? mDatas.size() + 1 : 1;
        } else if (mHeaderView != null && mFooterView == null) {
            return mDatas != null ? mDatas.size() + 1 : 1;
        } else {
            return mDatas != null ? mDatas.size() + 2 : 2;
        }
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView lv_tow_lsit;
        TextView tv_one_tiem;
        TextView tv_one_item;
        TextView tv_cheak_button;
        SipPaymentTwoAdapter adapter;

        public ViewHolder(View itemView) {
            // Header and footer holders return before any lookup, so their view fields and nested
            // adapter stay null; only normal rows get the text views and the inner list wired.
            super(itemView);
            if(itemView == mHeaderView){
                return;
            }
            if(itemView == mFooterView){
                return;
            }
            lv_tow_lsit = itemView.findViewById(R.id.lv_tow_lsit);
            tv_cheak_button = itemView.findViewById(R.id.tv_cheak_button);
            tv_one_tiem = itemView.findViewById(R.id.tv_one_tiem);
            tv_one_item = itemView.findViewById(R.id.tv_one_item);
            // The nested adapter is built with the application context, while its layout manager
            // uses the adapter's own context.
            adapter = new SipPaymentTwoAdapter(SelletorApplication.Instance().getApplicationContext());
            lv_tow_lsit.setLayoutManager(new LinearLayoutManager(context));
            lv_tow_lsit.setAdapter(adapter);
        }
    }


    public void setItemImage(int number) {
        this.number = number;
        notifyDataSetChanged();
    }


}
