/*
 * Builds the complaint form: a text field, a picture grid and a row of reply-type tags. initData
 * loads the reply types, which become the tags, and the complaint types, which are handed to
 * EditComplainDialog. Tapping the text opens that dialog, which returns text, a type code, a title
 * and pictures; the title is shown as a colored prefix in corner brackets. submitContent starts
 * the picture upload, and onUploadCompleted then calls toSubmitContent, which strips the bracketed
 * prefix and posts the complaint. The form's state lives in typeCode, the tag index pos and the
 * types list, and all three are read when the complaint is posted.
 */
package com.pelreren.client3.complain;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.base.BaseFragment;
import com.pelreren.base.picadd.PicAddView;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.complain.config.ComplainConfig;
import com.pelreren.client3.complain.dialog.EditComplainDialog;
import com.pelreren.client3.complain.model.AddComplainParam;
import com.pelreren.client3.complain.model.AddComplainResult;
import com.pelreren.client3.complain.model.ComplainTypeResult;
import com.pelreren.client3.complain.model.ReplyTypeResult;
import com.pelreren.client3.report.ReportResultActivity;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.NewHttpListener;
import com.pelreren.lib3.model.BaseParamtersModel;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.ToastUtil;
import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.lib3.view.flowlayout.FlowLayout;
import com.pelreren.lib3.view.flowlayout.TagAdapter;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;
import com.pelreren.lib3.view.picselect.SelectPicModel;

import java.util.ArrayList;
import java.util.List;

public class ComplainFragment extends BaseFragment implements PicAddView.PicAddListener {
    @BindView(R.id.gv_select_pic_list)
    NoScrollGridView gv_select_pic_list;
    @BindView(R.id.tag_flowlayout)
    TagFlowLayout tag_flowlayout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    /**
     * Created in initView and holds the picture list; it also runs the upload and reports the
     * result back through this fragment's PicAddListener methods.
     */
    private PicAddView picAddView;
    /**
     * The tag view that was clicked last, so the next click on another tag can clear its selected
     * state.
     */
    private View selcetView;
    /**
     * Set true when the upload starts and false when the upload fails.
     */
    private boolean isSubmiting;
    /**
     * Index into types of the reply type that is sent with the complaint; it is reset to 0
     * whenever tags are loaded.
     */
    private int pos;
    /**
     * Complaint type code returned by the dialog and sent as the first-level type; it is cleared
     * when the bracketed title in the text is broken.
     */
    private String typeCode;
    /**
     * The most recently opened dialog, which onActivityResult forwards picture results to.
     */
    private EditComplainDialog dialog = null;
    /**
     * Starts empty, so toSubmitContent sends a null reply type until the tags load.
     */
    List<ReplyTypeResult.ResultBean> types = new ArrayList();
    /**
     * Stays null until the complaint-type request succeeds, and is passed to the dialog as it is.
     */
    ArrayList<ComplainTypeResult.ResultBean> complainTypes;

    public static ComplainFragment newInstance(int key) {
        ComplainFragment fragment = new ComplainFragment();
        Bundle bundle = new Bundle();
        // The key is stored under the argument name "REPROT_TYPE", spelled as written here.
        bundle.putInt("REPROT_TYPE", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView() {
        // The root view is inflated only once, so a second call rebinds the same views.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_complain, null);
        }
        ButterKnife.bind(this, mRootView);

        //图片上传相关
        picAddView = new PicAddView(mContext, gv_select_pic_list);
        picAddView.setUploadListener(this);
        picAddView.setChangedListener(new PicAddView.PicAddChangedListener() {
            @Override
            public void onImagesChanged(int imgNum) {
                // When the image count reaches 8, an extra SelectPicModel built with true is
                // appended to the list and the grid is redrawn.
                if (imgNum == 8) {
                    picAddView.getPicList().add(new SelectPicModel(true));
                    picAddView.refresh();
                }
            }
        });
        // INVISIBLE hides an empty grid but keeps its space in the layout.
        gv_select_pic_list.setVisibility(picAddView.getImageList().size() == 0 ? View.INVISIBLE : View.VISIBLE);

        //输入框监听
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The type row shows only while the text field has content.
                llType.setVisibility(TextUtils.isEmpty(et_content.getText()) ? View.GONE : View.VISIBLE);
                // If the text has an opening corner bracket but no closing one, for example after
                // the user deletes the bracket that closes the title, the whole text and typeCode
                // are cleared. This keeps a partial title from being submitted, and the setText
                // call runs this watcher again on empty text, which hides the type row.
                if (!s.toString().contains("」") && s.toString().contains("「")) {
                    et_content.setText("");
                    typeCode = "";
                }
            }
        });

        return mRootView;
    }

    @Override
    public void initData() {
        super.initData();
        // Both requests are asynchronous, so complainTypes may still be null when the user first
        // opens the dialog.
        getReplyType();
        getComplainType();

        et_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = null;
                // A new dialog is built on each tap from the current text (including any bracketed
                // title), the images, the complaint types and typeCode.
                dialog = new EditComplainDialog().newInstance(et_content.getText().toString(), picAddView.getImageList(), complainTypes, typeCode);
                dialog.setListenner(new EditComplainDialog.EditInterface() {

                    @Override
                    public void content(String text, String code, String title, ArrayList<SelectPicModel> list) {
                        typeCode = code;
                        if (TextUtils.isEmpty(title)) {
                            et_content.setText(text);
                        } else {
                            // Example: the title "Noise" and the text "too loud" become
                            // "「Noise」too loud".
                            String cont = "「" + title + "」" + text;
                            SpannableString sp = new SpannableString(cont);
                            et_content.setText(sp);
                            // The span covers 0 to title.length()+2, the title plus both brackets,
                            // which is 7 characters for "Noise". INCLUSIVE_EXCLUSIVE means text
                            // typed right after the closing bracket is not colored.
                            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF604C")), 0, title.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            // The text is set again so the field shows the spanned version.
                            et_content.setText(sp);
                            // Moves the cursor to the end of the text.
                            et_content.setSelection(et_content.getText().length());
                        }
                        // Replaces the picture list with the one the dialog returns, then updates
                        // the grid visibility to match.
                        picAddView.setData(list);
                        gv_select_pic_list.setVisibility(picAddView.getImageList().size() == 0 ? View.INVISIBLE : View.VISIBLE);
                    }
                });
                dialog.show(getFragmentManager(), "EditComplainDialog");
            }
        });

    }

    @Override
    public void onUploadCompleted(UploadImgResult imgResult) {
        loadingDialog.closeDialog();
        // A null upload result gives a null image URL, and the complaint is still submitted.
        String tempStr = imgResult != null ? imgResult.getUploadStr() : null;
        toSubmitContent(tempStr);
    }

    /**
     * 投诉 类型 获取
     */
    private void getComplainType() {
        BaseParamtersModel param = new BaseParamtersModel();
        doPost(ComplainConfig.POST_COMPLAIN_TYPE, param, false, ComplainTypeResult.class, new NewHttpListener<ComplainTypeResult>(ComplainTypeResult.class) {
            @Override
            public void onSucceed(ComplainTypeResult data) {
                // Stored without a null check, so complainTypes can be null.
                complainTypes = data.getResult();
            }

            @Override
            public void onFailed(ComplainTypeResult data) {

            }
        });
    }

    /**
     * 回访方式 获取
     */
    private void getReplyType() {
        BaseParamtersModel param = new BaseParamtersModel();
        doPost(ComplainConfig.POST_REPLY_TYPE, param, false, ReplyTypeResult.class, new NewHttpListener<ReplyTypeResult>(ReplyTypeResult.class) {
            @Override
            public void onSucceed(ReplyTypeResult data) {
                // A missing or empty result leaves the tags unset and types empty.
                if (data.getResult() == null || data.getResult().size() == 0) {
                    return;
                }
                initTag(data.getResult());
            }

            @Override
            public void onFailed(ReplyTypeResult data) {
            }
        });
    }


    /**
     * 初始化回访方式 tag
     */
    private void initTag(List<ReplyTypeResult.ResultBean> replyTypes) {
        // types is replaced so that pos indexes the list the tags were built from.
        types = replyTypes;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        TagAdapter mAdapter = new TagAdapter<ReplyTypeResult.ResultBean>(replyTypes) {
            @Override
            public View getView(FlowLayout parent, int position, ReplyTypeResult.ResultBean s) {

                TextView tv = (TextView) mInflater.inflate(R.layout.item_flow_layout,
                        tag_flowlayout, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        tag_flowlayout.setAdapter(mAdapter);
        // The first tag is preselected, which matches pos = 0.
        mAdapter.setSelectedList(0);
        pos = 0;
        tag_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clicking the current tag marks it selected. Clicking any other tag clears both
                // that view and the previously clicked view. In both cases the clicked view and
                // position are then recorded.
                if (pos == position) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                    if (selcetView != null) selcetView.setSelected(false);
                }
                selcetView = view;
                pos = position;
                return false;
            }
        });
    }

    @Override
    public void onUploadFail(BaseResultModel baseResultModel) {
        loadingDialog.closeDialog();
        // The error description and code from the upload are shown to the user.
        showToast(baseResultModel.getDesc(), baseResultModel.getCode());
        isSubmiting = false;
    }

    /**
     * Called from outside the fragment. Empty text shows a toast and stops; otherwise the loading
     * dialog appears and the upload starts, and the flow continues in onUploadCompleted or
     * onUploadFail.
     */
    public void submitContent() {
        if (TextUtils.isEmpty(et_content.getText())) {
            ToastUtil.showToastToCenter(getActivity(), "请输入投诉内容");
            return;
        }
        loadingDialog.showDialog();
        picAddView.startUpload(SystemConfig.COMPLAIN);
        isSubmiting = true;
    }

    /**
     * 提交
     */
    private void toSubmitContent(String imgUrl) {
        AddComplainParam param = new AddComplainParam();
        String str = et_content.getText().toString();
        // Strips the bracketed title, since the type is sent as typeCode. For example, "「Noise」too
        // loud" splits with limit 2 into ["「Noise", "too loud"], which gives "too loud". With
        // nothing after the bracket, as in "「Noise」", the whole string is kept. The limit keeps
        // any later 」 in the body.
        if (str.startsWith("「") && str.contains("」")) {
            String[] result = str.split("」", 2);
            if (result.length > 1 && !result[1].isEmpty()) {
                str = result[1];
            }
        }

        param.setContent(str);
        param.setImgUrl(imgUrl);
        // Takes the code of the tag at pos, or null if no reply types were loaded.
        param.setReplyType(types.isEmpty() ? null : types.get(pos).getCodeX());
        // House and project fields come from the application's current user info.
        param.setHouseCode(SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        param.setHouseName(SelletorApplication.Instance().getUserInfo().getMainHouseName());
        param.setProjectCode(SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        param.setProjectName(SelletorApplication.Instance().getUserInfo().getMainProjectName());
        param.setComplaintFirstType(typeCode);
        doPost(ComplainConfig.POST_CREATE_COMPLAIN, param, true, AddComplainResult.class, new NewHttpListener<AddComplainResult>(AddComplainResult.class) {
            @Override
            public void onSucceed(AddComplainResult data) {
                // On success, ReportResultActivity opens with result 1, the new id and the
                // complaint flag, and the host activity finishes.
                Intent intent = new Intent(getActivity(), ReportResultActivity.class);
                intent.putExtra("result", 1);
                intent.putExtra("reportId", data.getResult());
                intent.putExtra("iscomplain", true);
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void onFailed(AddComplainResult data) {
                // Code -30001 shows a notice with a confirm button whose callbacks do nothing.
                // Other failure codes show nothing here.
                if (data.getCode() == -30001) {
                    DialogUtil.showDialog(getContext(), getString(R.string.complain_complain_agin), getString(R.string.complain_sure),
                            new DialogUtil.OnShowDialogListener() {
                                @Override
                                public void onConfirmClick() {
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                }
                if (data.getCode() == -30002) {
                    // Code -30002 shows a dialog whose confirm button opens the dialer.
                    DialogUtil.showDialog(getContext(), getString(R.string.complain_phone), getString(R.string.str_cancel), getString(R.string.complain_cancle),
                            new DialogUtil.OnShowDialogListener() {
                                @Override
                                public void onConfirmClick() {
                                    Uri uri = Uri.parse("tel:" + "555-010-0199");
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // it does not place the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                    requireContext().startActivity(intent);
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code PICADD_TAG with data goes to the open dialog. Every other result, including
        // PICADD_TAG with null data, goes to the picture picker, and the grid visibility is
        // refreshed afterwards.
        if (requestCode == EditComplainDialog.PICADD_TAG && data != null) {
            // If no dialog has been opened yet, the result is dropped.
            if (null != dialog)
                dialog.onActivityResult(requestCode, resultCode, data);
        } else {
            picAddView.onActivityResult(requestCode, resultCode, data);
            gv_select_pic_list.setVisibility(picAddView.getImageList().size() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
