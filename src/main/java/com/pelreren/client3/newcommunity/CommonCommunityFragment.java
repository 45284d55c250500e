/*
 * Hosts a web page inside a fragment, handing view setup, URL loading and lifecycle events to a
 * PelreRenH5BaseModel. initView inflates the layout and builds the model; initEvent then loads
 * url, and reload loads it again. url starts as a server page and is replaced by the constructor
 * argument. It is replaced again in onCreate by the "url" argument when one is present.
 */
package com.pelreren.client3.newcommunity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelreren.base.BaseFragment;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5BaseModel;
import com.pelreren.lib3.config.CommonLibConfig;

/**
 * Shows a web page through PelreRenH5BaseModel. Lifecycle calls are forwarded only once initView
 * has created the model.
 */
public class CommonCommunityFragment extends BaseFragment {
    PelreRenH5BaseModel pelreRenH5BaseModel;
    boolean flag = false;

    public CommonCommunityFragment() {

    }

    /**
     * Default page, used when neither the constructor nor the arguments supply a url.
     */
    private String url = CommonLibConfig.SERVER_URL + "gshop/enjoyMall/enjoymall.html";

    /**
     * newInstance also puts the url into the arguments; an instance recreated through the
     * no-argument constructor reads it back in onCreate.
     */
    public CommonCommunityFragment(String url) {
        this.url = url;
    }

    public static CommonCommunityFragment newInstance(String url) {
        CommonCommunityFragment fragment = new CommonCommunityFragment(url);
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A missing or null "url" argument keeps the current value rather than clearing it.
        if (args != null && args.getString("url") != null) {
            url = args.getString("url");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pelreRenH5BaseModel != null) {
            pelreRenH5BaseModel.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Adds the current url to the restored bundle before the model reads it in onCreate; a
            // null bundle is passed on as null.
            savedInstanceState.putString("url", url);
        }
        if (pelreRenH5BaseModel != null) {
            pelreRenH5BaseModel.onCreate(savedInstanceState);
        }


    }

    @Override
    public void initData() {

    }

    @Override
    public View initView() {
        mRootView = View.inflate(mContext, R.layout.fragment_mall_layout, null);
        // The common title bar is hidden but is still used to colour the status bar.
        View view = mRootView.findViewById(R.id.layout_common_bar);
        view.setVisibility(View.GONE);
        setStatusBarColorViaTitleBar(mRootView.findViewById(R.id.layout_common_bar));
        // The model takes the inflated root view, so it can only be built after inflation.
        pelreRenH5BaseModel = new PelreRenH5BaseModel(this, loadingDialog, mRootView);
        pelreRenH5BaseModel.initView();
        return mRootView;
    }
    /**
     * Loads url again; does nothing until initView has created the model.
     */
    public void reload() {
        if (pelreRenH5BaseModel != null) {
            pelreRenH5BaseModel.loadUrl(url);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        if (pelreRenH5BaseModel != null) {
            pelreRenH5BaseModel.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != pelreRenH5BaseModel) {
            pelreRenH5BaseModel.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pelreRenH5BaseModel != null) {
            pelreRenH5BaseModel.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pelreRenH5BaseModel != null) {
            pelreRenH5BaseModel.onPause();
        }
    }

}
