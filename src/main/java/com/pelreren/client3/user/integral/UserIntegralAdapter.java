/*
 * Binds score-product entries to RecyclerView item cards. Each row shows a thumbnail loaded
 * through ImageLoader with a fallback drawable, the product name, the score cost with a smaller
 * coloured suffix, and a marker shown only when the work status is "04". Holders are built in
 * onCreateViewHolder with the listener given to the constructor, and a tap on an item's root
 * layout reports the adapter position minus one to that listener. The constructor stores the
 * caller's list reference rather than a copy.
 */
package com.pelreren.client3.user.integral;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelreren.client3.R;
import com.pelreren.client3.user.model.GetScoreProductListResult;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.OnItemRecyclerViewClickListener;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.util.DisplayUtil;

import java.util.List;

/*
* 积分商城Adapter
* */

public class UserIntegralAdapter extends RecyclerView.Adapter<UserIntegralAdapter.MyViewHolder> {
    private Context context;
    /**
     * Null is allowed; getItemCount then reports zero rows, so no row is bound.
     */
    private List<GetScoreProductListResult.ScoreProductList> list;

    public UserIntegralAdapter(Context context, List<GetScoreProductListResult.ScoreProductList> list, OnItemRecyclerViewClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Handed to each holder when it is created, so a later reassignment reaches only holders
     * created after it.
     */
    public OnItemRecyclerViewClickListener onItemClickListener;


    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout params apply, with attachToRoot false because
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_goods_view, parent, false);
        return new MyViewHolder(itemView,onItemClickListener);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {



        // A null or empty URL skips the loader and sets the default drawable directly; both
        // branches set an image, so a recycled holder does not keep the previous row's picture.
        if(!TextUtils.isEmpty( list.get(position).getThumbUrl())){
            ImageLoader.with(context)
                    .url(StringUtil.checkUrlProfix(list.get(position).getThumbUrl()))
                    .placeholder(R.drawable.img_moren)
                    .error(R.drawable.img_moren)
                    .into(holder.img_goods);
        }else{
            holder.img_goods.setImageResource(R.drawable.img_moren);
        }

        holder.tv_goods_name.setText(list.get(position).getBaseProductName());

        // Example: a count of 150 gives "150 积分" of length 6, so both spans cover indices 4 to 6,
        // the two-character unit only, leaving the number and the space at the view's normal size
        // and colour.
        String str = list.get(position).getScoreUseCount() + " 积分";
        SpannableString spannableString = new SpannableString(str);
        // AbsoluteSizeSpan with a single argument takes pixels, so 10sp is converted first.
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(context, 10)),
                str.length() - 2, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_product_label_item)),
                str.length() - 2, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tv_goods_number.setText(spannableString);

        // Putting the literal first sends a null status to the hidden branch; both branches set
        // visibility because holders are reused.
        if ("04".equals(list.get(position).getWorkStatus())) {
            holder.img_goods_existed.setVisibility(View.VISIBLE);
        } else {
            holder.img_goods_existed.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        int size = 0;
        if (list != null && list.size() > 0) {
            size = list.size();
        }

        return size;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Recorded when the adapter is attached, so it reflects the layout manager the
        // RecyclerView has at that moment; a layout manager swapped in later is not seen here.
        this.isStaggered = recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    boolean isStaggered;

    /**
     * Looks up its views once per inflated item, so binding only sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        ImageView img_goods;//商品图片
        ImageView img_goods_existed;//是否有货
        TextView tv_goods_name;//商品名称
        TextView tv_goods_number;//积分数
        RelativeLayout main_rl_view;

        public MyViewHolder(@NonNull View itemView,OnItemRecyclerViewClickListener onItemClickListener) {
            super(itemView);
            img_goods = itemView.findViewById(R.id.img_goods);
            img_goods_existed = itemView.findViewById(R.id.img_goods_existed);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_number = itemView.findViewById(R.id.tv_goods_number);
            main_rl_view = itemView.findViewById(R.id.main_rl_view);

            main_rl_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives one less than the adapter position; for example,
                    // adapter position 3 is reported as 2.
                    int pos = getAdapterPosition()-1;
                    onItemClickListener.onItemClick(pos);
                }
            });

        }
    }
}
