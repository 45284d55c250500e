/*
 * Shows a ListView of brands with a letter heading above the first brand of each initial, and maps
 * letters to positions so a caller can jump to a letter. SetLetterIndexes and getView both take
 * the first letter of each brand's pinyin field and compare it with the previous brand's, so
 * headings and index entries come from the same test. Taps on brand names go to
 * OnBrandClickListener.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.util.PinyinUtils;
import com.pelreren.iehp.smart.shlib.bean.KkBrandsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandListAdapter extends BaseAdapter {
    private List<KkBrandsBean.DataBean.DataListBean> kkBrands = new ArrayList<>();
    private LayoutInflater inflater;
    private HashMap<String, Integer> letterIndexes;
    private OnBrandClickListener onBrandClickListener;

    public interface OnBrandClickListener {
        void onBrandClick(KkBrandsBean.DataBean.DataListBean brand);
    }

    public BrandListAdapter(Context context, List<KkBrandsBean.DataBean.DataListBean> kkBrands) {
        this.kkBrands = kkBrands;
        inflater = LayoutInflater.from(context);
        SetLetterIndexes();
    }

    /**
     * Records, for each initial, the position where a run of that initial begins; for example,
     * initials A, A, B give {A=0, B=2}. If an initial appears in two separate runs, the later run
     * overwrites the earlier one. Only the constructor calls it, so it must be called again after
     * the list changes.
     */
    public void SetLetterIndexes() {
        letterIndexes = new HashMap<>();
        String char1;
        String char2;
        for (int i = 0; i < kkBrands.size(); i++) {
            char1 = PinyinUtils.getFirstLetter(kkBrands.get(i).getPyCh());
            char2 = i >= 1 ? PinyinUtils.getFirstLetter(kkBrands.get(i - 1).getPyCh()) : "";
            if (!TextUtils.equals(char1, char2)) {
                letterIndexes.put(char1, i);
            }
        }
    }

    /**
     * Returns -1 for a letter that has no brands.
     */
    public int getLetterPosition(String letter) {
        Integer pos = letterIndexes.get(letter);
        if(pos == null){
            return -1;
        }
        return pos;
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


    public static class BrandViewHolder {
        TextView letter;
        TextView name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_kk_brands, parent, false);
            holder = new BrandViewHolder();
            holder.letter = convertView.findViewById(R.id.letter);
            holder.name = convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (BrandViewHolder) convertView.getTag();
        }

        // Uses the same first-letter test as SetLetterIndexes, so a heading is shown at the start
        // of every run of an initial.
        String char1 = PinyinUtils.getFirstLetter(kkBrands.get(position).getPyCh());
        String char2 = position >= 1 ? PinyinUtils.getFirstLetter(kkBrands.get(position - 1).getPyCh()) : "";
        if(!TextUtils.equals(char1, char2)){
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(char1);
        }else{
            holder.letter.setVisibility(View.GONE);
        }

        holder.name.setText(kkBrands.get(position).getName());
        // The listener is replaced on every getView and captures this position, so a recycled view
        // reports the brand it currently shows.
        holder.name.setOnClickListener(v -> {
            if(onBrandClickListener != null){
                onBrandClickListener.onBrandClick(kkBrands.get(position));
            }
        });
        return convertView;
    }

    public void setOnBrandClickListener(OnBrandClickListener onBrandClickListener) {
        this.onBrandClickListener = onBrandClickListener;
    }
}
