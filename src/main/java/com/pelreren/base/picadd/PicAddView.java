/*
 * Drives a GridView of picked photos through a PicAddAdapter that shares picList, where the add
 * entry opens PicSelectActivity and other entries open PicShowActivity for preview. The host
 * Activity must forward onActivityResult so returned paths rebuild picList as web pictures first,
 * then local ones, then an add entry if room remains. maxNum acts as the remaining local
 * allowance: setWebData subtracts the web pictures and onAdapterChanged gives one back when a web
 * picture is deleted. A second constructor targets a single ImageView for one-picture selection.
 * startUpload sends the single picture or all local paths through ValidUploadUtil and reports to
 * PicAddListener.
 */
package com.pelreren.base.picadd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.pelreren.base.upload.ValidUploadUtil;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.picselect.PicImageLoader;
import com.pelreren.lib3.view.picselect.PicSelectActivity;
import com.pelreren.lib3.view.picselect.PicShowActivity;
import com.pelreren.lib3.view.picselect.SelectPicModel;

import java.util.ArrayList;
import java.util.List;

public class PicAddView implements PicAddAdapter.onAdapterCountChangeListener {
  /**
   * Request code for the multi-picture pick; onActivityResult matches on it.
   */
  public static final int PICADD_TAG = 9527;
  /**
   * Static and non-final: selectOneImage overwrites it, so every instance matches the code most
   * recently passed in.
   */
  public static int PICADD_TAG_ONE = 10086;

  private PicAddListener uploadListener;

  /**
   * 上下文对象
   */
  private Context context;

  /**
   * 显示添加操作的GridView
   */
  private GridView gv;


  /**
   * 网络图片
   */
  private ArrayList<SelectPicModel> webPicList;

  /**
   * 图片集合
   */
  private ArrayList<SelectPicModel> picList;


  /**
   * gridview这行表示占很大的宽度 。
   */
  private int mOutMargin;

  /**
   * 每一行显示的列数
   */
  private int numColumns = 5;

  /**
   * GridView.adapter()
   */
  private PicAddAdapter adapter;

  /**
   * 最大图片数量
   */
  private int maxNum = 9;

  /**
   * 是否处于编辑模式
   */
  private boolean isEdit = true;


  /**
   * 用于单图上传
   */
  private ArrayList<String> picOne;

  private ArrayList<SelectPicModel> picOneList;


  private boolean imageValid = false;

  private int addImage;

  private PicAddChangedListener changedListener;

  private int mScreenWidth;

  /**
   * 选中的图片地址集合
   */
  private ArrayList<String> mSelectList;

  public void setImageValid(boolean imageValid) {
    this.imageValid = imageValid;
  }

  public ArrayList<SelectPicModel> getPicList() {
    return picList;
  }

  /**
   * 使用默认加号图片
   *
   * @param context context
   * @param gv gridView
   */
  public PicAddView(Context context, GridView gv) {
    // An addImage of 0 keeps five initial columns.
    this(context, gv, 0);
  }

  /**
   * 指定加号图片
   *
   * @param context context
   * @param gv gridView
   */
  public PicAddView(Context context, GridView gv, final int addImage) {
    this(context, gv, addImage, 0);
  }

  /**
   * gridview这行表示占很大的宽度 。
   *
   * @param mOutMargin gridview这行表示占很大的宽度 。
   * @param context context
   * @param gv gv
   * @param addImage addImage
   */
  public PicAddView(Context context, final GridView gv, final int addImage, final int mOutMargin) {
    this.context = context;
    this.gv = gv;
    this.isEdit = true;
    this.addImage = addImage;
    this.mOutMargin = mOutMargin;
    // Only an initial guess; the layout listener below replaces it with the grid's real column
    // count.
    if (addImage != 0) {
      numColumns = 3;
    }
    // Must run before init(), which hands mGridWidth to the new adapter.
    countWidthAndHeight();

    init();
    // Runs once after the first layout, when the GridView reports its real column count, then
    // unregisters itself. Example: screen 1080 px, no margins, 4 columns with 10 px spacing and
    // mOutMargin 0 give (1080 - 30) / 4 = 262 px per cell. The new width reaches cells as they are
    // next bound.
    gv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        numColumns = gv.getNumColumns();
        ViewGroup.MarginLayoutParams lp =
            (ViewGroup.MarginLayoutParams) gv.getLayoutParams();
        int margin = lp.leftMargin
            + lp.rightMargin
            + (numColumns - 1) * gv.getHorizontalSpacing()
            + DensityUtil.dip2px(context, mOutMargin);
        mGridWidth = (mScreenWidth - margin) / numColumns;
        if (adapter != null) {
          adapter.setGridWidth(mGridWidth);
        }
        gv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });
  }

  /**
   * Needs the adapter built by a grid constructor; the ImageView constructor creates none.
   */
  public void setMaxNum(int maxNum) {
    this.maxNum = maxNum;
    adapter.setMaxNum(maxNum);
  }

  public void setEdit(boolean isEdit) {
    this.isEdit = isEdit;
    adapter.setEdit(isEdit);
  }


  /**
   * 图片的宽度，为动态计算出来的宽度
   */
  private int mGridWidth;

  /**
   * The spacing term uses the grid's own column count while the divisor uses the numColumns field
   * chosen in the constructor.
   */
  private void countWidthAndHeight() {

    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
      Point point = new Point();
      wm.getDefaultDisplay().getSize(point);
      mScreenWidth = point.x;
    } else {
      // Fallback for platforms before Display.getSize.
      mScreenWidth = wm.getDefaultDisplay().getWidth();// 屏幕宽度
    }
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) gv.getLayoutParams();
    int margin =
        lp.leftMargin
            + lp.rightMargin
            + (gv.getNumColumns() - 1) * gv.getHorizontalSpacing()
            + DensityUtil.dip2px(context, mOutMargin);

    mGridWidth = (mScreenWidth - margin) / numColumns;
  }


  private void init() {
    // The grid starts with just the plus cell.
    this.picList = new ArrayList<SelectPicModel>();
    // 添加添加图标
    picList.add(new SelectPicModel(true));

    adapter = new PicAddAdapter(context, picList, mGridWidth, PicAddView.this);
    adapter.setEdit(isEdit);
    adapter.setMaxNum(maxNum);
    adapter.setAddImage(addImage);

    gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onPicAddItemClick(position);
      }
    });
    gv.setAdapter(adapter);

  }

  /**
   * The caller's list becomes the shared list as is, so it should already end with an add entry if
   * one is wanted; a fresh adapter is built with the current settings.
   */
  public void setData(ArrayList<SelectPicModel> picList) {
    this.picList = picList;
    adapter = new PicAddAdapter(context, picList, mGridWidth, PicAddView.this);
    adapter.setEdit(isEdit);
    adapter.setMaxNum(maxNum);
    adapter.setAddImage(addImage);

    gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onPicAddItemClick(position);
      }
    });
    gv.setAdapter(adapter);

  }


  /**
   * Restores the allowance taken by the previous web set before taking the new one. Example:
   * maxNum 9 and 3 web pictures give 3 entries plus the plus cell and maxNum 6; a later call with
   * 2 gives 6 + 3 - 2 = 7.
   */
  public void setWebData(ArrayList<SelectPicModel> list) {
    if (webPicList != null) {
      maxNum = maxNum + webPicList.size();
    }
    webPicList = new ArrayList<SelectPicModel>();
    // Clears the list the adapter is showing, since both hold the same reference.
    if (picList.size() > 0) {
      picList.clear();
    }
    for (int i = 0; i < list.size(); i++) {
      picList.add(list.get(i));
      webPicList.add(list.get(i));
    }
    // Compared against the total cap, before the web pictures are subtracted.
    if (picList.size() < maxNum) {
      picList.add(new SelectPicModel(true));
    }
    maxNum = maxNum - webPicList.size();
    adapter.setDataList(picList);
    adapter.setEdit(isEdit);

    gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onPicAddItemClick(position);
      }
    });
  }

  /**
   * 获取网络图片
   *
   * @return 返回一个拼接好的网络图片路径
   */
  public String getWebUrl() {
    // Each URL is followed by a comma, the last one included, so two pictures give "a,b,".
    if (webPicList == null) {
      return "";
    } else {
      String url = "";
      for (int i = 0; i < webPicList.size(); i++) {
        url += webPicList.get(i).getWebUrl() + ",";
      }
      return url;
    }
  }


  /**
   * 图片处理的实现逻辑
   *
   * @param postion postion
   */
  private void onPicAddItemClick(int postion) {
    // The position indexes picList directly because the adapter renders the same list in the same
    // order.
    SelectPicModel model = picList.get(postion);
    if (model.isAdd()) {
      final Intent intent = new Intent(context, PicSelectActivity.class);
      intent.putExtra("select_count_mode", 1);
      intent.putExtra("default_list", getImageList());
      // Passes the remaining local allowance, not the total cap.
      intent.putExtra("num", maxNum);
      ((Activity) context).startActivityForResult(intent, PICADD_TAG);

    } else {

      Intent intent = new Intent(context, PicShowActivity.class);
      ArrayList<String> list = new ArrayList<String>();
      if (model.getLocalUrl() == null && model.getWebUrl() != null){
        list.add(model.getWebUrl());
      }else {
        list.add(model.getLocalUrl());
      }
      // With web pictures present the preview list mixes both kinds in picList order, keeping the
      // position aligned with the tapped cell.
      if (webPicList != null) {
        intent.putExtra("picList", getWebAndLocalList());
      } else {
        intent.putExtra("picList", getImageList());
      }
      intent.putExtra("index", postion);
      intent.putExtra("isEdit", true);
      context.startActivity(intent);

    }
  }

  /***
   * 封装返回的集合(网络和本地结合的数据) 不包括加号
   *
   * @return
   */
  private ArrayList<String> getWebAndLocalList() {
    ArrayList<String> imgList = new ArrayList<String>();
    // Prefers a non-empty local path and otherwise falls back to a non-empty web URL, so an add
    // entry counts only if it carries a web URL.
    for (SelectPicModel model : picList) {
      if (!model.isAdd() && !StringUtil.isEmpty(model.getLocalUrl())) {
        imgList.add(model.getLocalUrl());
      } else {
        if (!StringUtil.isEmpty(model.getWebUrl())) {
          imgList.add(model.getWebUrl());
        }
      }
    }
    return imgList;
  }


  /****************************  获取 选中的集合************************************/

  /***
   * 封装返回的集合(本地) 不包括加号
   *
   * @return
   */
  public ArrayList<String> getImageList() {
    // Web-only pictures are left out, so the counts given to changedListener cover local pictures
    // only.
    ArrayList<String> imgList = new ArrayList<String>();
    for (SelectPicModel model : picList) {
      if (!model.isAdd() && !StringUtil.isEmpty(model.getLocalUrl())) {
        imgList.add(model.getLocalUrl());
      }
    }
    return imgList;
  }

  /**
   * 保存一份集合，主要用于再次进入的界面
   *
   * @param images 图片地址
   */
  public void setSelectListAndNotify(ArrayList<String> images) {
    // The identity check stops the incoming list from being cleared before it is copied.
    if (mSelectList != null && mSelectList != images && !mSelectList.isEmpty()) {
      mSelectList.clear();
    }

    mSelectList = images;
    // Unlike repRecyclerViewData, this rebuild keeps no web entries.
    picList.clear();
    for (String s : mSelectList) {
      SelectPicModel model = new SelectPicModel();
      model.setLocalUrl(s);
      picList.add(model);
    }
    if (mSelectList.size() < maxNum) {
      picList.add(new SelectPicModel(true));
    }
    adapter.setDataList(picList);
    adapter.notifyDataSetChanged();
  }

  /**
   * 获取选中的 图片路径
   *
   * @return 获取图片路径
   */
  public ArrayList<String> getSelectList() {
    return getImageList();
  }

  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    if (requestCode == PICADD_TAG) {
      if (intent == null) {
        return;
      }
      // The picker returns its selection under the "picList" key.
      mSelectList = intent.getStringArrayListExtra("picList");

      repRecyclerViewData(mSelectList);

      if (changedListener != null) {
        changedListener.onImagesChanged(getImageList().size());
      }

    } else if (requestCode == PICADD_TAG_ONE) {

      if (intent == null) {
        return;
      }
      // Expects at least one path, since the first element is logged and loaded below.
      picOne = intent.getStringArrayListExtra("picList");
      if (picOne == null) {
        return;
      }

      LogUtil.i("图片地址：" + picOne.get(0));
      // imgView is set only by the ImageView constructor.
      PicImageLoader.getInstance(3, PicImageLoader.Type.LIFO)
          .loadImage(picOne.get(0), imgView);

    }
  }

  private ImageView imgView;

  /**
   * Builds no grid, adapter or picList, so only the single-picture methods and uploads with isone
   * "true" apply to this instance.
   */
  public PicAddView(Context context, ImageView imgView) {
    this.context = context;
    this.imgView = imgView;
  }

  public ArrayList<String> getImageOne() {
    return picOne;
  }

  public void selectOneImage(int num) {
    // The given number becomes the request code that onActivityResult matches.
    PICADD_TAG_ONE = num;
    picOneList = new ArrayList<SelectPicModel>();
    picOneList.add(new SelectPicModel(true));
    SelectPicModel model = picOneList.get(0);
    ArrayList<String> list = new ArrayList<String>();
    // default_list carries the new add entry's local URL only if it has one.
    if (model.getLocalUrl() != null) {
      list.add(model.getLocalUrl());
    }
    Intent intent = new Intent(context, PicSelectActivity.class);
    intent.putExtra("select_count_mode", 0);
    intent.putExtra("default_list", list);
    ((Activity) context).startActivityForResult(intent, PICADD_TAG_ONE);
  }

  public void startUpload(String isone, String type) {
    if (TextUtils.isEmpty(type)) {
      LogUtil.d("上传路径type文件名为空");
      return;
    }

    // Only the exact string "true" selects the single-picture upload.
    boolean uploadOne = !TextUtils.isEmpty(isone) && "true".equals(isone);


    ArrayList<String> uploadImages = uploadOne ? picOne : getImageList();

    // Nothing to send is reported as completion with a null result; uploadListener must already be
    // set.
    if (uploadImages == null || uploadImages.size() < 1) {
      uploadListener.onUploadCompleted(null);
      return;
    }

    ValidUploadUtil.uploadImagesWithCallBack(uploadImages, type, imageValid,
        new ValidUploadUtil.ImagesUploadCallBack() {
          @Override
          public void uploadSuc(List<String> result) {
            UploadImgResult uploadImgResult = new UploadImgResult();
            // Pairs the source paths with the returned list so callers can match each input to its
            // result.
            uploadImgResult.setSourceLocalList(uploadImages);
            uploadImgResult.setResult(result);
            uploadListener.onUploadCompleted(uploadImgResult);
          }

          @Override
          public void uploadFailed(String str, int code) {
            BaseResultModel modelCallback = new BaseResultModel();
            modelCallback.setCode(code);
            modelCallback.setDesc(str);
            uploadListener.onUploadFail(modelCallback);
          }
        }
    );
  }

  public void startUpload(String type) {
    startUpload("", type);
  }


  /**
   * Uploads the same choice of paths through AliYunOssUpload, passing its results straight to
   * uploadListener; an empty list is reported as completion with null.
   */
  private void UploadImage(boolean uploadOne, String type) {
    ArrayList<String> uploadImages = uploadOne ? picOne : getImageList();

    if (uploadImages.size() < 1) {
      uploadListener.onUploadCompleted(null);
      return;
    }

    AliYunOssUpload.getInstance(SelletorApplication.Instance())
        .onUPloadImag(type, uploadImages, new AliYunOssUpload.OnUploadCallBackFile() {
          @Override
          public void onUploadFileSuccess(UploadImgResult result) {
            uploadListener.onUploadCompleted(result);
          }

          @Override
          public void onUploadFileFailed(BaseResultModel model) {
            uploadListener.onUploadFail(model);
          }
        });
  }

  public void setChangedListener(PicAddChangedListener changedListener) {
    this.changedListener = changedListener;
  }

  /**
   * 图片数量变化回调
   */
  public interface PicAddChangedListener {
    void onImagesChanged(int count);
  }

  /**
   * 图片上传执行回调
   */
  public interface PicAddListener {
    void onUploadCompleted(UploadImgResult bean);

    void onUploadFail(BaseResultModel modelCallback);
  }

  public void setUploadListener(PicAddListener uploadListener) {
    this.uploadListener = uploadListener;
  }

  @Override
  public void onAdapterChanged(int Count) {
    if (webPicList != null && Count < webPicList.size()) {
      webPicList.remove(Count);
      maxNum++;
    }
    if (changedListener != null) {
      changedListener.onImagesChanged(getImageList().size());
    }
  }

  public void refresh() {
    adapter.notifyDataSetChanged();
  }


  /**
   * Rebuilds in place so the adapter's shared list stays valid. Example: maxNum 7 with 2 web
   * pictures and 3 returned paths gives 2 web, 3 local and the plus cell. A null list leaves only
   * the web entries, with no plus cell.
   */
  private void repRecyclerViewData(List<String> list) {
    picList.clear();

    if (webPicList != null && webPicList.size() > 0) {
      for (int i = 0; i < webPicList.size(); i++) {
        picList.add(webPicList.get(i));
      }
    }

    if (list != null) {
      for (String mainImage : list) {
        SelectPicModel model = new SelectPicModel();
        model.setLocalUrl(mainImage);
        picList.add(model);
      }

      if (list.size() < maxNum) {
        picList.add(new SelectPicModel(true));
      }
    }

    adapter.setDataList(picList);
  }
}
