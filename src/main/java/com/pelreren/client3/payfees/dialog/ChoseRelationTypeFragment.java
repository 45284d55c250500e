/*
 * Lets the user choose who pays: 全部我来付 or up to three relation rows built from the owner, user and
 * relative flags of a PayFeesRelationDataResult. The chosen row's label is passed to a listener.
 * newInstance stores the data and the current selection in the arguments. initData reads them
 * back, fills the slots ll_owner, ll_tenant and ll_relative with the roles that are present, and
 * then marks the current selection. The selection is matched by comparing displayed label text, so
 * the strings in getSelectedText and in initData must stay identical.
 */
package com.pelreren.client3.payfees.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult;

public class ChoseRelationTypeFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Optional. Without it, taps on the rows neither dismiss the dialog nor report anything.
     */
    private ChoseRelationTypeListener mOnVisitorInfoListener;
    private PayFeesRelationDataResult dataResult;
    private String selectedType;// 01:业主；02:租户; 03亲属；""：不选

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_chose_relation_type;
    }

    /**
     * Values go through the arguments Bundle, which the fragment framework restores when it
     * recreates the fragment. For this reason dataResult must be Serializable.
     */
    public static ChoseRelationTypeFragment newInstance(PayFeesRelationDataResult dataResult, String selectedType) {
        ChoseRelationTypeFragment fragment = new ChoseRelationTypeFragment();
        Bundle args = new Bundle();
        args.putSerializable("dataResult", dataResult);
        args.putString("selectedType", selectedType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        dataResult = (PayFeesRelationDataResult) getArguments().getSerializable("dataResult");
        // A missing selectedType defaults to "", which getSelectedText maps to the 全部我来付 choice.
        selectedType = getArguments().getString("selectedType", "");
        mRootView.findViewById(R.id.ll_all).setOnClickListener(this);
        mRootView.findViewById(R.id.ll_owner).setOnClickListener(this);
        mRootView.findViewById(R.id.ll_tenant).setOnClickListener(this);
        mRootView.findViewById(R.id.ll_relative).setOnClickListener(this);
        mRootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The first slot shows the first role present in the order owner, tenant, relative. The
        // second slot is filled only when owner is set, and the third only when all three flags
        // are set. Example: owner true, user false, relative true puts 我是业主 in ll_owner and 我是业主亲属
        // in ll_tenant, and leaves ll_relative as laid out.
        if (dataResult.getResult().getOwner()) {// 业主
            mRootView.findViewById(R.id.ll_tag_owner).setBackgroundResource(R.mipmap.icon_hob_biz);
            ((TextView) mRootView.findViewById(R.id.tv_owner)).setText("我是业主");
            mRootView.findViewById(R.id.ll_owner).setVisibility(View.VISIBLE);
        }
        if (!dataResult.getResult().getOwner() && dataResult.getResult().getUser()) {// 租户
            mRootView.findViewById(R.id.ll_tag_owner).setBackgroundResource(R.mipmap.icon_hob_user);
            ((TextView) mRootView.findViewById(R.id.tv_owner)).setText("我是租户");
            mRootView.findViewById(R.id.ll_owner).setVisibility(View.VISIBLE);
        }
        if (!dataResult.getResult().getOwner() && !dataResult.getResult().getUser() && dataResult.getResult().getRelative()) {//亲属
            mRootView.findViewById(R.id.ll_tag_owner).setBackgroundResource(R.mipmap.icon_hob_relative);
            ((TextView) mRootView.findViewById(R.id.tv_owner)).setText("我是业主亲属");
            mRootView.findViewById(R.id.ll_owner).setVisibility(View.VISIBLE);
        }
        if (dataResult.getResult().getOwner() && dataResult.getResult().getUser()) {// 租户
            mRootView.findViewById(R.id.ll_tag_tenant).setBackgroundResource(R.mipmap.icon_hob_user);
            ((TextView) mRootView.findViewById(R.id.tv_tenant)).setText("我是租户");
            mRootView.findViewById(R.id.ll_tenant).setVisibility(View.VISIBLE);
        }
        if (dataResult.getResult().getOwner() && !dataResult.getResult().getUser() && dataResult.getResult().getRelative()) {//亲属
            mRootView.findViewById(R.id.ll_tag_tenant).setBackgroundResource(R.mipmap.icon_hob_relative);
            ((TextView) mRootView.findViewById(R.id.tv_tenant)).setText("我是业主亲属");
            mRootView.findViewById(R.id.ll_tenant).setVisibility(View.VISIBLE);
        }
        if (dataResult.getResult().getOwner() && dataResult.getResult().getUser() && dataResult.getResult().getRelative()) {//亲属
            mRootView.findViewById(R.id.ll_tag_relative).setBackgroundResource(R.mipmap.icon_hob_relative);
            ((TextView) mRootView.findViewById(R.id.tv_relative)).setText("我是业主亲属");
            mRootView.findViewById(R.id.ll_relative).setVisibility(View.VISIBLE);
        }

        // Marking runs after the labels are set, because matching compares label text.
        updateSelectedState();
    }

    /**
     * An unknown selectedType returns early and leaves every color as laid out. Otherwise all four
     * labels are reset to the default color and all borders are hidden, then only the row whose
     * text equals the selection is highlighted. Nothing is highlighted when no label carries that
     * text.
     */
    private void updateSelectedState() {
        String text = getSelectedText();
        if (text == null) {
            return;
        }

        ((TextView) mRootView.findViewById(R.id.tv_all)).setTextColor(0xFF222222);
        ((TextView) mRootView.findViewById(R.id.tv_owner)).setTextColor(0xFF222222);
        ((TextView) mRootView.findViewById(R.id.tv_tenant)).setTextColor(0xFF222222);
        ((TextView) mRootView.findViewById(R.id.tv_relative)).setTextColor(0xFF222222);

        hideBorder(R.id.v_selected_all);
        hideBorder(R.id.v_selected_owner);
        hideBorder(R.id.v_selected_tenant);
        hideBorder(R.id.v_selected_relative);

        if ("全部我来付".equals(text)) {
            ((TextView) mRootView.findViewById(R.id.tv_all)).setTextColor(0xFFFF6B00);
            showBorder(R.id.v_selected_all);
        } else {

            TextView tvOwner = ((TextView) mRootView.findViewById(R.id.tv_owner));
            TextView tvTenant = ((TextView) mRootView.findViewById(R.id.tv_tenant));
            TextView tvRelative = ((TextView) mRootView.findViewById(R.id.tv_relative));
            if (text.equals(tvOwner.getText().toString())) {
                tvOwner.setTextColor(0xFFFF6B00);
                showBorder(R.id.v_selected_owner);
            } else if (text.equals(tvTenant.getText().toString())) {
                tvTenant.setTextColor(0xFFFF6B00);
                showBorder(R.id.v_selected_tenant);
            } else if (text.equals(tvRelative.getText().toString())) {
                tvRelative.setTextColor(0xFFFF6B00);
                showBorder(R.id.v_selected_relative);
            }
        }

    }

    /**
     * A missing marker view is ignored, not dereferenced.
     */
    private void showBorder(@IdRes int resId) {
        View view = mRootView.findViewById(resId);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

    }

    private void hideBorder(@IdRes int resId) {
        View view = mRootView.findViewById(resId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Maps "01", "02", "03" and "" to the label texts used in initData. Any other value, including
     * null, gives null.
     */
    private String getSelectedText() {
        if ("01".equals(selectedType)) {
            return "我是业主";
        } else if ("02".equals(selectedType)) {
            return "我是租户";
        } else if ("03".equals(selectedType)) {
            return "我是业主亲属";
        } else if ("".equals(selectedType)) {
            return "全部我来付";
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (mOnVisitorInfoListener == null) {
            return;
        }
        // The dialog is dismissed before the listener runs.
        dismiss();
        if (v.getId() == R.id.ll_all) {//全部我来付
            mOnVisitorInfoListener.callBack(((TextView) mRootView.findViewById(R.id.tv_all)).getText().toString());
        } else if (v.getId() == R.id.ll_owner) {
            mOnVisitorInfoListener.callBack(((TextView) mRootView.findViewById(R.id.tv_owner)).getText().toString());
        } else if (v.getId() == R.id.ll_tenant) {
            mOnVisitorInfoListener.callBack(((TextView) mRootView.findViewById(R.id.tv_tenant)).getText().toString());
        } else if (v.getId() == R.id.ll_relative) {
            mOnVisitorInfoListener.callBack(((TextView) mRootView.findViewById(R.id.tv_relative)).getText().toString());
        }
    }

    public void setChoseRelationTypeListener(ChoseRelationTypeListener listener) {
        this.mOnVisitorInfoListener = listener;
    }

    /**
     * callBack receives the tapped row's label, e.g. 我是租户, not a type code such as "02".
     */
    public interface ChoseRelationTypeListener {
        void callBack(String isProp);
    }
}
