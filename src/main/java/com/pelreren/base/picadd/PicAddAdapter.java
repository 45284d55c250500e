/*
 * Backs a grid of picture thumbnails from a list of SelectPicModel entries, where an entry flagged
 * as add draws the plus image instead of a photo. getView sizes each cell to a square of the
 * current grid width and, in edit mode, wires a delete button to delete(). Deleting removes the
 * entry, may append a fresh add entry, redraws, and reports the removed position to the listener.
 * The list is held by reference, so the owner that passed it in sees every removal and addition.
 */
package com.pelreren.base.picadd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelreren.base.R;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.picselect.SelectPicModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicAddAdapter extends BaseAdapter {


  /****************************
   * 是否处于编辑模式
   *****************************/
  private boolean isEdit = false;
  /****************************
   * 数据源
   *****************************/
  private List<SelectPicModel> dataList;
  /**
   * 上下文对象
   */
  private Context context;

  /**
   * 图片的宽度，为动态计算出来的宽度
   */
  private int mGridWidth;

  /**
   * 加号的图片资源
   */
  private int mAddImage;

  /**
   * 图片数量监听
   */
  private onAdapterCountChangeListener listener;

  private int maxNum;

  public PicAddAdapter(Context mContext, List<SelectPicModel> mList, int imageWidth,
      onAdapterCountChangeListener listener) {
    this.context = mContext;
    this.dataList = mList;
    this.mGridWidth = imageWidth;
    this.listener = listener;
  }


  public void setGridWidth(int imageWidth) {
    this.mGridWidth = imageWidth;
  }

  public void setAddImage(int AddImage) {
    this.mAddImage = AddImage;
  }

  public void setMaxNum(int maxNum) {
    this.maxNum = maxNum;
  }

  @Override
  public int getCount() {
    // Yields 0 for a null or empty list, otherwise the full size, which includes any add entry.
    return (dataList == null || dataList.size() < 1) ? 0 : dataList.size();
  }

  public boolean isEdit() {
    return isEdit;
  }

  public void setEdit(boolean isEdit) {
    this.isEdit = isEdit;
    notifyDataSetChanged();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  /**
   * Swaps in the new list reference and redraws, so later deletions act on this list.
   */
  public void setDataList(List<SelectPicModel> dataList) {
    this.dataList = dataList;
    notifyDataSetChanged();
  }

  /**
   * Expects dataList to be non-null; add entries are skipped so only real pictures yield a URL.
   */
  public ArrayList<String> getWebArray() {
    ArrayList<String> webArray = new ArrayList<>();
    for (SelectPicModel model : dataList) {
      if (!model.isAdd()) {
        webArray.add(model.getShowUrl());
      }
    }
    return webArray;
  }

  public ArrayList<String> getLocalArray() {
    ArrayList<String> localArray = new ArrayList<>();
    for (SelectPicModel model : dataList) {
      if (!model.isAdd()) {
        // A model with only a web URL contributes that URL here, so each real picture adds exactly
        // one element, even when its local URL is null.
        if (model.getLocalUrl() == null && model.getWebUrl() != null){
          localArray.add(model.getWebUrl());
        }else {
          localArray.add(model.getLocalUrl());
        }
      }
    }
    return localArray;
  }

  @Override
  public View getView(final int index, View convertView, ViewGroup parent) {
    ViewHolder viewHolder = null;

    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pic_add_item, null);
      viewHolder = new ViewHolder();
      viewHolder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
      viewHolder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    // Assumes iv_pic sits in a RelativeLayout; the size is reapplied on every bind so recycled
    // cells pick up a width changed through setGridWidth.
    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.iv_pic.getLayoutParams();
    lp.width = mGridWidth;
    lp.height = mGridWidth;

    SelectPicModel model = dataList.get(index);

    // Reset first because a recycled convertView may still show the button from an earlier bind.
    viewHolder.iv_delete.setVisibility(View.GONE);

    if (isEdit) {
      viewHolder.iv_delete.setVisibility(View.VISIBLE);
      // The listener captures the position at bind time; delete() calls notifyDataSetChanged, so
      // every cell is rebound with its new position.
      viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          delete(index);
        }
      });
    }

    if (model.isAdd()) {// 加号项
      ImageLoader.with(context)
          .res(mAddImage)
          .placeholder(R.mipmap.ic_default)
          .error(R.mipmap.ic_default)
          .override(mGridWidth, mGridWidth)
          .scale(1)
          .into(viewHolder.iv_pic);

      // The add entry never offers deletion, even in edit mode.
      viewHolder.iv_delete.setVisibility(View.GONE);
    } else {

      if (model.getLocalUrl() != null && !"".equals(model.getLocalUrl())) {
        ImageLoader.with(context)
            .file(new File(model.getLocalUrl()))
            .placeholder(R.mipmap.local_imageloader_error)
            .override(mGridWidth, mGridWidth)
            .scale(1)
            .into(viewHolder.iv_pic);
      }

      // A model with both URLs issues two loads into the same view, the web one second.
      if (model.getWebUrl() != null && !"".equals(model.getWebUrl())) {
        ImageLoader.with(context)
            .url(StringUtil.checkUrlProfix(model.getWebUrl()))
            .override(mGridWidth, mGridWidth)
            .placeholder(R.mipmap.local_imageloader_error)
            .scale(1)
            .into(viewHolder.iv_pic);
      }

    }

    return convertView;
  }

  private void delete(int index) {
    dataList.remove(index);
    // getLocalArray counts the non-add entries left after the removal; e.g. maxNum 9 with 9
    // pictures and no plus cell, deleting one leaves 8, so an add entry is appended again.
    if (getLocalArray().size() == maxNum - 1) {
      dataList.add(new SelectPicModel(true));
    }
    notifyDataSetChanged();
    if (listener != null) {
      // Passes the removed position, not a count; PicAddView relies on this to tell web pictures
      // from local ones.
      listener.onAdapterChanged(index);
    }
  }

  public void setListener(onAdapterCountChangeListener listener) {
    this.listener = listener;
  }

  public interface onAdapterCountChangeListener {
    void onAdapterChanged(int Count);
  }

  /**
   * Cached on the cell through setTag so findViewById runs only when a cell is first inflated.
   */
  static class ViewHolder {
    ImageView iv_pic, iv_delete;
  }



}
