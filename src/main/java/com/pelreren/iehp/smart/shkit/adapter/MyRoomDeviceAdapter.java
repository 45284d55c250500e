/*
 * Backs a RecyclerView for one room screen by drawing each entry of a single Device list as a
 * device card, a banner carousel, a scene tile, an empty placeholder or a load-error placeholder,
 * chosen by that Device's own view type. Scene and banner data come from separate lists set
 * through setters, which do not notify, so callers must refresh the adapter afterwards. Tapping a
 * scene tile runs the scene over the WebSocket manager or over SceneService, depending on the
 * online-mode flag. It plays a looping animation, swaps it for a success or failure animation, and
 * hides the overlay a second later. Drag moves arrive through onMove, which reorders the shared
 * list, notifies the view (deferred while layout is being computed) and reports the sort to the
 * long-click listener.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.AddDeviceActivity;
import com.pelreren.iehp.smart.shkit.adapter.callback.HomeDragItemTouchHelperCallBack;
import com.pelreren.iehp.smart.shkit.fragments.RoomFragment;
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shkit.util.CustomPopupWindow;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.PopupWindowUtils;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.banner.Banner;
import com.pelreren.iehp.smart.shkit.view.banner.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.virtual.DeviceVirtualExperienceActivity;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.CommonBanner;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.ScenariosBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.service.SceneService;

import java.util.ArrayList;
import java.util.List;

public class MyRoomDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HomeDragItemTouchHelperCallBack.ItemMoveListener {

    /**
     * View types read from each Device's getItemViewType. onCreateViewHolder gives BANNER,
     * SCENARIO, EMPTY and DEVICE_ERROR their own holders. Every other value, VIRTUAL and DEVICE
     * included, falls to DeviceListViewHolder.
     */
    public static final int ITEM_TYPE_VIRTUAL = -1;

    public static final int ITEM_TYPE_DEVICE = 0;

    public static final int ITEM_TYPE_BANNER = 1;

    public static final int ITEM_TYPE_SCENARIO = 2;
    public static final int ITEM_TYPE_EMPTY = 3;

    public static final int ITEM_TYPE_DEVICE_ERROR = 4;

    /**
     * The single source of rows: item count and view type both come from it, so banner, scene and
     * placeholder rows are also Device entries. A non-null list passed to the constructor is
     * stored as is, so the caller and onMove work on the same list object.
     */
    private List<Device> mData = new ArrayList<>();
    /**
     * Indexed by adapter position in setSceneItemData, so scene rows are expected at mData
     * positions 0 to size minus 1.
     */
    private List<ScenariosBean> mScenarioList = new ArrayList<>();
    private List<CommonBanner> mBannerList = new ArrayList<>();

    public OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private Context mContext;
    /**
     * Used as the row height for both the empty and the device-error rows; it stays 0 until
     * setEmptyViewHeight is called.
     */
    private int mEmptyViewHeight;
    /**
     * Room ids -1 and -2 get special handling in setEmptyData and setDeviceData, and only -1 shows
     * room names on device cards.
     */
    private long mRoomId;
    private RecyclerView mRecyclerView;
    private LayoutInflater mInflater;
    /**
     * Holds at most one popup, because showScenePopupWindow dismisses any showing one before
     * creating the next.
     */
    private CustomPopupWindow mPopupWindow;
    private RoomFragment newRoomFragment;
    private CancelCommonSceneListener cancelCommonSceneListener;
    /**
     * Compared against 5 in setEmptyData to decide whether the virtual-experience entry is shown.
     */
    private int familyDeviceCount;

    /**
     * A null device list leaves the empty ArrayList in place, so the adapter shows zero rows
     * instead of failing on size().
     */
    public MyRoomDeviceAdapter(Context mContext, List<Device> deviceList, long roomId, RecyclerView mRecyclerView, RoomFragment fragment) {
        this.mContext = mContext;
        if (null != deviceList) {
            this.mData = deviceList;
        }
        this.mRoomId = roomId;
        this.mRecyclerView = mRecyclerView;
        this.newRoomFragment = fragment;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setEmptyViewHeight(int height) {
        this.mEmptyViewHeight = height;
    }

    public void setFamilyDeviceCount(int deviceCount) {
        familyDeviceCount = deviceCount;
    }

    /**
     * Copies the entries, so later changes to the caller's list are not seen; passing null makes
     * ArrayList.addAll throw.
     */
    public void setScenarioList(List<ScenariosBean> scenariosBeans) {
        mScenarioList.clear();
        mScenarioList.addAll(scenariosBeans);
    }

    /**
     * Copies like setScenarioList; the banner row reads this list only when it is bound.
     */
    public void setBannerList(List<CommonBanner> bannerList) {
        mBannerList.clear();
        mBannerList.addAll(bannerList);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the Device, so a row's layout can change only when its entry's type changes
        // and the adapter is notified.
        return mData.get(position).getItemViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_BANNER) {
            View view = mInflater.inflate(R.layout.at_item_home_banner, parent, false);
            return new ADBannerViewHolder(view);
        } else if (viewType == ITEM_TYPE_SCENARIO) {
            View view = mInflater.inflate(R.layout.at_item_scene_view, parent, false);
            return new SceneItemViewHolder(view);
        } else if (viewType == ITEM_TYPE_EMPTY) {
            View view = mInflater.inflate(R.layout.at_item_home_no_data, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == ITEM_TYPE_DEVICE_ERROR) {
            View view = mInflater.inflate(R.layout.at_item_device_error, parent, false);
            return new DeviceErrorViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.at_item_device_content, parent, false);
            return new DeviceListViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The Device is fetched for every row, but only device cards use it; the holder's class
        // decides which binder runs.
        Device device = mData.get(position);
        if (holder instanceof DeviceListViewHolder) {
            setDeviceData((DeviceListViewHolder) holder, device);
        } else if (holder instanceof ADBannerViewHolder) {
            setADBannerData((ADBannerViewHolder) holder);
        } else if (holder instanceof SceneItemViewHolder) {
            setSceneItemData((SceneItemViewHolder) holder, position);
        } else if (holder instanceof EmptyViewHolder) {
            setEmptyData((EmptyViewHolder) holder);
        } else if (holder instanceof DeviceErrorViewHolder) {
            setDeviceErrorData((DeviceErrorViewHolder) holder);
        }
    }

    /**
     * Rebuilds the URL list in mBannerList order on each bind, so a page index matches a banner
     * index. For example, with three banners, tapping page 1 opens mBannerList.get(1)'s content,
     * and only when that content starts with "http".
     */
    private void setADBannerData(ADBannerViewHolder homeBannerViewHolder) {
        homeBannerViewHolder.ad_banner.setCurrentItem(0);
        List<String> mBannerImagesUrlList = new ArrayList<>();
        for (int i = 0; i < mBannerList.size(); i++) {
            mBannerImagesUrlList.add(mBannerList.get(i).getPicUrl());
        }
        // The cast to String holds because every path handed to update is a getPicUrl result.
        homeBannerViewHolder.ad_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                com.android.pelreren.iehp.imageloader.loader.ImageLoader.with(context).url((String) path).placeholder(R.drawable.at_banner_placeholder).error(R.drawable.at_banner_placeholder).into(imageView);
            }
        });

        homeBannerViewHolder.ad_banner.setOnBannerListener(position -> {
            if (!TextUtils.isEmpty(mBannerList.get(position).getContent()) && mBannerList.get(position).getContent().startsWith("http")) {
                SmartHomeH5Activity.actionStart(mContext, mBannerList.get(position).getContent());
            }
        });

        // Called last so the banner already has its loader and click listener when it starts
        // showing the new images.
        homeBannerViewHolder.ad_banner.update(mBannerImagesUrlList);
    }

    /**
     * Worked case for the device-name rule: with 3 scenes and 10 rows, position 2 is the last
     * scene, is even and is below 9, so the tile shows mData.get(3)'s device name. Positions 0 and
     * 1 get empty text. With 2 scenes, the last position is 1, which is odd, so it is cleared too.
     */
    private void setSceneItemData(SceneItemViewHolder sceneItemViewHolder, int position) {
        sceneItemViewHolder.tvTitle.setText(mScenarioList.get(position).getScenarioName());
        if (position == mScenarioList.size() - 1 && position % 2 == 0 && position < mData.size() - 1) {
            Device device = mData.get(position + 1);
            sceneItemViewHolder.tvDeviceName.setText(device.getDeviceName());
        } else {
            sceneItemViewHolder.tvDeviceName.setText("");
        }
        com.android.pelreren.iehp.imageloader.loader.ImageLoader.with(mContext).url(mScenarioList.get(position).getBackgroundUrl()).into(sceneItemViewHolder.imgBg);
        // The lambdas capture the position from bind time; a rebind replaces them, so a tap uses
        // the scene that was shown when the row was last bound.
        sceneItemViewHolder.imgBg.setOnClickListener(v -> startLoadingAnimation(mScenarioList.get(position).getScenarioId(), sceneItemViewHolder.rlExecScene, sceneItemViewHolder.sceneAnimationView, sceneItemViewHolder));
        // The menu callback ignores the item number it gets and always hands this tile's scene to
        // the cancel listener, if one is set.
        sceneItemViewHolder.imgMore.setOnClickListener(v -> showScenePopupWindow(v, v.getContext(), true,
                i -> {
                    if (null != cancelCommonSceneListener) {
                        cancelCommonSceneListener.onCancel(mScenarioList.get(position));
                    }
                }));
        sceneItemViewHolder.imgMore.setVisibility(View.VISIBLE);
    }

    /**
     * The overlay's visibility works as a busy flag: while it is VISIBLE, taps return here, so a
     * scene is not executed twice. It is hidden again only by the delayed task in
     * setAnimationViewJson. A repeat count of -1 loops the loading animation until a result
     * arrives.
     */
    private void startLoadingAnimation(long scenarioId, RelativeLayout rl_exec_scene, LottieAnimationView sceneAnimationView, SceneItemViewHolder sceneItemViewHolder) {
        if (rl_exec_scene.getVisibility() == View.VISIBLE) {
            return;
        }
        rl_exec_scene.setEnabled(false);
        rl_exec_scene.setVisibility(View.VISIBLE);
        sceneAnimationView.setProgress(0f);
        sceneAnimationView.setAnimation("gsh_scene_exec.json");
        sceneAnimationView.setRepeatCount(-1);
        sceneAnimationView.playAnimation();
        executeScenario(scenarioId, rl_exec_scene, sceneAnimationView, sceneItemViewHolder);
    }

    private void executeScenario(long scenarioId, RelativeLayout rl_exec_scene, LottieAnimationView sceneAnimationView, SceneItemViewHolder sceneItemViewHolder) {
        // Offline mode (flag false) goes through the WebSocket, with the long id narrowed to int
        // and return code 0 meaning success. Online mode calls SceneService with the current
        // family id from the host fragment.
        if (!SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            WsManager.getInstance().setScenesControl((int) scenarioId, new WsManager.WebSocketCallback() {
                @Override
                public void deviceControlCallback(int returnCode, String returnMessage) {
                    if (returnCode == 0) {
                        setAnimationViewJson("gsh_scene_exec_success.json", 0, rl_exec_scene, sceneAnimationView, sceneItemViewHolder);
                    } else {
                        setAnimationViewJson("gsh_scene_exec_fail.json", 0, rl_exec_scene, sceneAnimationView, sceneItemViewHolder);
                    }
                }
            });
        } else {
            SceneService.getInstance().executeScenario(newRoomFragment.userInfo.getCurrentFamilyId(), scenarioId, new BaseCallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    setAnimationViewJson("gsh_scene_exec_success.json", 0, rl_exec_scene, sceneAnimationView, sceneItemViewHolder);
                }

                @Override
                public void onError(Context context, BaseBean baseBean) {
                    setAnimationViewJson("gsh_scene_exec_fail.json", 0, rl_exec_scene, sceneAnimationView, sceneItemViewHolder);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // Codes 29 and 117 hand msg to the fragment's sign-out view, and 100 shows a
                    // toast; every failure path, these included, still ends with the fail
                    // animation.
                    if (errorCode == 29 || (errorCode == 117)) {
                        // 弹出重新登录提示
                        newRoomFragment.signOutView(msg);
                    } else if (errorCode == 100) {
                        ToastUtils.showToastLong(mContext, mContext.getString(R.string.at_scene_control_failed));
                    }
                    setAnimationViewJson("gsh_scene_exec_fail.json", 0, rl_exec_scene, sceneAnimationView, sceneItemViewHolder);
                }
            });
        }
    }

    /**
     * Stops the loading loop, resets progress and sets the new repeat count (0 plays once), then
     * plays the result animation. new Handler() uses the calling thread's Looper, so this must run
     * on a thread that has one. After 1000 ms the task hides the overlay and re-enables it, but
     * only if it is still VISIBLE, so a second scheduled hide does nothing.
     */
    public void setAnimationViewJson(String animationName, int repeatCount, RelativeLayout rl_exec_scene, LottieAnimationView sceneAnimationView, SceneItemViewHolder sceneItemViewHolder) {
        if (sceneAnimationView.isAnimating()) {
            sceneAnimationView.cancelAnimation();
        }
        sceneAnimationView.setProgress(0f);
        sceneAnimationView.setRepeatCount(repeatCount);
        sceneAnimationView.setRenderMode(RenderMode.HARDWARE);
        new Handler().postDelayed(() -> {
            if (rl_exec_scene.getVisibility() == View.VISIBLE) {
                rl_exec_scene.setVisibility(View.GONE);
                rl_exec_scene.setEnabled(true);
                sceneAnimationView.cancelAnimation();
                sceneAnimationView.setProgress(0f);
            }
        }, 1000);
        sceneAnimationView.setAnimation(animationName);
        sceneAnimationView.playAnimation();
    }

    /**
     * Layout params are changed in place: the height comes from mEmptyViewHeight, and 8 dp is
     * converted to pixels for the left, right and bottom margins.
     */
    private void setEmptyData(EmptyViewHolder emptyViewHolder) {
        emptyViewHolder.ll_no_data.setVisibility(View.VISIBLE);
        emptyViewHolder.ll_no_data.getLayoutParams().height = mEmptyViewHeight;
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) emptyViewHolder.ll_no_data.getLayoutParams();
        margins.leftMargin = DisplayUtil.dip2px(mContext, 8);
        margins.rightMargin = DisplayUtil.dip2px(mContext, 8);
        margins.bottomMargin = DisplayUtil.dip2px(mContext, 8);

        emptyViewHolder.iv_no_data.setImageResource(R.drawable.at_device_empty_bg);
        // Both branches hide tv_operate. Only the online family-manager branch puts the add icon
        // beside the description; the other clears it, because the holder may be recycled.
        if (SHUIKitImpl.getInstance().getOnlineModeFlag() && SHUIKitImpl.getInstance().isFamilyManager()) {
            emptyViewHolder.tv_operate.setText("添加设备");
            emptyViewHolder.tv_no_data_desc.setText("点击添加设备开启智能生活");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.at_device_add_icon);
            emptyViewHolder.tv_no_data_desc.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            emptyViewHolder.tv_operate.setVisibility(View.GONE);
        } else {
            emptyViewHolder.tv_no_data_desc.setText("暂无设备");
            emptyViewHolder.tv_operate.setVisibility(View.GONE);
            emptyViewHolder.tv_no_data_desc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Example: room -1 with 3 family devices shows the virtual entry; room -1 with 6 devices,
        // or room 4 with any count, hides it.
        if ((mRoomId == -1 || mRoomId == -2) && familyDeviceCount <= 5) {
            emptyViewHolder.rl_virtual_layout.setVisibility(View.VISIBLE);
        } else {
            emptyViewHolder.rl_virtual_layout.setVisibility(View.GONE);
        }

        emptyViewHolder.rl_virtual_layout.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, DeviceVirtualExperienceActivity.class)));
        emptyViewHolder.tv_operate.setOnClickListener(view -> toAddDevicePage());
        // Tapping anywhere on the placeholder runs the same check in toAddDevicePage, so offline
        // users and non-managers are not navigated anywhere.
        emptyViewHolder.ll_no_data.setOnClickListener(view -> toAddDevicePage());
    }

    private void toAddDevicePage() {
        if (SHUIKitImpl.getInstance().getOnlineModeFlag() && SHUIKitImpl.getInstance().isFamilyManager()) {
            mContext.startActivity(new Intent(mContext, AddDeviceActivity.class));
        }
    }

    private void setDeviceErrorData(DeviceErrorViewHolder deviceErrorViewHolder) {
        // Shares mEmptyViewHeight with the empty row; the refresh tap reloads devices and
        // scenarios through the host fragment.
        deviceErrorViewHolder.ll_device_error.getLayoutParams().height = mEmptyViewHeight;

        deviceErrorViewHolder.tv_refresh_device.setOnClickListener(view -> {
            newRoomFragment.onRefreshRoomDeviceNScenarioClick();
        });
    }

    /**
     * A normal card is drawn unless the room id is -1 or -2 and the device type is -1, which draws
     * the virtual placeholder instead. For example, room 5 with type -1 still gets a normal card.
     * Both branches set all six views and the alpha, because holders are recycled across both
     * kinds of row.
     */
    private void setDeviceData(DeviceListViewHolder deviceListViewHolder, Device device) {
        if ((mRoomId != -1 && mRoomId != -2) || device.getDeviceType() != -1) {
            deviceListViewHolder.tv_device_name.setVisibility(View.VISIBLE);
            deviceListViewHolder.tv_room_name.setVisibility(View.VISIBLE);
            deviceListViewHolder.iv_device_icon.setVisibility(View.VISIBLE);
            deviceListViewHolder.tv_online_status.setVisibility(View.VISIBLE);
            deviceListViewHolder.tv_virtual.setVisibility(View.GONE);
            deviceListViewHolder.iv_virtual_device_icon.setVisibility(View.GONE);

            deviceListViewHolder.tv_device_name.setText(device.getDeviceName());
            // INVISIBLE rather than GONE keeps the card's layout the same whether or not a room
            // name is shown.
            if (!TextUtils.isEmpty(device.getRoomName()) && mRoomId == -1) {
                deviceListViewHolder.tv_room_name.setVisibility(View.VISIBLE);
                deviceListViewHolder.tv_room_name.setText(device.getRoomName());
            } else {
                deviceListViewHolder.tv_room_name.setVisibility(View.INVISIBLE);
            }
            com.android.pelreren.iehp.imageloader.loader.ImageLoader.with(mContext).url(device.getHomePageIcon()).placeholder(R.drawable.at_default_device_bg).error(R.drawable.at_default_device_bg).scale(2).into(deviceListViewHolder.iv_device_icon);

            // Online status 1 gives full opacity and the device status text, with a fixed fallback
            // when that is empty. A null or any other value dims the card to 0.4 and shows the
            // offline text.
            if ((null != device.getOnlineStatus()) && device.getOnlineStatus() == 1) {
                deviceListViewHolder.itemView.setAlpha(1);
                deviceListViewHolder.tv_online_status.setText(TextUtils.isEmpty(device.getDeviceStatus()) ? "在线" : device.getDeviceStatus());
            } else {
                deviceListViewHolder.itemView.setAlpha(0.4f);
                deviceListViewHolder.tv_online_status.setText("离线");
            }
            // SBK devices override the result above: their status line is hidden and they stay
            // fully opaque even when offline.
            deviceListViewHolder.tv_online_status.setVisibility(device.getDeviceType() == DeviceType.SBK ? View.INVISIBLE : View.VISIBLE);
            if (device.getDeviceType() == DeviceType.SBK) {
                deviceListViewHolder.itemView.setAlpha(1);
            }
        } else {
            deviceListViewHolder.tv_device_name.setVisibility(View.INVISIBLE);
            deviceListViewHolder.tv_room_name.setVisibility(View.INVISIBLE);
            deviceListViewHolder.iv_device_icon.setVisibility(View.INVISIBLE);
            deviceListViewHolder.tv_online_status.setVisibility(View.INVISIBLE);
            deviceListViewHolder.tv_virtual.setVisibility(View.VISIBLE);
            deviceListViewHolder.iv_virtual_device_icon.setVisibility(View.VISIBLE);
            deviceListViewHolder.itemView.setAlpha(1);
        }

        deviceListViewHolder.itemView.setOnClickListener(view -> {
            // Only rows whose type is DEVICE forward the tap, so virtual rows bound through this
            // holder ignore it. The position is read at tap time, so it reflects any earlier
            // moves.
            if (null != mOnItemClickListener && device.getItemViewType() == ITEM_TYPE_DEVICE) {
                mOnItemClickListener.onItemClick(deviceListViewHolder.getAdapterPosition());
            }
        });

        deviceListViewHolder.itemView.setOnLongClickListener(view -> {

            if (null != mOnItemLongClickListener && device.getItemViewType() == ITEM_TYPE_DEVICE) {
                mOnItemLongClickListener.onItemLongClick(deviceListViewHolder.getAdapterPosition());
            }
            // The long press is consumed for every row, even when no listener is told.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        if (fromPosition != -1 && toPosition != -1) {
            Device device = mData.get(fromPosition);
            mData.remove(device);
            mData.add(toPosition, device);
        }
        // RecyclerView throws if notified while it computes layout, so the refresh and the sort
        // report are posted to run after the current pass.
        if (mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(() -> {
                notifyDataSetChanged();
                if (null != mOnItemLongClickListener) {
                    mOnItemLongClickListener.onSortListener(true);
                }
            });
        } else {
            notifyDataSetChanged();
            if (null != mOnItemLongClickListener) {
                mOnItemLongClickListener.onSortListener(true);
            }
        }
    }

    @Override
    public void onNoMove() {
        if (null != mOnItemLongClickListener) {
            mOnItemLongClickListener.onSortListener(false);
        }
    }

    /**
     * Inflates the shared popup layout and hides the other three entries and the divider, so only
     * the cancel-common entry remains. That entry dismisses the popup and always reports item 2.
     * The popup is 120 dp wide, is measured before showing, and drops below the anchor shifted 70
     * dp to the left.
     */
    public void showScenePopupWindow(View viewParent, Context context, boolean
            isBackgroundDark, PopupWindowUtils.OnMenuItemClickListener onMenuItemClickListener) {
        dismissPopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.at_pop_window_layout, null);
        ((TextView) view.findViewById(R.id.tv_unCollect)).setVisibility(View.GONE);
        ((View) view.findViewById(R.id.tv_collect)).setVisibility(View.GONE);
        ((View) view.findViewById(R.id.tv_cancel_scene)).setVisibility(View.GONE);
        ((View) view.findViewById(R.id.split_line)).setVisibility(View.GONE);
        TextView cancelCommon = view.findViewById(R.id.tv_cancel_common);
        cancelCommon.setText(R.string.at_label_cancel_common);
        cancelCommon.setOnClickListener(view1 -> {
            dismissPopupWindow();
            onMenuItemClickListener.onMenuItemClick(2);
        });
        mPopupWindow = new CustomPopupWindow(view, (int) context.getResources().getDimension(R.dimen.dp120), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAddMask(isBackgroundDark);
        mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupWindow.showAsDropDown(viewParent, -DisplayUtil.dip2px(context, 70), 0);
    }

    public void dismissPopupWindow() {
        // The reference is cleared only when the popup was showing; a popup that is not showing
        // stays referenced until the next showScenePopupWindow replaces it.
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    public void setCancelCommonSceneListener(CancelCommonSceneListener cancelListener) {
        this.cancelCommonSceneListener = cancelListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public interface CancelCommonSceneListener {
        void onCancel(ScenariosBean scenariosBean);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);

        /**
         * Called with true after every onMove and with false from onNoMove.
         */
        void onSortListener(boolean Sort);
    }

    /**
     * Each holder looks up its child views once per inflated layout, so binding never calls
     * findViewById.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_no_data;
        RelativeLayout rl_virtual_layout;
        ImageView iv_no_data;
        TextView tv_no_data_desc;
        TextView tv_operate;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ll_no_data = itemView.findViewById(R.id.ll_no_data);
            rl_virtual_layout = itemView.findViewById(R.id.rl_virtual_layout);
            iv_no_data = itemView.findViewById(R.id.iv_no_data);
            tv_no_data_desc = itemView.findViewById(R.id.tv_no_data_desc);
            tv_operate = itemView.findViewById(R.id.tv_operate);
        }
    }

    static class DeviceErrorViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_device_error;
        TextView tv_refresh_device;

        public DeviceErrorViewHolder(View itemView) {
            super(itemView);
            ll_device_error = itemView.findViewById(R.id.ll_device_error);
            tv_refresh_device = itemView.findViewById(R.id.tv_refresh_device);
        }
    }

    /**
     * rlExecScene is the overlay whose visibility blocks repeat taps while a scene runs, and
     * sceneAnimationView plays inside it.
     */
    static class SceneItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imgBg;
        TextView tvTitle;
        ImageView imgMore;
        LottieAnimationView sceneAnimationView;
        RelativeLayout rlExecScene;
        TextView tvDeviceName;

        public SceneItemViewHolder(View itemView) {
            super(itemView);
            imgBg = itemView.findViewById(R.id.img_bg);
            tvTitle = itemView.findViewById(R.id.tv_title);
            imgMore = itemView.findViewById(R.id.img_more);
            rlExecScene = itemView.findViewById(R.id.rl_exec_scene);
            sceneAnimationView = itemView.findViewById(R.id.scene_animation_view);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        }
    }

    static class ADBannerViewHolder extends RecyclerView.ViewHolder {
        Banner ad_banner;

        public ADBannerViewHolder(View itemView) {
            super(itemView);
            ad_banner = itemView.findViewById(R.id.ad_banner);
        }
    }

    /**
     * Shared by DEVICE, VIRTUAL and any other unmapped type. The tv_virtual and
     * iv_virtual_device_icon pair is shown only for virtual placeholders, and the other four views
     * only for normal cards.
     */
    static class DeviceListViewHolder extends RecyclerView.ViewHolder {

        TextView tv_virtual;
        ImageView iv_virtual_device_icon;
        TextView tv_device_name;
        TextView tv_online_status;
        ImageView iv_device_icon;
        TextView tv_room_name;

        public DeviceListViewHolder(View itemView) {
            super(itemView);
            tv_virtual = itemView.findViewById(R.id.tv_virtual);
            iv_virtual_device_icon = itemView.findViewById(R.id.iv_virtual_device_icon);
            tv_device_name = itemView.findViewById(R.id.tv_device_name);
            tv_online_status = itemView.findViewById(R.id.tv_online_status);
            iv_device_icon = itemView.findViewById(R.id.iv_device_icon);
            tv_room_name = itemView.findViewById(R.id.tv_room_name);
        }
    }
}
