/*
 * Base fragment that builds its view once and reuses it. The subclass layout is wrapped in a
 * FrameLayout together with an empty-state layer that is inflated only when needed. Calls for
 * loading dialogs, toasts, sign-out and location permissions are passed on to the hosting
 * BaseActivity. onCreateView builds the tree only while mRootView is null: it binds views, reads
 * the app user info, then calls initView, initListener and initData in that order, so these hooks
 * run once per fragment instance, not each time the view is recreated. Later calls detach the
 * cached root from any old parent and return it. Each forwarder returns without effect when no
 * activity is attached and casts the host to BaseActivity.
 */
package com.pelreren.iehp.smart.shkit.base;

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

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.autosize.AutoSizeConfig;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.tencent.mmkv.MMKV;

/**
 * 可以自行拓展
 */


public abstract class BaseFragment extends Fragment {

    /**
     * The empty-state views stay null until setEmpty is first called with isEmpty true, which
     * inflates the stub and fills them in.
     */
    public LinearLayout llEmpty;
    public ImageView ivEmptyIcon;
    public TextView tvEmptyTip;
    public TextView tvEmptyTip2;
    public TextView tvRefresh;
    /**
     * Set to null once it has been inflated, which also marks that inflation as done.
     */
    private ViewStub emptyLayoutViewStub;
    /**
     * Filled in onCreateView only on the first build of the view tree.
     */
    public AppUserInfoBean.DataBean userInfo;

    protected Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public void onResume() {
        // Runs on every resume, before super.onResume, so the font-scale settings are set again
        // each time the fragment comes to the front.
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeConfig.getInstance().setPrivateFontScale(0);//防止字体随着系统字号而变大变小
        super.onResume();

    }

    /**
     * The cached root outlives view destruction; because it stays non-null, the null check in
     * onCreateView skips rebuilding and re-running the init hooks.
     */
    protected FrameLayout mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == mRootView) {
            mRootView = new FrameLayout(getActivity());
            // Times how long the subclass content takes to build and logs the result in
            // milliseconds.
            long startTime = System.currentTimeMillis();
            View view = setContent(inflater, container, savedInstanceState);
            LogUtil.e("f fragment inflate " + (System.currentTimeMillis() - startTime));
            mRootView.addView(view);
            // The stub is added after the content, so once inflated the match-parent empty layer
            // lies over the content in the FrameLayout.
            emptyLayoutViewStub = new ViewStub(getContext());
            emptyLayoutViewStub.setLayoutResource(R.layout.layout_fragment_empty);
            emptyLayoutViewStub.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRootView.addView(emptyLayoutViewStub);
            // Binding the wrapper root lets @BindView fields find views inside the subclass
            // content; no Unbinder is kept.
            ButterKnife.bind(this, mRootView);
            userInfo = SHUIKitImpl.getInstance().getAppUserInfo();
            initView();
            initListener();
            // initData runs inside onCreateView, only on the first build, and before onResume.
            initData();
        }

        //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    /**
     * Subclasses can override this to supply their own content view; by default getLayoutID is
     * inflated with attachToRoot false, and the caller then adds the view to the FrameLayout.
     */
    public View setContent(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutID(), container, false);
    }

    public abstract int getLayoutID();

    /**
     * Uses getActivity as the context and starter, so it needs an attached fragment.
     */
    public void start(Class activity) {
        getActivity().startActivity(new Intent(getActivity(), activity));
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    public void onDestroyView() {
        // Detaching the cached root here lets the next onCreateView add the same view to a new
        // container.
        if (mRootView != null && mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        super.onDestroyView();
    }


    public boolean isOnline() {
        // Reads the "isonline" flag from the default MMKV store; it counts as online when the key
        // was never written.
        return MMKV.defaultMMKV().getBoolean("isonline", true);
    }

    public void signOutView(String text) {
        // The same pattern repeats in each forwarder below: cast the host to BaseActivity, drop
        // the call if the fragment is detached, otherwise delegate.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.signOutView(text);
    }

    public void setIsNeedShowLoadingDialog(boolean isNeedShowLoadingDialog) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        // Writes the activity's public field directly rather than going through a setter.
        activity.isNeedShowLoadingDialog = isNeedShowLoadingDialog;
    }

    protected void showLoadingDialog() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.showLoadingDialog();
    }

    protected void postShowLoadingDialog() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.postShowLoadingDialog();
    }

    protected void dismissLoadingDialog() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.dismissLoadingDialog();
    }

    public void setNeedShowToast(boolean needShowToast) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.setNeedShowToast(needShowToast);
    }


    /**
     * @param isEmpty  true isEmpty  false not is empty
     * @param state    空数据类型
     * @param listener 刷新监听
     */
    public void setEmpty(boolean isEmpty, int state, final RefreshInterface listener) {
        // Inflation happens only when isEmpty is true, so hiding before anything was shown leaves
        // llEmpty null, and the else branch's null check covers that.
        initEmptyView(isEmpty);
        if (isEmpty) {
            llEmpty.setVisibility(View.VISIBLE);
            // Each state code sets an icon and tip text and decides whether the action button
            // shows: 0 (network, refresh), 2 (add family) and 3 (add device) show it; 1, 4, 5, 6
            // and 7 hide it; 17 and 18 also make the background transparent. Any other code leaves
            // every view as the previous call set it.
            switch (state) {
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
                    ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_device_list);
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
                // Views are reused between calls, so anything a case does not set keeps its
                // earlier value; for example tvEmptyTip2 stays visible and the background stays
                // transparent on later calls with other states.
                case 17:
                    tvRefresh.setVisibility(View.GONE);
                    tvEmptyTip2.setVisibility(View.VISIBLE);
                    tvEmptyTip.setText(getResources().getString(R.string.gsh_no_scene));
                    llEmpty.setBackgroundColor(getResources().getColor(R.color.gsh_color_transparent));
                    ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_scene);
                    tvEmptyTip2.setText(getResources().getString(R.string.gsh_no_scene_tip2));
                    break;
                case 18:
                    tvRefresh.setVisibility(View.GONE);
                    tvEmptyTip.setText(getResources().getString(R.string.gsh_no_recommend_scene));
                    llEmpty.setBackgroundColor(getResources().getColor(R.color.gsh_color_transparent));
                    ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_scene);
                    break;
            }
            // The listener is attached even for states that hide the button; a null listener
            // leaves any listener set by an earlier call in place.
            if (listener != null) {
                tvRefresh.setOnClickListener(v -> listener.refresh());
            }

        } else {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
        }
    }

    private void initEmptyView(boolean isEmpty) {
        // All three checks are needed: not yet inflated, a stub still present, and something to
        // show.
        if (llEmpty == null && emptyLayoutViewStub != null && isEmpty) {
            View inflate = emptyLayoutViewStub.inflate();
            llEmpty = (LinearLayout) inflate;
            ivEmptyIcon = inflate.findViewById(R.id.iv_empty_icon);
            tvEmptyTip = inflate.findViewById(R.id.tv_no_network);
            tvEmptyTip2 = inflate.findViewById(R.id.tv_empty_tip2);
            tvRefresh = inflate.findViewById(R.id.tv_refresh);
            // A ViewStub can be inflated only once, so the reference is dropped and later calls
            // reuse the cached views.
            emptyLayoutViewStub = null;
        }
    }

    protected void requestLocPermission(String requestReason, String... perm) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.requestLocPermission(requestReason, perm);
    }

    protected void onLocPermissionGranted(int requestCode) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.onLocPermissionGranted(requestCode);
    }

    protected void onLocPermissionDenied() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.onLocPermissionDenied();
    }
}
