/*
 * Lazy loading like LazyLoadFragment but without the status-bar helper. initData is called from
 * onCreateView once the view is built and bound, and again from each setUserVisibleHint while the
 * view exists and the fragment is visible. When it becomes hidden after a load, stopLoad is
 * called, which does nothing unless overridden.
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

public abstract class LazyLoadMiniProgramFragment extends Fragment {

    // 标志位，标志Fragment已经初始化完成。
    protected boolean isInit = false;
    // 是否已加载过数据
    protected boolean isLoad = false;
    protected View mRootView;

    protected Context mContext;
    /**
     * Static and not final, so all subclasses share one value; it is separate from the field in
     * LazyLoadFragment.
     */
    protected static int PAGE_SIZE = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutResID(), null);
        ButterKnife.bind(this, mRootView);
        initView();
        initListener();
        // Set only after initView and initListener, so the check below never loads data into an
        // unprepared view.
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


    public void showToast(String msg) {
        ShadowToast.show(Toast.makeText(SelletorApplication.Instance(), msg, Toast.LENGTH_SHORT));
    }

    public void showToast(String msg, int code) {
        // Codes -10001 and -10086 end in the same toast of msg as any other code; -6 is silent.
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
        // Detaches the root from any parent, and isInit then goes false so no load runs without a
        // view.
        if (null != mRootView) {
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        isInit = false;
        super.onDestroyView();
    }

}
