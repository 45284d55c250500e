/*
 * Shows a dialog for editing a report's text and its list of pictures, then hands both to a
 * listener. newInstance packs the text and picture paths into arguments, and onCreate turns the
 * paths into SelectPicModel entries in mSelectList. initView sizes the grid cells from the screen
 * width and fills the editor. When the picture picker returns, its list replaces mSelectList. The
 * add-picture bar dims and is disabled at nine entries. Submitting, or tapping the parent view,
 * passes the text and the list to EditInterface and closes the dialog.
 */
package com.pelreren.client3.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelreren.client3.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseFragmentDialog;
import com.pelreren.base.picadd.PicAddAdapter;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.lib3.view.picselect.PicSelectActivity;
import com.pelreren.lib3.view.picselect.SelectPicModel;

import java.util.ArrayList;

public class EditReportDialog extends BaseFragmentDialog implements PicAddAdapter.onAdapterCountChangeListener {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gv_select_pic_list)
    NoScrollGridView gvSelectPicList;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Width in pixels of one grid cell. It is first set in countWidthAndHeight and is recomputed
     * once the grid has been laid out.
     */
    private int mGridWidth;
    private int mScreenWidth;
    /**
     * Entries whose isAdd() is true are placeholders; getImageList skips them when it collects
     * paths.
     */
    private ArrayList<SelectPicModel> mSelectList = new ArrayList<>();
    private PicAddAdapter adapter;
    /**
     * Divisor for the cell width; it starts at 5 and is replaced by the grid's real column count
     * after the first layout.
     */
    private int numColumns = 5;
    /**
     * Request code for the picture picker; onActivityResult checks for it.
     */
    public final static int PICADD_TAG = 10086;//加图片
    private String content;

    public static EditReportDialog newInstance(String content, ArrayList<String> listPic) {
        EditReportDialog fragment = new EditReportDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putStringArrayList("mSelectList", listPic);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String content = getArguments().getString("content");
            ArrayList<String> listPic = getArguments().getStringArrayList("mSelectList");

            // Empty or null text leaves content null, and setText(null) later shows an empty
            // editor.
            if (!TextUtils.isEmpty(content)) {
                this.content = content;
            }
            // Each path becomes a model with only its local URL set, in the given order.
            if (listPic != null) {
                for (String url : listPic) {
                    SelectPicModel selectPicModel = new SelectPicModel();
                    selectPicModel.setLocalUrl(url);
                    mSelectList.add(selectPicModel);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_report;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        //计算宽高
        countWidthAndHeight();
        //初始化组件接收图片的控件
        init();
        // countWidthAndHeight must run before init, because init passes mGridWidth to the adapter.
        // That first width divides by the default 5 columns. This listener repeats the calculation
        // once the grid knows its real column count, pushes the new width to the adapter, and
        // removes itself so it runs only once.
        gvSelectPicList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                numColumns = gvSelectPicList.getNumColumns();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) gvSelectPicList.getLayoutParams();
                int gapWidth = layoutParams.leftMargin + layoutParams.rightMargin + (numColumns - 1) * gvSelectPicList.getHorizontalSpacing() + DensityUtil.dip2px(getActivity(), 0);
                // Example, leaving out the zero-dp term: a 1080 px screen, 4 columns, 10 px
                // margins and 8 px spacing give a gap of 10+10+3*8 = 44 and a cell width of
                // (1080-44)/4 = 259 px.
                mGridWidth = (mScreenWidth - gapWidth) / numColumns;
                if (adapter != null) {
                    adapter.setGridWidth(mGridWidth);
                }
                gvSelectPicList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        etContent.setText(content);
        // Nine is the cap: at nine or more entries the add-picture bar drops to 30% opacity and is
        // disabled, so it no longer responds to taps.
        llBottom.setAlpha(mSelectList.size() < 9 ? 1f : 0.3f);
        llBottom.setEnabled(!(mSelectList.size() >= 9));
        view.findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editInterface != null) {
                    // With 1 to 8 pictures, a placeholder built with SelectPicModel(true) is
                    // appended before the list is handed over, so 3 pictures arrive as 4 entries.
                    // An empty or full list is passed unchanged.
                    if (mSelectList.size() < 9 && mSelectList.size() > 0) {
                        //自动加入
                        mSelectList.add(new SelectPicModel(true));

                    }
                    editInterface.content(etContent.getText().toString(), mSelectList);
                }
                dismiss();
            }
        });
        etContent.requestFocus();

    }

    /**
     * 初始化组件接收图片的控件
     */
    private void init() {
        //绑定数据
        adapter = new PicAddAdapter(getActivity(), mSelectList, mGridWidth, this);
        adapter.setEdit(true);
        adapter.setMaxNum(5);
        gvSelectPicList.setAdapter(adapter);
    }

    /**
     * Reads the display width in pixels, using getSize on API 13 and later and getWidth before
     * that. The gap uses the grid's column count, while the division uses numColumns, which is
     * still 5 at this point.
     */
    private void countWidthAndHeight() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            mScreenWidth = size.x;
        } else {
            mScreenWidth = wm.getDefaultDisplay().getWidth();
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) gvSelectPicList.getLayoutParams();
        int gapWidth = layoutParams.leftMargin + layoutParams.rightMargin + (gvSelectPicList.getNumColumns() - 1) * gvSelectPicList.getHorizontalSpacing() + DensityUtil.dip2px(getActivity(), 0);
        mGridWidth = (mScreenWidth - gapWidth) / numColumns;
    }

    @OnClick({R.id.submit, R.id.ll_bottom})
    public void onViewClicked(View view) {
        // Both ids share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.submit://提交
                if (editInterface != null) {
                    if (mSelectList.size() < 9 && mSelectList.size() > 0) {
                        //自动加入
                        mSelectList.add(new SelectPicModel(true));
                    }
                    editInterface.content(etContent.getText().toString(), mSelectList);
                }
                dismiss();
                break;
            // Opens the picker with the current real picture paths preselected and a limit of 9;
            // its result comes back under PICADD_TAG.
            case R.id.ll_bottom://添加图片
                Intent intent = new Intent(getActivity(), PicSelectActivity.class);
                intent.putExtra("select_count_mode", 1);
                intent.putExtra("default_list", getImageList());
                intent.putExtra("num", 9);
                getActivity().startActivityForResult(intent, PICADD_TAG);
                break;
        }
    }

    /**
     * Returns the local paths of real pictures only, skipping placeholders and entries with an
     * empty path; a new list is built on each call.
     */
    public ArrayList<String> getImageList() {
        ArrayList<String> mList = new ArrayList<>();
        for (SelectPicModel model : mSelectList) {
            if (!model.isAdd() && !StringUtil.isEmpty(model.getLocalUrl())) {
                mList.add(model.getLocalUrl());
            }
        }
        return mList;
    }

    /**
     * count is used as an index: the entry at that position is removed if it exists. With 4
     * entries, a count of 3 removes the last one and a count of 4 removes nothing. The bar state
     * is refreshed afterwards.
     */
    @Override
    public void onAdapterChanged(int count) {
        if (mSelectList.size() - 1 >= count) {
            mSelectList.remove(count);

        }
        llBottom.setAlpha(mSelectList.size() < 9 ? 1f : 0.3f);
        llBottom.setEnabled(!(mSelectList.size() >= 9));
    }


    public interface EditInterface {
        void content(String content, ArrayList<SelectPicModel> mSelectList);
    }

    private EditInterface editInterface;

    public void setListenner(EditInterface editInterface) {
        this.editInterface = editInterface;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICADD_TAG) {
            // A result without data, such as a cancelled pick, keeps the current list.
            if (null == data) {
                return;
            }
            ArrayList<String> listPic = data.getStringArrayListExtra("picList");
            // The picker's list replaces the old one entirely. Without a "picList" extra the list
            // ends up empty, and the bar state is not refreshed.
            mSelectList.clear();
            if (listPic != null) {
                for (String url : listPic) {
                    SelectPicModel selectPicModel = new SelectPicModel();
                    selectPicModel.setLocalUrl(url);
                    mSelectList.add(selectPicModel);
                }
                llBottom.setAlpha(mSelectList.size() < 9 ? 1f : 0.3f);
                llBottom.setEnabled(mSelectList.size() < 9);
            }
            // The adapter gets the refilled list, even when it is empty.
            adapter.setDataList(mSelectList);

        }


    }
}
