/*
 * Fragment base that loads data once its view exists and it is marked visible to the user.
 * onCreateView inflates and binds the layout, runs initView and initListener, sets isInit and
 * checks visibility; setUserVisibleHint repeats the check. initData runs on every check that finds
 * the fragment visible, not only the first. isLoad only decides whether stopLoad is called when
 * the fragment becomes hidden.
 */
package com.pelreren.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.SelletorApplication;
import com.gyf.barlibrary.ImmersionBar;

public abstract class LazyLoadFragment extends Fragment {

    // 标志位，标志Fragment已经初始化完成。
    protected boolean isInit = false;
    // 是否已加载过数据
    protected boolean isLoad = false;
    protected View mRootView;

    protected Context mContext;
    /**
     * Static and not final, so a change here applies to every subclass, including
     * BaseListFragment's load-more check.
     */
    protected static int PAGE_SIZE = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from XML are not
        // applied.
        mRootView = inflater.inflate(getLayoutResID(), null);
        ButterKnife.bind(this, mRootView);
        initView();
        initListener();
        isInit = true;
        /**初始化的时候去加载数据**/
        isCanLoadData();
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * 视图已初始化且可见时加载数据，不可见时停止加载
     **/
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint()) {
            initData();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    protected void stopLoad() {

    }

    public abstract int getLayoutResID();

    public abstract void initView();

    public void initListener() {

    }

    public abstract void initData();

    protected void setStatusBarColorViaTitleBar(View barView) {
        ImmersionBar.setTitleBar(getActivity(), barView);
    }

    public void showToast(String msg) {
        ShadowToast.show(Toast.makeText(SelletorApplication.Instance(), msg, Toast.LENGTH_SHORT));
    }

    public void showToast(String msg, int code) {
        // -10001, -10086 and any other code all show msg; only -6 shows nothing.
        if (code == -10001) {
            showToast(msg);
        } else if (code == -10086) {
            showToast(msg);
        } else if (code == -6) {
            // 不提示
        } else {
            ShadowToast.show(Toast.makeText(SelletorApplication.Instance(), msg, Toast.LENGTH_SHORT));
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the root view from any parent it still has when the view is destroyed.
        if (null != mRootView) {
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        // Reset so visibility changes after the view is gone do not call initData until
        // onCreateView runs again.
        isInit = false;
        super.onDestroyView();
    }

}
