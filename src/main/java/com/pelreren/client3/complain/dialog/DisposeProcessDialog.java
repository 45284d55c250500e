/*
 * Lists a complaint's handling steps in a dialog with a cancel button. The caller creates it with
 * newInstance, passes the steps through setList and shows it. The initData override then builds
 * the adapter over that list. Each row shows the time, a status label from
 * ComplainListActivity.getStatus, a description, and either a status icon or a picture. A rated
 * step also shows a score and the evaluation text.
 */
package com.pelreren.client3.complain.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.pelreren.client3.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.complain.ComplainListActivity;
import com.pelreren.client3.complain.model.ProcessResult;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.RatingBarView;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the dialog fragment in com.pelreren.base, not the BaseDialogFragment in this package.
 */
public class DisposeProcessDialog extends com.pelreren.base.BaseDialogFragment {


    @BindView(R.id.rv_process)
    RecyclerView rvProcess;

    private ComAdapter<ProcessResult.ResultBean> adapter;

    /**
     * Starts empty, so a dialog shown without a setList call lists nothing.
     */
    private List<ProcessResult.ResultBean> list=new ArrayList<>();
    public static DisposeProcessDialog newInstance() {
        Bundle args = new Bundle();
        DisposeProcessDialog fragment = new DisposeProcessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before initData. The adapter keeps the list reference it was built with, so a
     * later call only replaces this field.
     */
    public void setList(List<ProcessResult.ResultBean> list) {
        this.list = list;
    }

    @Override
    public void initData() {
        rvProcess.setLayoutManager(new LinearLayoutManager(getActivity()));
        getAdapter();
        rvProcess.setAdapter(adapter);

    }

    private void getAdapter() {
        adapter = new ComAdapter<ProcessResult.ResultBean>(getActivity(), R.layout.item_process, list) {
            @Override
            public void convert(ComHolder komHolder, ProcessResult.ResultBean bean) {
                komHolder.setText(R.id.tv_time, bean.getCreateDate());
                komHolder.setText(R.id.tv_status, getStatus(bean.getStatus()));
                komHolder.setText(R.id.tv_des, bean.getProcessContent());
                // getStatus must be non-null, since equals is called on it. Codes 01 and 02 have
                // their own icons, and 08, 09 and 10 share ic_travel_add.
                if (bean.getStatus().equals("01")) {
                    komHolder.setImageView(R.id.iv_point, R.mipmap.ic_travel_bx);
                } else if (bean.getStatus().equals("02")) {
                    komHolder.setImageView(R.id.iv_point, R.mipmap.ic_travel_dz);
                }else if (bean.getStatus().equals("08")){
                    komHolder.setImageView(R.id.iv_point,R.mipmap.ic_travel_add);
                } else if (bean.getStatus().equals("09")){
                    komHolder.setImageView(R.id.iv_point,R.mipmap.ic_travel_add);
                }
                else if (bean.getStatus().equals("10")){
                    komHolder.setImageView(R.id.iv_point,R.mipmap.ic_travel_add);
                }
                else{
                    // Any other code loads the step's deal picture into the point view instead,
                    // showing ic_default_bg_small while it loads and if it fails.
                    ImageLoader.with(getActivity())
                            .placeholder(R.mipmap.ic_default_bg_small)
                            .error(R.mipmap.ic_default_bg_small)
                            .url(StringUtil.checkUrlProfix(bean.getDealPicture()))
                            .into(komHolder.getView(R.id.iv_point));
                }
                // Example: status "06" with an evaluation whose score is "4.5" shows a rating of
                // 4.5 and replaces tv_des with the evaluation content. Because 06 has no fixed
                // icon, the deal picture loads as well. The score must parse as a float.
                if (bean.getStatus().equals("06")&&bean.getComplaintEvaluate()!=null){
                    komHolder.setVisiable(R.id.rb_evaluate,View.VISIBLE);
                    RatingBarView ratingBarView=komHolder.getView(R.id.rb_evaluate);
                    ratingBarView.setMark(Float.parseFloat(bean.getComplaintEvaluate().getScore()));
                    komHolder.setText(R.id.tv_des, bean.getComplaintEvaluate().getContent());
                }else {
                    // Set on every bind because RecyclerView reuses rows, and an earlier bind may
                    // have made the rating visible.
                    komHolder.setVisiable(R.id.rb_evaluate,View.GONE);
                }

            }

        };
    }
    private String getStatus(String status){
       return  ComplainListActivity.getStatus(status);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_dispose_process;
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
      dismiss();
    }
    /**
     * Returns Gravity.BOTTOM as the gravity value the superclass asks for.
     */
    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override

    public int setWindowAnimations() {
        return R.style.dialog_animation2;
    }
}
