/*
 * Base fragment for community screens whose initView returns no view. onActivityCreated calls the
 * empty initFirstFragmentData hook before BaseFragment's own onActivityCreated runs, so subclass
 * loading starts first.
 */
package com.pelreren.client3.newcommunity.model;

import android.os.Bundle;
import android.view.View;

import com.pelreren.base.BaseFragment;

public class BsaeCommunityFragment extends BaseFragment {

    @Override
    public View initView() {
        return null;
    }

    // 供子类加载首屏数据，在 onActivityCreated 中调用
    public void initFirstFragmentData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        initFirstFragmentData();
        super.onActivityCreated(savedInstanceState);
    }
}
