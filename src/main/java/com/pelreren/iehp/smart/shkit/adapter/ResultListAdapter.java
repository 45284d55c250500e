/*
 * Fills a list widget with KkBrandsBean brand entries, showing each brand name under a letter
 * header. The header appears only where the first pinyin letter differs from the row above. Rows
 * are recycled through a ResultViewHolder stored in the view's tag. Taps on a name go to a
 * BrandListAdapter.OnBrandClickListener if one has been set. changeData replaces the data and
 * refreshes the list.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.util.PinyinUtils;
import com.pelreren.iehp.smart.shlib.bean.KkBrandsBean;

import java.util.List;

public class ResultListAdapter extends BaseAdapter {

    private Context mContext;

    private List<KkBrandsBean.DataBean.DataListBean> kkBrands;

    private BrandListAdapter.OnBrandClickListener onBrandClickListener ;

    public ResultListAdapter(Context mContext, List<KkBrandsBean.DataBean.DataListBean> kkBrands) {
        this.kkBrands = kkBrands;
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        return kkBrands == null ? 0 : kkBrands.size();
    }

    @Override
    public KkBrandsBean.DataBean.DataListBean getItem(int position) {
        return kkBrands == null ? null : kkBrands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ResultViewHolder {
        TextView letter;
        TextView name;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder;
        // A new view has its child lookups cached in its tag; a recycled convertView reuses that
        // holder and skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_result_search, parent, false);
            holder = new ResultViewHolder();
            holder.letter = convertView.findViewById(R.id.letter);
            holder.name = convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }
        // 获得ListView中的数据
        KkBrandsBean.DataBean.DataListBean brandsBean = kkBrands.get(position);
        //相同拼音不显示
        boolean isegual = true;
        String currentChar = PinyinUtils.getFirstLetter(brandsBean.getPyCh());
        // Compares against the previous row's letter, and position 0 has no previous row. For
        // example, first letters A, A, B show a header on rows 0 and 2 and hide it on row 1.
        String nextChar = position >= 1 ? PinyinUtils.getFirstLetter(kkBrands.get(position - 1).getPyCh()) : "";
        if (!TextUtils.equals(currentChar, nextChar)) {
            isegual = false;
        }
        if (!isegual) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(currentChar);
        } else {
            holder.letter.setVisibility(View.GONE);
        }
        holder.name.setText(brandsBean.getName());
        holder.name.setOnClickListener(v -> {
            if(onBrandClickListener != null){
                // Uses the position from this getView call; a recycled view is given a new
                // listener the next time getView binds it.
                onBrandClickListener.onBrandClick(kkBrands.get(position));
            }
        });
        return convertView;
    }

    public void changeData(List<KkBrandsBean.DataBean.DataListBean> data) {
        // When a list already exists, its contents are replaced in place, so the list passed to
        // the constructor is cleared and refilled rather than swapped out.
        if(kkBrands == null) {
            this.kkBrands = data;
        } else {
            this.kkBrands.clear();
            this.kkBrands.addAll(data);
        }

        ResultListAdapter.this.notifyDataSetChanged();
    }
    public void setOnBrandClickListener(BrandListAdapter.OnBrandClickListener onBrandClickListener) {
        this.onBrandClickListener = onBrandClickListener;
    }

    public interface OnBrandClickListener {
        void onBrandClick(KkBrandsBean.DataBean.DataListBean dataListBean);
    }
}
