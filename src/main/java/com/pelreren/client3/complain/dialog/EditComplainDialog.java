/*
 * Runs a dialog for writing a complaint: the user types text, picks a complaint type from two
 * lists backed by the same data, and attaches pictures. The chosen type sits in the text box as a
 * colored prefix in corner brackets, so typeChoice, typeCode, typeName and that prefix are kept
 * changing together. The text watcher moves typing out of the prefix and resets the type when the
 * closing bracket is deleted. newInstance packs the starting text, picture paths, type list and
 * type code, onCreate unpacks them, and initView restores the prefix and the matching type.
 * Tapping the parent view strips the prefix, passes text, type and pictures to the listener from
 * setListenner, and dismisses.
 */
package com.pelreren.client3.complain.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseFragmentDialog;
import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.base.picadd.PicAddAdapter;
import com.pelreren.client3.R;
import com.pelreren.client3.complain.model.ComplainTypeResult;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.lib3.view.picselect.PicSelectActivity;
import com.pelreren.lib3.view.picselect.SelectPicModel;

import java.util.ArrayList;
import java.util.List;

public class EditComplainDialog extends BaseFragmentDialog implements PicAddAdapter.onAdapterCountChangeListener {

    /**
     * Request code for the picture picker; onActivityResult only handles results that carry it.
     */
    public static final int PICADD_TAG = 10010;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gv_select_pic_list)
    NoScrollGridView gvSelectPicList;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_complain)
    TextView tvComplain;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * X of tvComplain at rest, read in showHeight; with changeX it sets how far updateUI slides
     * tvComplain.
     */
    private int orginX;
    /**
     * X of ivPhoto, the spot tvComplain slides to when the type grid expands.
     */
    private int changeX;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.rv_complain)
    RecyclerView rvComplain;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    /**
     * Picture entries shown by the grid adapter; onActivityResult, onAdapterChanged and the submit
     * paths all change this same list.
     */
    private ArrayList<SelectPicModel> mSelectList = new ArrayList<>();
    private PicAddAdapter adapter;
    private int mScreenWidth;
    private int mGridWidth;
    /**
     * Starts at 5 and is replaced by the grid's real column count once layout runs.
     */
    private int numColumns = 5;
    /**
     * True while the two-column type grid is shown in place of the keyboard.
     */
    private boolean expand = false;
    /**
     * True while tvComplain rests at its first position, so a collapse that needs no slide back
     * plays no animation.
     */
    private boolean orgin = true;
    private String content;
    private List<ComplainTypeResult.ResultBean> complainTypes;
    /**
     * Index of the highlighted type in complainTypes, or -1 when none is chosen; both type
     * adapters compare against it.
     */
    private int typeChoice = -1;
    private String typeCode;
    private String typeName;
    private ComAdapter<ComplainTypeResult.ResultBean> adapter1;
    private ComAdapter<ComplainTypeResult.ResultBean> adapter2;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_complaint;
    }

    /**
     * Callback receiving the text without the type prefix, the type code, the type name and the
     * picture list.
     */
    public interface EditInterface {
        void content(String content,String type1,String type2, ArrayList<SelectPicModel> selectList);
    }


    /**
     * Builds the dialog with its starting state in arguments, so onCreate can restore it when the
     * fragment is recreated.
     */
    public static EditComplainDialog newInstance(String content, ArrayList<String> selectList,
                                                 ArrayList<ComplainTypeResult.ResultBean> complainTypeList,String typeCode) {
        EditComplainDialog fragment = new EditComplainDialog();
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("typeCode", typeCode);
        args.putStringArrayList("mSelectList", selectList);
        args.putParcelableArrayList("complainTypes", complainTypeList);
        fragment.setArguments(args);
        return fragment;
    }

    private EditInterface editInterface;

    /**
     * Reads the arguments back: an empty or null content leaves content null, and each picture
     * path becomes a SelectPicModel holding only its local path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mContent = getArguments().getString("content");
            typeCode = getArguments().getString("typeCode");
            ArrayList<String> mList = getArguments().getStringArrayList("mSelectList");
            complainTypes = getArguments().getParcelableArrayList("complainTypes");
            if (!TextUtils.isEmpty(mContent)) {
                content = mContent;
            }
            if (mList != null) {
                for (String path : mList) {
                    SelectPicModel model = new SelectPicModel();
                    model.setLocalUrl(path);
                    mSelectList.add(model);
                }
            }

        }
    }


    @Override
    protected void initData() {
        // Links the type grid to the soft keyboard so that only one of them takes the lower part
        // of the dialog.
        setKeyBoardInterface(new setKeyBoardInterface() {
            @Override
            public void open() {
                // Keyboard events can come while the fragment is not resumed; then the layout is
                // left alone.
                if(!isResumed()){
                    return;
                }

                expand = false;
                updateUI();
            }

            // Gives the type grid the keyboard's height, so expanding swaps one for the other in
            // the same space, and records both X positions for the slide animation.
            @Override
            public void showHeight(int Height) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvComplain.getLayoutParams();
                layoutParams.height = Height;

                orginX = (int) tvComplain.getX();
                changeX = (int) ivPhoto.getX();
            }

            @Override
            public void close() {

            }
        });
        // Keeps the colored type prefix whole by moving text typed inside or before it to the end
        // of the box.
        etContent.addTextChangedListener(new TextWatcher() {
                                             @Override
                                             public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                 //s 输入框中原来的内容
                                                 //start 光标所在位置
                                                 //count 光标位置开始往后多少位
                                                 //after 新加入的字符长度
                                             }

                                             @Override
                                             public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                 //s 改变后的新内容
                                                 //start 光标位置
                                                 //before 被替换的原字符长度
                                                 //count 改变后新加入的字符长度
                                                 String content = etContent.getText().toString();
                                                 // Only acts while a complete prefix exists; begin
                                                 // and end are the indexes of the opening and closing
                                                 // brackets.
                                                 if (content.contains("」") && content.contains("「")) {
                                                     int begin = content.indexOf("「");
                                                     int end = content.indexOf("」");
                                                     String temp;
                                                     String first;

                                                     // Typing inside the brackets: for "「AB」xy" with "z"
                                                     // typed at 2, content is "「AzB」xy", temp is "z",
                                                     // first is "「AB」xy", and the box becomes "「AB」xyz".
                                                     if (begin < start && start < end) {
                                                         begin = start + count;
                                                         temp = content.substring(start, start + count);
                                                         first = content.substring(0, start) + content.substring(begin, content.length());
                                                         SpannableString spanStr = new SpannableString(first + temp);
                                                         // The span is added after this setText, so the
                                                         // second setText is the one that shows the prefix
                                                         // colored; that call starts with index 0 and does
                                                         // not match either branch, so it does not loop.
                                                         etContent.setText(spanStr);

                                                         ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF604C"));
                                                         spanStr.setSpan(span, 0, 2+typeName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                         etContent.setText(spanStr);
                                                         etContent.setSelection(etContent.getText().length());

                                                     } else if (start < begin) {
                                                         begin = start + count;
                                                         temp = content.substring(0, begin);
                                                         first = content.substring(begin, content.length());
                                                         SpannableString spanStr = new SpannableString(first + temp);
                                                         etContent.setText(spanStr);

                                                         ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF604C"));
                                                         spanStr.setSpan(span, 0, 2+typeName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                                         etContent.setText(spanStr);
                                                         etContent.setSelection(etContent.getText().length());

                                                     }
                                                 }
                                             }

                                             @Override
                                             public void afterTextChanged(Editable s) {
                                                 //s 输入框中最终的内容
                                                 String content = s.toString();
                                                 // An opening bracket without a closing one means the
                                                 // prefix was partly deleted, so the whole text is
                                                 // cleared and no type stays chosen; both lists are
                                                 // refreshed to drop the highlight.
                                                 if (!content.contains("」") && content.contains("「")) {
                                                     etContent.setText("");
                                                     typeChoice = -1;
                                                     typeCode = "";
                                                     typeName = "";
                                                     if (adapter1 != null) adapter1.notifyDataSetChanged();
                                                     if (adapter2 != null) adapter2.notifyDataSetChanged();
                                                 }
                                             }
                                         }
        );
    }

    /**
     * The grid width is worked out before init because the picture adapter is built with it.
     */
    @Override
    protected void initView(View view) {
        //屏幕宽度（像素）
        countWidthAndHeight();
        init();
        // The real column count is known only after layout, so the item width is worked out again
        // here and handed to the adapter.
        gvSelectPicList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                numColumns = gvSelectPicList.getNumColumns();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) gvSelectPicList.getLayoutParams();
                int totalWidth = mScreenWidth - (lp.leftMargin + lp.rightMargin
                        + (numColumns - 1) * gvSelectPicList.getHorizontalSpacing()
                        + DensityUtil.dip2px(getActivity(), 0));
                // Item width is the screen width less margins and the gaps between columns, split
                // evenly over the columns.
                mGridWidth = totalWidth / numColumns;

                if (adapter != null){
                    adapter.setGridWidth(mGridWidth);
                }

                // Removing the listener makes the width update run only once.
                gvSelectPicList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        if (content != null) {
            // Restores a saved type prefix and colors the name together with both brackets.
            if (content.startsWith("「") && content.contains("」")) {
                String[] temp = content.split("」");
                // The name is taken from the part before "」", also for "「AB」" alone, so the span
                // covers the name and both brackets.
                if (temp.length > 0) {
                    typeName = temp[0].substring(1, temp[0].length());
                }
                SpannableString spanStr = new SpannableString(content);
                etContent.setText(spanStr);

                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF604C"));
                spanStr.setSpan(span, 0, (typeName==null?0:typeName.length())+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                etContent.setText(spanStr);
            } else {
                etContent.setText(content);
            }
        }
        // Puts the cursor at the end, after any prefix.
        etContent.setSelection(etContent.getText().length());
        // The picture button is dimmed to 0.3 and disabled once 9 or more pictures are held.
        ivPhoto.setAlpha(mSelectList.size() < 9 ? 1f : 0.3f);
        ivPhoto.setEnabled(mSelectList.size() < 9);

        // Tapping the outer view saves and closes the dialog.
        view.findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = etContent.getText().toString();
                String[] strings = etContent.getText().toString().split("」");
                // Drops the prefix: "「Noise」too loud" gives "too loud", and "「Noise」" splits to a
                // single part and gives "".
                if (type.startsWith("「") && type.contains("」")) {
                    if (strings.length > 1) {
                        type = type.substring(type.indexOf("」") + 1);
                    } else {
                        type = "";
                    }
                }
                if (editInterface != null) {
                    // A SelectPicModel(true) entry is appended only when 1 to 8 pictures are held;
                    // an empty or full list is passed as it is.
                    if (mSelectList.size() < 9 && mSelectList.size()>0) {
                        mSelectList.add(new SelectPicModel(true));
                    }
                    editInterface.content(type,typeCode,typeName,mSelectList);
                }
                // With no host activity, the keyboard is not hidden and the dialog stays open.
                BaseMiniProgramActivity activity = (BaseMiniProgramActivity) getActivity();
                if(activity == null){
                    return;
                }
                activity.hideSoftKeyboard(etContent);
                dismiss();
            }
        });


        etContent.requestFocus();
        // Both type lists are built only when a type list was given.
        if (complainTypes != null) {
            for (int i = 0; i < complainTypes.size(); i++) {
                // Highlights the type whose code was passed in; typeName taken from the text
                // prefix is kept ahead of the list's name.
                if (TextUtils.equals(typeCode,complainTypes.get(i).getTypeCode() )) {
                    typeChoice = i;
                    if (typeName == null) typeName = complainTypes.get(i).getTypeName();
                    break;
                }
            }
            rvComplain.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            rvType.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // Horizontal row of type chips; the chosen one gets red text and the chosen
            // background.
            adapter1 = new ComAdapter<ComplainTypeResult.ResultBean>(getActivity(), R.layout.item_type_complain, complainTypes) {
                @Override
                public void convert(ComHolder holder, ComplainTypeResult.ResultBean bean) {
                    holder.setText(R.id.tv_type, bean.getTypeName());
                    if (holder.getAdapterPosition() == typeChoice) {
                        holder.setTextColor(R.id.tv_type, getResources().getColor(R.color.tv_red));
                        holder.setBackground(R.id.tv_type, R.drawable.shape_type_complain_bg);
                    } else {
                        holder.setTextColor(R.id.tv_type, getResources().getColor(R.color.tv_common_black2));
                        holder.setBackground(R.id.tv_type, R.drawable.shape_item_type_bg);
                    }
                    holder.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Selecting a chip refreshes both lists so the grid shows the same
                            // choice, then rewrites the prefix in the text.
                            typeChoice = holder.getAdapterPosition();
                            typeCode = bean.getTypeCode();
                            typeName= bean.getTypeName();
                            notifyDataSetChanged();
                            adapter2.notifyDataSetChanged();
                            updateTypeText(bean.getTypeName());
                        }
                    });
                }
            };
            rvType.setAdapter(adapter1);
            // Two-column grid of the same types, each item half of the screen width less 40dp,
            // with an icon built from its escaped code.
            adapter2 = new com.pelreren.base.adapter.ComAdapter<ComplainTypeResult.ResultBean>(getActivity(), R.layout.item_complain, complainTypes) {
                @Override
                public void convert(final ComHolder holder, ComplainTypeResult.ResultBean bean) {
                    int size = DeviceUtils.getScreenWidth(mContext);
                    size = (size - DensityUtil.dip2px(mContext, 40)) / 2;
                    LinearLayout parent = holder.getView(R.id.parent);
                    parent.getLayoutParams().width = size;
                    holder.setText(R.id.tv_type_name, bean.getTypeName());
                    holder.setText(R.id.tv_type_icon, unicode2String(bean.getIcon()));

                    if (holder.getAdapterPosition() == typeChoice) {
                        holder.setBackground(R.id.parent, R.drawable.shape_type_complain_bg);
                    } else {
                        holder.setBackground(R.id.parent, R.drawable.shape_item_complain_bg);
                    }
                    holder.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same as a chip tap: stores the choice, refreshes both lists and
                            // rewrites the prefix.
                            typeChoice = holder.getAdapterPosition();
                            typeCode = bean.getTypeCode();
                            typeName= bean.getTypeName();
                            notifyDataSetChanged();
                            adapter1.notifyDataSetChanged();
                            updateTypeText(bean.getTypeName());
                        }
                    });
                }
            };
            rvComplain.setAdapter(adapter2);
        }

    }
    /**
     * Swaps the prefix for a new type name and keeps the rest: "「Old」text" with "New" becomes
     * "「New」text", colored over indexes 0 to 5.
     */
    private void updateTypeText(String complainType) {
        String type = etContent.getText().toString();
        String[] strings = etContent.getText().toString().split("」");
        if (type.startsWith("「") && type.contains("」")) {
            if (strings.length > 1) {
                type = type.substring(type.indexOf("」") + 1);
            } else {
                type = "";
            }
        }
        String complain = "「" + complainType + "」" + type;
        SpannableString spanStr = new SpannableString(complain);
        etContent.setText(spanStr);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF604C"));
        spanStr.setSpan(span, 0, 2+complainType.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        etContent.setText(spanStr);
        etContent.setSelection(etContent.getText().length());
    }
    /**
     * Picture adapter in edit mode, using the grid width worked out just before.
     */
    private void init() {
        adapter = new PicAddAdapter(getActivity(), mSelectList, mGridWidth, this);
        adapter.setEdit(true);
        adapter.setMaxNum(5);
        gvSelectPicList.setAdapter(adapter);
    }


    /**
     * Reads the screen width, with getSize from API 13 on and the older getWidth below, then works
     * out a first item width.
     */
    private void countWidthAndHeight() {
        WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            manager.getDefaultDisplay().getSize(size);
            mScreenWidth = size.x;
        } else {
            mScreenWidth = manager.getDefaultDisplay().getWidth();
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) gvSelectPicList.getLayoutParams();
        int totalWidth = mScreenWidth - (lp.leftMargin + lp.rightMargin
                + (gvSelectPicList.getNumColumns() - 1) * gvSelectPicList.getHorizontalSpacing()
                + DensityUtil.dip2px(getActivity(), 0));
        mGridWidth = totalWidth / numColumns;
    }

    @OnClick({R.id.tv_submit, R.id.iv_photo, R.id.iv_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                String type = etContent.getText().toString();
                String[] strings = etContent.getText().toString().split("」");
                if (type.startsWith("「") && type.contains("」")) {
                    if (strings.length > 1) {
                        type = type.substring(type.indexOf("」") + 1);
                    } else {
                        type = "";
                    }
                }
                if (editInterface != null) {
                    if (mSelectList.size() < 9 && mSelectList.size()>0) {
                        mSelectList.add(new SelectPicModel(true));
                    }
                    editInterface.content(type,typeCode,typeName,mSelectList);
                }
                BaseMiniProgramActivity activity = (BaseMiniProgramActivity) getActivity();
                if(activity == null){
                    return;
                }
                activity.hideSoftKeyboard(etContent);
               dismiss();
                break;
            // Opens the picture picker with the current paths preselected; the chosen paths come
            // back through onActivityResult under PICADD_TAG.
            case R.id.iv_photo:
                Intent intent = new Intent(getActivity(), PicSelectActivity.class);
                intent.putExtra("select_count_mode", 1);
                intent.putExtra("default_list", getImageList());
                intent.putExtra("num", 9);
                getActivity().startActivityForResult(intent, PICADD_TAG);
                break;
            // The arrow toggles between the type grid and the keyboard.
            case R.id.iv_arrow:
                expand = !expand;
                updateUI();
                break;
        }
    }

    /**
     * Applies the expand state: the grid, hidden photo button and divider with the keyboard
     * closed, or the chip row, photo button and keyboard.
     */
    private void updateUI() {
        ivArrow.setImageResource(expand ? R.drawable.icon_arrow_complain : R.drawable.icon_arrow_go);
        rvComplain.setVisibility(expand ? View.VISIBLE : View.GONE);
        ivPhoto.setVisibility(expand ? View.INVISIBLE : View.VISIBLE);
        vDivider.setVisibility(expand ? View.INVISIBLE : View.VISIBLE);
        rvType.setVisibility(expand ? View.GONE : View.VISIBLE);

        BaseMiniProgramActivity activity = (BaseMiniProgramActivity) getActivity();
        if(activity == null) return;
        if (expand) {
            activity.hideSoftKeyboard(etContent);
        } else {
            activity.showSoftKeyboard(etContent);
        }
        // Collapsing while tvComplain is already at rest skips the animations.
        if (!expand && orgin) {
            return;
        }
        orgin = !expand;
        // Expanding slides tvComplain by changeX - orginX, for example 40 - 200 = -160 px, and
        // fillAfter holds it there; collapsing slides it back to 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(expand ? 0 : (changeX - orginX), expand ? (changeX - orginX) : 0, 0, 0);
        AnimationSet animationSet = new AnimationSet(true);
        translateAnimation.setDuration(500);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        tvComplain.startAnimation(animationSet);

        // Fades the photo button and divider out on expand and back in on collapse, over the same
        // 500 ms as the slide.
        AlphaAnimation alphaAnimation = new AlphaAnimation(expand ? 1.0f : 0.0f, expand ? 0.0f : 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        ivPhoto.startAnimation(alphaAnimation);
        vDivider.startAnimation(alphaAnimation);
    }

    /**
     * Collects local paths, skipping entries whose isAdd is true and those with an empty path.
     */
    public ArrayList<String> getImageList() {
        ArrayList<String> list = new ArrayList<>();
        for (SelectPicModel model : mSelectList) {
            if (!model.isAdd() && !StringUtil.isEmpty(model.getLocalUrl())) {
                list.add(model.getLocalUrl());
            }
        }
        return list;
    }

    /**
     * Removes the entry at index adapterCount when that index exists: with 4 entries and a count
     * of 3 the last goes, with 3 entries nothing does.
     */
    @Override
    public void onAdapterChanged(int adapterCount) {
        if (mSelectList.size() - 1 >= adapterCount) {
            mSelectList.remove(adapterCount);
        }
        ivPhoto.setAlpha(mSelectList.size() < 9 ? 1f : 0.3f);
        ivPhoto.setEnabled(mSelectList.size() < 9);

    }


    /**
     * Must be set before saving; without it the dialog closes and nothing is passed on.
     */
    public void setListenner(EditInterface editInterface) {
        this.editInterface = editInterface;
    }


    /**
     * Replaces the whole picture list with the paths returned by the picker; with no result data
     * the list stays unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICADD_TAG) {
            if (data != null) {
                ArrayList<String> picList = data.getStringArrayListExtra("picList");
                mSelectList.clear();
                //去掉默认点击图标的item
                if (picList != null) {
                    for (String localPath : picList) {
                        SelectPicModel model = new SelectPicModel();
                        model.setLocalUrl(localPath);
                        mSelectList.add(model);
                    }
                    ivPhoto.setAlpha(mSelectList.size() < 9 ? 1f : 0.3f);
                    ivPhoto.setEnabled(mSelectList.size() < 9);

                }
                adapter.setDataList(mSelectList);
            }

        }
    }

    public static String unicode2String(String interestName) {
        if (interestName == null) {
            interestName = "";
        }
        StringBuffer sb = new StringBuffer();
        String[] i = interestName.split("\\\\u");
        for (int j = 1; j < i.length; j++) {
            int chr = Integer.parseInt(i[j], 16);
            sb.append((char) chr);
        }
        return sb.toString();
    }
}
