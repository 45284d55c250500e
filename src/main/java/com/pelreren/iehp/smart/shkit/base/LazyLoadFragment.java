/*
 * Fragment base that waits until the fragment is first visible before it builds its layout and
 * loads data. onCreateView returns only an empty FrameLayout. Visibility changes from
 * setUserVisibleHint, onHiddenChanged, onResume and onPause all go through
 * dispatchUserVisibleHint. On first visibility that method inflates the subclass layout and an
 * empty-state stub, binds views, runs initData, and then calls the resume or pause hooks.
 * currentVisibleState filters out repeated dispatches, and onDestroyView resets the flags so the
 * next view goes through first-visible setup again. Loading dialogs, toasts and sign-out are
 * forwarded to the hosting BaseActivity.
 */
package com.pelreren.iehp.smart.shkit.base;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.autosize.AutoSizeConfig;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.tencent.mmkv.MMKV;

/**
 * 懒加载Fragment的基类
 **/
public abstract class LazyLoadFragment extends Fragment {

    /**
     * Refreshed from SHUIKitImpl on every initMyView call.
     */
    public AppUserInfoBean.DataBean userInfo;
    /**
     * Stays null until setEmpty(true, ...) first inflates the empty stub; ivEmptyIcon, tvEmptyTip
     * and tvRefresh are assigned at the same moment.
     */
    public LinearLayout llEmpty;
    protected Context mContext;
    /**
     * Created once and kept after onDestroyView, so the layout inflated into it is reused by later
     * views.
     */
    protected View mRootView;
    public ImageView ivEmptyIcon;
    public TextView tvEmptyTip;
    public TextView tvRefresh;
    /**
     * Static and non-final, so it is shared by every subclass instance.
     */
    protected static int PAGE_SIZE = 20;
    /**
     * Set to null once inflated, because a ViewStub can be inflated only once.
     */
    private ViewStub emptyLayoutViewStub;
    //是否需要显示dialog
    private boolean isNeedShowLoadingDialog = true;
    /**
     * Set true on each visible dispatch and reset in onDestroyView.
     */
    protected boolean isLoad = false;
    protected boolean mIsFirstVisible = true;
    /**
     * Set in onActivityCreated; setUserVisibleHint ignores calls made before this is true.
     */
    protected boolean isViewCreated = false;
    /**
     * Last state passed to dispatchUserVisibleHint; setUserVisibleHint, onResume and onPause
     * compare against it to skip duplicate dispatches.
     */
    protected boolean currentVisibleState = false;
    /**
     * When true, initData runs only on first visibility (via onFragmentFirstVisible); when false,
     * it runs on every visible dispatch and setUserVisibleHint does nothing.
     */
    protected boolean onlyLoadOneTime = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is built only once per fragment instance and returned again for later views.
        if (mRootView == null) {
            mRootView = new FrameLayout(getContext());
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // Covers a fragment that is already visible when its activity is created, since no hint
        // change would fire then.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    /**
     * 初始化View
     */
    protected void initMyView() {
        // The cast relies on onCreateView having produced a FrameLayout, so a subclass that
        // overrides onCreateView must keep that.
        FrameLayout rootView = (FrameLayout) mRootView;
        // After onDestroyView the root still holds its children, so inflation and binding are
        // skipped while initView and initListener still run again.
        if (rootView.getChildCount() == 0) {
            // Inflated with attachToRoot false and then added, so the layout params from the XML
            // root apply inside the FrameLayout.
            rootView.addView(LayoutInflater.from(getActivity()).inflate(getLayoutID(), rootView, false));
            emptyLayoutViewStub = new ViewStub(getContext());
            emptyLayoutViewStub.setLayoutResource(R.layout.layout_fragment_empty);
            emptyLayoutViewStub.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The stub is added after the content, so once inflated the empty layout draws above
            // it and fills the parent.
            rootView.addView(emptyLayoutViewStub);
            // Binding runs after both children are in place, so annotated views inside the
            // subclass layout resolve.
            ButterKnife.bind(this, mRootView);
        }
        userInfo = SHUIKitImpl.getInstance().getAppUserInfo();
        initView();
        initListener();
    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化监听器
     */
    public void initListener() {
    }

    /**
     * 初始化布局
     */
    public abstract void initView();

    /**
     * 获取布局ID
     */
    public abstract int getLayoutID();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both guards must pass: the view is ready and onlyLoadOneTime is true.
        if (isViewCreated) {
            if (onlyLoadOneTime) {
                // A dispatch happens only when the hint differs from currentVisibleState, e.g.
                // true,true dispatches once.
                if (isVisibleToUser && !currentVisibleState) {
                    dispatchUserVisibleHint(true);
                } else if (!isVisibleToUser && currentVisibleState) {
                    dispatchUserVisibleHint(false);
                }
            }
        }
    }

    /**
     * 根据mmkv  判断当先app是否为在线模式
     *
     * @return ture 在线模式
     */
    public boolean isOnline() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Defaults to online when the key has never been written.
        return mmkv.getBoolean("isonline", true);
    }

    /**
     * 退出当前登录账号
     */
    public void signOutView(String tip) {
        // The host must be a BaseActivity or the cast throws; a detached fragment (null activity)
        // returns without doing anything, and the same holds for the helpers below.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) return;
        activity.signOutView(tip);
    }

    public void setIsNeedShowLoadingDialog(boolean bol) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) return;
        // Writes the field on the host directly, so the setting applies to the whole activity.
        activity.isNeedShowLoadingDialog = bol;
    }

    protected void showLoadingDialog() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) return;
        activity.showLoadingDialog();
    }

    protected void dismissLoadingDialog() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) return;
        activity.dismissLoadingDialog();
    }

    public void setNeedShowToast(boolean bol) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) return;
        activity.setNeedShowToast(bol);
    }

    /**
     * 空页面通用接口
     *
     * @param isEmpty 是否展示空页面
     * @param type    每个type对应展示的样式
     * @param manager 可为null
     */
    public void setEmpty(boolean isEmpty, int type, RefreshInterface manager) {
        //当空布局为null并且需要展示的时候
        initEmptyView(isEmpty);

        // Requires initMyView to have run, since the stub that supplies llEmpty only exists after
        // that. Example: type 1 shows the search icon and tip and hides the refresh button. A type
        // outside 0 to 7 shows the layout with whatever icon and text it last had.
        if (isEmpty) {
            llEmpty.setVisibility(View.VISIBLE);
            switch (type) {
                case 0:
                    ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_no_data);
                    tvEmptyTip.setText(getResources().getString(R.string.gsh_net_not_good));
                    tvRefresh.setVisibility(View.VISIBLE);
                    tvRefresh.setText(getResources().getString(R.string.gsh_refresh));

                    break;
                case 1:
                    ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_search);
                    tvEmptyTip.setText(getResources().getString(R.string.gsh_no_search_result));
                    tvRefresh.setVisibility(View.GONE);

                    break;
                case 2:
                    ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_family);
                    tvEmptyTip.setText(getResources().getString(R.string.gsh_no_family));
                    tvRefresh.setVisibility(View.VISIBLE);
                    tvRefresh.setText(getResources().getString(R.string.gsh_add_family));
                    break;
                case 3:
                    ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_device);
                    tvEmptyTip.setText(getResources().getString(R.string.gsh_no_device_in_room));
                    tvRefresh.setVisibility(View.VISIBLE);
                    tvRefresh.setText(getResources().getString(R.string.gsh_add_device));
                    break;
                case 4:
                    ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_collection);
                    tvEmptyTip.setText(getResources().getString(R.string.gsh_no_collection_yet));
                    tvRefresh.setVisibility(View.GONE);
                    break;
                case 5:
                    ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_no_device);
                    tvEmptyTip.setText(getResources().getString(R.string.gsh_no_device));
                    tvRefresh.setVisibility(View.GONE);
                    break;
                case 6:
                    ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_record);
                    tvEmptyTip.setText(getResources().getString(R.string.gsh_no_record));
                    tvRefresh.setVisibility(View.GONE);
                    break;
                case 7:
                    ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_message);
                    tvEmptyTip.setText(getResources().getString(R.string.gsh_no_message));
                    tvRefresh.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // With a null manager, any listener set by an earlier call stays attached.
            if (manager != null) {
                tvRefresh.setOnClickListener(v -> manager.refresh());
            }
        } else if (llEmpty != null) {
            // Before the stub has been inflated there is nothing to hide, so the call does
            // nothing.
            llEmpty.setVisibility(View.GONE);
        }
    }

    private void initEmptyView(boolean isEmpty) {
        // Inflates only on the first call that needs the empty layout; later calls find llEmpty
        // set and skip.
        if (llEmpty == null && emptyLayoutViewStub != null && isEmpty) {
            llEmpty = (LinearLayout) emptyLayoutViewStub.inflate();
            ivEmptyIcon = llEmpty.findViewById(R.id.iv_empty_icon);
            tvEmptyTip = llEmpty.findViewById(R.id.tv_no_network);
            tvRefresh = llEmpty.findViewById(R.id.tv_refresh);
            // An inflated ViewStub replaces itself in the parent and cannot be inflated again, so
            // the reference is dropped.
            emptyLayoutViewStub = null;
        }
    }

    private void dispatchUserVisibleHint(boolean visible) {
        // AutoSize font settings are applied on every dispatch, visible or not.
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeConfig.getInstance().setPrivateFontScale(0F);
        currentVisibleState = visible;
        // When onlyLoadOneTime is false, initData also runs on every visible dispatch.
        if (visible) {
            isLoad = true;
            // Read before the first load, since a subclass may clear onlyLoadOneTime in initData.
            boolean loadEveryTime = !onlyLoadOneTime;
            // With onlyLoadOneTime true, the first visible dispatch runs initMyView, then initData
            // through onFragmentFirstVisible, then onFragmentResume; later ones run only
            // onFragmentResume. With false, each visible dispatch runs initData and then
            // onFragmentResume.
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                initMyView();
                onFragmentFirstVisible();
            }
            if (loadEveryTime) {
                initData();
            }
            onFragmentResume();
        } else {
            onFragmentPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlike the other callers, this does not check currentVisibleState or the user-visible
        // hint before dispatching.
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // First visibility is handled by onActivityCreated, so this only re-dispatches after the
        // view has already been built.
        if (!mIsFirstVisible) {
            if (!isHidden() && !currentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause hook fires only if the fragment was last dispatched as visible.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting these makes the next onActivityCreated and dispatch go through first-visible
        // setup again, while the kept mRootView skips reinflation.
        isViewCreated = false;
        mIsFirstVisible = true;
        isLoad = false;
    }

    /**
     * fragment第一次对用户可见时初始化
     */
    protected void onFragmentFirstVisible() {
        // When onlyLoadOneTime is false, dispatchUserVisibleHint calls initData instead, so it is
        // not run twice.
        if (onlyLoadOneTime) {
            initData();
        }
    }

    /**
     * fragment重新对用户可见时调用
     */
    protected void onFragmentResume() {

    }

    /**
     * fragment对用户不可见时调用
     */
    protected void onFragmentPause() {

    }

    /**
     * The fragment must be attached, since getActivity() supplies both the Intent context and the
     * starter.
     */
    public void start(Class clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        getActivity().startActivity(intent);
    }


}
