/*
 * Lets the user write a praise made of a recipient of up to 10 characters, a text of up to 300 and
 * a set of picture paths chosen through PicAddView. Starting values come from the intent extras
 * "to", "text" and "selectPicList", and after a recreation also from the saved-state bundle under
 * the same keys. The intent's values are applied after the bundle's, so non-empty intent values
 * win. The publish button and the shadow layer are enabled only while the text field is not empty.
 * Both back and publish return the current values with EDIT_RESULT_CODE and close the screen.
 */
package com.pelreren.client3.praise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.picadd.PicAddView;

import java.util.ArrayList;
import com.pelreren.client3.R;

/**
 * Description 点赞编辑页面
 */
public class PropertyPraisedEditActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = PropertyPraisedEditActivity.class.getName();

    private RelativeLayout mBtnBack;
    private TextView mBtnPublish;
    private RelativeLayout rl_shadow;
    private EditText mEtPraiseTo;
    private EditText mEtPraiseText;
    private PicAddView picAddView;
    private TextView mDot;
    /**
     * Picture paths taken from the intent, replaced by PicAddView's list after each activity
     * result; null if the intent has none.
     */
    private ArrayList<String> mSelectPicList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_praised_edit);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.repair_edit_title));
        // Bundle values are applied first, then the intent's, so the intent can overwrite restored
        // text.
        restoreData(savedInstanceState);
        initIntent();
    }

    private void restoreData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            setData(savedInstanceState.getString("to"), savedInstanceState.getString("text"), savedInstanceState.getStringArrayList("selectPicList"));
        }
    }

    /**
     * The views found in initView must exist before this runs.
     */
    private void setData(String praiseTo, String praiseContent, ArrayList<String> selectPicList) {
        // praiseTo and praiseContent must be non-null, since isEmpty is called on them directly;
        // an empty value leaves its field as it is, and any text set gets its cursor moved to the
        // end.
        if (!praiseTo.isEmpty()) {
            mEtPraiseTo.setText(praiseTo);
            mEtPraiseTo.setSelection(praiseTo.length());
        }
        if (!praiseContent.isEmpty()) {
            mEtPraiseText.setText(praiseContent);
            mEtPraiseText.setSelection(praiseContent.length());
        }
        // Pictures are pushed into PicAddView only when at least one path is present.
        if (selectPicList != null && !selectPicList.isEmpty()) {
            Log.i(TAG, "restoreData: " + selectPicList.toString());
            picAddView.setSelectListAndNotify(selectPicList);
        }
    }

    @Override
    public void initView() {
        mDot = findViewById(R.id.tv_to);
        GridView gridView = findViewById(R.id.gv_publish);
        picAddView = new PicAddView(this, gridView);

        mBtnBack = findViewById(R.id.rl_back);
        mBtnBack.setOnClickListener(this);

        mEtPraiseTo = findViewById(R.id.et_praise_to);
        mEtPraiseTo.setOnClickListener(this);
        mEtPraiseTo.addTextChangedListener(mEtPraiseToListener);

        mEtPraiseText = findViewById(R.id.et_praise_text);
        mEtPraiseText.setOnClickListener(this);
        mEtPraiseText.addTextChangedListener(mEtPraiseTextListener);

        mBtnPublish = findViewById(R.id.btn_publish);
        rl_shadow = findViewById(R.id.rl_shadow);

        mBtnPublish.setOnClickListener(this);
        // Publish starts disabled; publishEnable turns it on once text is typed.
        setBtnIsEnable(false, mBtnPublish);
        rl_shadow.setEnabled(false);
        // These limits of 10 and 300 match the checks in the two watchers, which warn once a field
        // reaches its limit.
        mEtPraiseTo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        mEtPraiseText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
    }

    private void initIntent() {
        String praiseTo = getIntent().getStringExtra("to");
        String praiseContent = getIntent().getStringExtra("text");
        // A missing extra leaves mSelectPicList null until onActivityResult fills it from
        // PicAddView.
        mSelectPicList = getIntent().getStringArrayListExtra("selectPicList");
        setData(praiseTo, praiseContent, mSelectPicList);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_back:
                doResult();
                break;
            case R.id.btn_publish:
                doResult();
                break;

        }
    }

    TextWatcher mEtPraiseToListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing a recipient clears the hint and sets the label text; emptying the field
            // restores the hint but leaves the label as it was.
            if (s.length() > 0) {
                mEtPraiseTo.setHint("");
                mDot.setText(getResources().getString(R.string.repair_handle_to));
            } else {
                mEtPraiseTo.setHint("物业服务中心");
            }
            // The length filter stops input at 10 characters, so this warns when the field is
            // full.
            if (s.length() >= 10) {
                showToast("只能输入10个字哦!");
            }
            // Editing either field re-runs publishEnable, so the button follows the text field in
            // both cases.
            publishEnable();
        }
    };

    TextWatcher mEtPraiseTextListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s.length() >= 300) {
                showToast("只能输入300个字哦!");
            }
            publishEnable();

        }
    };

    /**
     * 发布按钮与注入阴影处理
     */
    private void publishEnable() {
        // Only the text field decides; the recipient may stay empty.
        setBtnIsEnable(!mEtPraiseText.getText().toString().isEmpty(), mBtnPublish);
        rl_shadow.setEnabled(!mEtPraiseText.getText().toString().isEmpty());
    }

    /**
     * @param is 控件是否可用
     *           UI设置
     */
    private void setBtnIsEnable(boolean is, TextView view) {
        view.setEnabled(is);
    }


    private void doResult() {

        // Empty fields are sent back as empty strings, never as missing extras.
        String praiseTo = mEtPraiseTo.getText().toString();
        String praiseText = mEtPraiseText.getText().toString();

        Intent mIntent = new Intent();
        mIntent.putExtra("to", TextUtils.isEmpty(praiseTo) ? "" : praiseTo);
        mIntent.putExtra("text", TextUtils.isEmpty(praiseText) ? "" : praiseText);

        // Pictures are returned only if a non-empty list is already known; the list is then read
        // again from PicAddView to pick up later changes.
        if (mSelectPicList != null && !mSelectPicList.isEmpty()) {
            mSelectPicList = picAddView.getSelectList();
            mIntent.putStringArrayListExtra("selectPicList", mSelectPicList);
        }
        Log.d(TAG, "doResult: to :" + praiseTo + "   mcontent:" + praiseText);
        // The caller tells this reply apart by EDIT_RESULT_CODE.
        setResult(PropertyPraiseConfig.EDIT_RESULT_CODE, mIntent);
        finish();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        String mCacheTo = mEtPraiseTo.getText().toString();
        // Only the text is trimmed before saving; the recipient keeps any spaces.
        String mCacheContetn = mEtPraiseText.getText().toString().trim();
        outState.putString("to", mCacheTo.isEmpty() ? "" : mCacheTo);
        outState.putString("text", mCacheContetn.isEmpty() ? "" : mCacheContetn);
        // The saved list is the one last stored in mSelectPicList, which onActivityResult keeps up
        // to date.
        if (mSelectPicList != null && !mSelectPicList.isEmpty()) {
            outState.putStringArrayList("selectPicList", mSelectPicList);
        }
        Log.d(TAG, "onSaveInstanceState: to :" + mCacheTo + "   mcontent:" + mCacheContetn);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PicAddView handles the result first, so getSelectList below returns the updated picks.
        picAddView.onActivityResult(requestCode, resultCode, data);
        mSelectPicList = picAddView.getSelectList();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
    }


    /**
     * editText 设置是否可点击模式
     *
     * @param editText      需要操作的EditText
     * @param able          是否可点击
     */
    private void editTextable(EditText editText, boolean able) {
        if (!able) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(false);
        } else {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setClickable(true);
        }
    }
}
