/*
 * Shows an infrared set-top-box remote as a dialog and turns taps on its keys into remote-control
 * requests through KKService. initView picks which keys exist from the remote type and dims or
 * disables them all when the device is offline. initData either reloads the device from the server
 * or uses the passed bean, then marks which keys were learned and shows the link-TV tip. A box
 * whose kkDeviceType is 1 can be linked to a TV remote: the list of candidates is kept in
 * infraredDevices, chosen in a picker, and bound or unbound through updateInfraredDevice, which
 * refreshes the tip and posts a RefreshDeviceEventMsg.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshDeviceEventMsg;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.PopupWindowUtils;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.bean.InfraredDevicesBean;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetInfraredDevicesCallBack;
import com.pelreren.iehp.smart.shlib.http.util.GsonUtil;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.KKService;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Key layouts depend on infraredInfoBean.getRemoteType(): 0 uses a single toggling switch key and
 * sends every key as remote type 1, while any other value shows separate on/off keys and only
 * sends keys listed in the learned-key JSON, as remote type 3.
 */
public class InfraredTvBoxDialogFragment extends BaseInfraredControlDialogFragment {

    private static final int REMOTE_TYPE_STUDY = 1;
    private static final int REMOTE_TYPE_PAIR = 0;
    @BindView(R.id.link_tv_img)
    ImageView linkTvImg;

    @BindView(R.id.link_tv)
    Button linkTv;
    @BindView(R.id.link_tv_layout)
    LinearLayout linkTvLayout;
    @BindView(R.id.key_volume_add)
    Button voiceAddBtn;
    @BindView(R.id.key_volume_subtrack)
    Button voiceSubBtn;
    @BindView(R.id.key_programe_add)
    Button channelAddBtn;
    @BindView(R.id.key_programe_subtrack)
    Button channelSubBtn;
    @BindView(R.id.key_volume_btn)
    Button voiceBtn;
    @BindView(R.id.key_left)
    Button leftBtn;
    @BindView(R.id.key_right)
    Button rightBtn;
    @BindView(R.id.key_up)
    Button upBtn;
    @BindView(R.id.key_down)
    Button downBtn;
    @BindView(R.id.key_ok)
    Button okBtn;
    @BindView(R.id.key_menu)
    Button menuBtn;
    @BindView(R.id.key_back)
    Button keyBackBtn;
    @BindView(R.id.key_home)
    Button homeBtn;
    @BindView(R.id.number_0)
    Button numZeroBtn;
    @BindView(R.id.number_1)
    Button numOneBtn;
    @BindView(R.id.number_2)
    Button numTwoBtn;
    @BindView(R.id.number_3)
    Button numThreeBtn;
    @BindView(R.id.number_4)
    Button numFourBtn;
    @BindView(R.id.number_5)
    Button numFiveBtn;
    @BindView(R.id.number_6)
    Button numSixBtn;
    @BindView(R.id.number_7)
    Button numSevenBtn;
    @BindView(R.id.number_8)
    Button numEightBtn;
    @BindView(R.id.number_9)
    Button numNineBtn;
    @BindView(R.id.switch_btn)
    Button switchBtn;

    @BindView(R.id.num_back)
    Button numBackBtn;
    @BindView(R.id.fl_function_key_layout)
    LinearLayout flFunctionKeyLayout;
    @BindView(R.id.fl_number_key_layout)
    LinearLayout flNumberKeyLayout;
    @BindView(R.id.second_switch_num_key)
    Button switchNumKey;
    @BindView(R.id.switch_on_btn)
    ImageButton switchOnBtn;
    @BindView(R.id.switch_off_btn)
    ImageButton switchOffBtn;

    @BindView(R.id.switch_layout)
    LinearLayout switchLayout;
    @BindView(R.id.switch_on_layout)
    LinearLayout switchOnLayout;
    @BindView(R.id.switch_off_layout)
    LinearLayout switchOffLayout;

    /**
     * Candidate remotes for linking, filled by getInfraredDevicesByPId and read by
     * showLinkTvDialog; a picked position indexes this list, so it must not change while the
     * picker is open.
     */
    private List<InfraredInfoBean> infraredDevices = new ArrayList<>();
    private PopupWindowUtils mPopupWindowUtils = new PopupWindowUtils();
    /**
     * Keys that the offline and learned-key dimming apply to; set in initView, so setButtonStatus
     * needs initView to have run first.
     */
    private View[] views;
    /**
     * Learned key ids parsed from getLearnKeys(); stays null until setButtonStatus parses a
     * non-empty string, and in that case onViewClicked treats every key of a non-zero remote type
     * as unlearned.
     */
    private List<String> keyIds;

    /**
     * The bean travels as a Serializable argument under "infraredInfoBean", so it is rebuilt with
     * the fragment rather than passed by reference.
     */
    public static InfraredTvBoxDialogFragment newInstance(InfraredInfoBean infraredInfoBean) {
        InfraredTvBoxDialogFragment dialogFragment = new InfraredTvBoxDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("infraredInfoBean", infraredInfoBean);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void initView() {
        // Runs before super.initView(), so the base setup and everything below start only after
        // this call returns.
        SHUIKitImpl.getInstance().waitForKooKongInit();
        super.initView();
        // The link-TV row exists only for kkDeviceType 1; every other type hides it, and
        // showLinkTvTip does nothing for them either.
        if (infraredInfoBean.getKkDeviceType() == 1) {
            linkTvLayout.setVisibility(View.VISIBLE);
        } else {
            linkTvLayout.setVisibility(View.GONE);
        }
        // Type 0 shows the combined switch row and hides the on/off rows; any other type does the
        // reverse, so exactly one switch style is visible.
        switchLayout.setVisibility(infraredInfoBean.getRemoteType() == 0 ? View.VISIBLE : View.GONE);
        switchOnLayout.setVisibility(infraredInfoBean.getRemoteType() == 0 ? View.GONE : View.VISIBLE);
        switchOffLayout.setVisibility(infraredInfoBean.getRemoteType() == 0 ? View.GONE : View.VISIBLE);
        if (infraredInfoBean.getRemoteType() == 0) {
            // The type 0 set omits the number keys and includes switchNumKey instead; the other
            // set lists each number key, because that remote's keys are checked one by one against
            // the learned list.
            views = new View[]{linkTvImg, linkTv, switchBtn, menuBtn,
                    voiceBtn, voiceAddBtn, voiceSubBtn, leftBtn, rightBtn, okBtn, upBtn, downBtn,
                    channelSubBtn, channelAddBtn, homeBtn, switchNumKey, keyBackBtn};
        } else {
            views = new View[]{linkTv, switchOnBtn, switchOffBtn,
                    menuBtn, voiceBtn, voiceAddBtn, voiceSubBtn, leftBtn, rightBtn, okBtn, upBtn, downBtn,
                    channelSubBtn, channelAddBtn, homeBtn, keyBackBtn, numZeroBtn, numOneBtn, numTwoBtn, numThreeBtn, numFourBtn,
                    numFiveBtn, numSixBtn, numSevenBtn, numEightBtn,
                    numNineBtn, numBackBtn};
        }
        // When offline every listed key is dimmed to 0.3 alpha and disabled, so no request can be
        // sent from it.
        for (View view : views) {
            view.setAlpha(onlineStatus ? 1f : 0.3f);
            view.setEnabled(onlineStatus);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_fragment_infrared_stbox;
    }

    @Override
    public void initData() {
        // From the home screen the local bean is replaced by server data, and getDeviceInfo's
        // callback then applies learned keys and the tip itself; the branches below cover only the
        // other entry path.
        if (infraredInfoBean.isHomeEnter()) {
            getDeviceInfo();
        }
        if (!infraredInfoBean.isHomeEnter()) {
            if (infraredInfoBean.getKkDeviceType() == 1) {
                // An empty or "0" bound id both mean no TV is linked yet; the box list is fetched
                // up front so a later link tap can open the picker without another request.
                if (TextUtils.isEmpty(infraredInfoBean.getBindRemoteId()) || infraredInfoBean.getBindRemoteId().equalsIgnoreCase("0")) {
                    getInfraredDevicesByPId(TYPE_REQUEST_BOX_LIST);
                }
            }
        }
        if (!infraredInfoBean.isHomeEnter()) {
            showLinkTvTip();
            // Only remotes of type 1 carry learned keys here; type 0 keeps all its keys enabled
            // unless offline.
            if (infraredInfoBean.getRemoteType() == 1) {
                setButtonStatus(infraredInfoBean.getLearnKeys());
            }
        }

    }

    /**
     * Request kinds passed to the server as the last filter argument; the success handler stores
     * results only for the box-list and TV-list kinds.
     */
    private static final int TYPE_REQUEST_BOX_LIST = 0;
    private static final int TYPE_REQUEST_TV_AND_BOX_INFO = 1;
    private static final int TYPE_REQUEST_TV_LIST = 2;

    /**
     * Fetches remotes under the same parent device, passing -1 as a fixed argument. The box-list
     * kind only refills infraredDevices quietly, while the TV-list kind always ends in
     * showLinkTvDialog, whether or not anything came back.
     */
    private void getInfraredDevicesByPId(final int type) {
        showLoadingDialog();
        KKService.getInstance().getInfraredDevicesByPId(userInfo.getCurrentFamilyId(), infraredInfoBean.getAgreementId(),
                infraredInfoBean.getManufacturerId(),
                infraredInfoBean.getParentDeviceSn(), -1, infraredInfoBean.getParentDeviceId(), type,
                new GetInfraredDevicesCallBack() {

                    @Override
                    public void onSuccess(InfraredDevicesBean result) {
                        dismissLoadingDialog();
                        if (result != null && result.getData() != null) {
                            // A non-empty list replaces the cached one completely; a null or empty
                            // result leaves the previous cache as it was.
                            if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                                if (type == TYPE_REQUEST_BOX_LIST) {
                                    infraredDevices.clear();
                                    infraredDevices.addAll(result.getData().getList());
                                } else if (type == TYPE_REQUEST_TV_LIST) {
                                    infraredDevices.clear();
                                    infraredDevices.addAll(result.getData().getList());
                                    showLinkTvDialog();
                                }
                                return;
                            }
                        }

                        // With no TVs returned, the dialog still opens and, seeing an empty list,
                        // offers to go and add a TV instead.
                        if (type == TYPE_REQUEST_TV_LIST) {
                            showLinkTvDialog();
                        }
                    }

                    @Override
                    public void onError(Context context, InfraredDevicesBean result) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        // Only error code 100 produces the network toast; every other failure just
                        // closes the loading dialog.
                        if (errorCode == 100) {
                            ToastUtils.showToastLong(getActivity(), getString(R.string.net_bad));
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Reloads this device from the server and replaces infraredInfoBean with the converted result,
     * which then drives learned keys and the link tip just as the passed bean would.
     */
    private void getDeviceInfo() {
        showLoadingDialog();
        DevicesService.getInstance().getDeviceInfo(userInfo.getCurrentFamilyId(), infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(),
                infraredInfoBean.getDeviceId(), new GetDeviceInfoCallBack() {

                    @Override
                    public void onSuccess(DeviceInfo result) {
                        dismissLoadingDialog();
                        infraredInfoBean = result.getData().toInfraredInfoBean();
                        // The rebuilt bean gets an empty model string and has the device-manager
                        // entry flag cleared, so later screens opened with it act as if entered
                        // from this remote.
                        infraredInfoBean.setDeviceModelStr("");
                        infraredInfoBean.setDeviceMangerEnter(false);
                        setButtonStatus(infraredInfoBean.getLearnKeys());
                        showLinkTvTip();
                    }

                    @Override
                    public void onError(Context context, DeviceInfo result) {
                        dismissLoadingDialog();
                        ToastUtils.showToastLong(getActivity(), result.getMsg());
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (errorCode == 100) {
                            ToastUtils.showToastLong(getActivity(), getString(R.string.net_bad));
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Binds the box to a TV remote or removes the binding. Unbinding sends an empty remote id with
     * flag 1, binding sends remoteId with flag 0, and the local bean is changed only after the
     * server accepts.
     */
    private void updateInfraredDevice(final String remoteId, final int remoteType, final boolean isUnbind) {
        showLoadingDialog();
        KKService.getInstance().boxBindInfraredTv(
                userInfo.getCurrentFamilyId(),
                infraredInfoBean.getAgreementId(),
                infraredInfoBean.getManufacturerId(),
                infraredInfoBean.getDeviceSn(),
                infraredInfoBean.getDeviceName(),
                infraredInfoBean.getRoomId(),
                isUnbind ? "" : String.valueOf(remoteId),
                isUnbind ? 1 : 0,
                new BaseCallBack() {

                    @Override
                    public void onSuccess(BaseBean result) {
                        dismissLoadingDialog();
                        // After an unbind the local id becomes "" rather than "0"; showLinkTvTip
                        // treats both as unlinked, so the tip switches back to the link prompt.
                        infraredInfoBean.setBindRemoteId(isUnbind ? "" : String.valueOf(remoteId));
                        infraredInfoBean.setBindRemoteType(remoteType);
                        EventBus.getDefault().post(new RefreshDeviceEventMsg(infraredInfoBean.getDeviceName(), isUnbind));
                        // Passing an argument enables the delayed cancel-link popup; any argument
                        // counts, because showLinkTvTip checks only the array length.
                        showLinkTvTip(true);
                    }

                    @Override
                    public void onError(Context context, BaseBean result) {
                        dismissLoadingDialog();
                        ToastUtils.showToastLong(context, result.getMsg());
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (errorCode == 100) {
                            ToastUtils.showToastLong(getActivity(), getString(R.string.net_bad));
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Either sends the user to BrandActivity to add a TV when nothing is cached, or opens
     * SelectTvDialogFragment and binds the remote at the tapped position.
     */
    private void showLinkTvDialog() {
        if (infraredDevices == null || infraredDevices.size() <= 0) {
            AlertDialogUtil.getInstance().showSureSecondButtonDialog(getActivity(), getString(R.string.require_bind_tv), () -> {
                // The bean is marked as adding an infrared device, and STBoxEnter tells
                // BrandActivity it was opened from a set-top box; this dialog closes right after
                // starting it.
                infraredInfoBean.setAddInfrared(true);
                Intent intent = new Intent(getActivity(), BrandActivity.class);
                intent.putExtra("infraredInfoBean", infraredInfoBean);
                intent.putExtra("STBoxEnter", true);
                startActivity(intent);
                dismiss();
            });
        } else {
            SelectTvDialogFragment selectTipDialog = SelectTvDialogFragment.newInstance(infraredDevices);
            selectTipDialog.setWidthPixels((int) getResources().getDimension(R.dimen.common_dialog_width));
            // The picker returns only a position, which is turned back into the remote id and type
            // from infraredDevices.
            selectTipDialog.setSelectInterface(position -> updateInfraredDevice(infraredDevices.get(position).getRemoteId(), infraredDevices.get(position).getRemoteType(), false));
            selectTipDialog.show(getChildFragmentManager(), selectTipDialog.getClass().getName());
        }
    }

    /**
     * Sends one key press, addressed by the parent device serial, together with the given device
     * type, remote id and remote type; the two empty strings are fixed arguments for every key.
     * Each press is also logged as an analytics event.
     */
    private void remoteControl(int kkDeviceType, String keyId, String bindRemoteId, int remoteType) {
        MobclickAgent.onEvent(getActivity(), "device_kzdevice", "设备_设备控制");
        KKService.getInstance().remoteControl(
                userInfo.getCurrentFamilyId(),
                infraredInfoBean.getParentDeviceSn(),
                kkDeviceType,
                infraredInfoBean.getAgreementId(),
                infraredInfoBean.getManufacturerId(),
                remoteType,
                bindRemoteId,
                "",
                keyId,
                "",
                new BaseCallBack() {

                    @Override
                    public void onSuccess(BaseBean result) {
                        //隐藏加载动画
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Context context, BaseBean result) {
                        //隐藏加载动画
                        dismissLoadingDialog();
                        // Any server-side error is shown as the same fixed message, without the
                        // server's own text.
                        ToastUtils.showToast(getActivity(), "遥控器不支持");
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (errorCode == 100) {
                            ToastUtils.showToastLong(getActivity(), getString(R.string.net_bad));
                        }
                        //隐藏加载动画
                        dismissLoadingDialog();
                    }
                });

    }

    /**
     * Disables and dims each key whose tag is not in the learned list; it never re-enables a key,
     * so keys dimmed for being offline stay dimmed. Example: with learnKeys ["1","2"], a view
     * tagged "1" keeps its state and a view tagged "5" is set to 0.3 alpha and disabled.
     */
    private void setButtonStatus(String learnKeys) {
        // An empty string leaves keyIds as it was, so on the first call it stays null and every
        // key of a non-zero remote type reports as unlearned.
        if (TextUtils.isEmpty(learnKeys)) {
            return;
        }
        keyIds = GsonUtil.jsonToList(learnKeys, new TypeToken<List<String>>() {
        }.getType());
        for (View view : views) {
            if (keyIds.contains(String.valueOf(view.getTag()))) {
                continue;
            }
            view.setEnabled(false);
            view.setAlpha(0.3f);
        }
    }

    /**
     * Only for kkDeviceType 1: when a TV is linked it selects the link key, shows the cancel icon
     * and, if called with an argument while online, pops a cancel hint after 500 ms; otherwise it
     * clears the selection and always shows the link hint after 500 ms when online.
     */
    private void showLinkTvTip(boolean... isAnimation) {
        if (infraredInfoBean.getKkDeviceType() == 1) {
            if (!TextUtils.isEmpty(infraredInfoBean.getBindRemoteId()) && !infraredInfoBean.getBindRemoteId().equalsIgnoreCase("0")) {
                linkTv.setSelected(true);
                linkTvImg.setVisibility(View.VISIBLE);
                if (onlineStatus && isAnimation.length > 0) {
                    new Handler().postDelayed(() ->
                            mPopupWindowUtils.showLinkTvPopupWindow(linkTvImg, getActivity(), "点击可取消关联电视遥控", true), 500);
                }
            } else {
                linkTv.setSelected(false);
                linkTvImg.setVisibility(View.GONE);
                if (onlineStatus) {
                    new Handler().postDelayed(() ->
                            mPopupWindowUtils.showLinkTvPopupWindow(linkTvLayout, getActivity(), "未关联电视遥控，点击关联后可直接开关电视", false), 500);
                }
            }
        }

    }

    /**
     * Asks for confirmation, then unbinds; the "0" id and type 0 are ignored by
     * updateInfraredDevice once isUnbind is true.
     */
    @OnClick(R.id.link_tv_img)
    public void onLinkTvImgClicked() {
        AlertDialogUtil.getInstance().showSureSecondButtonDialog(getActivity(),
                getString(R.string.delete_link_tv), () -> updateInfraredDevice("0", 0, true));
    }

    @OnClick({R.id.switch_btn, R.id.switch_on_btn, R.id.switch_off_btn, R.id.key_menu,
            R.id.key_volume_btn, R.id.key_volume_add, R.id.key_volume_subtrack, R.id.key_up,
            R.id.key_down, R.id.key_ok, R.id.key_left, R.id.key_right,R.id.key_programe_add,
            R.id.key_programe_subtrack,R.id.key_home,R.id.key_back,R.id.num_back,
            R.id.number_1,R.id.number_2,R.id.number_3,R.id.number_4,R.id.number_5,R.id.number_6,
            R.id.number_7,R.id.number_8,R.id.number_9,R.id.number_0})
    public void onViewClicked(View view) {
        // Each key's view tag is the key id sent to the server. Type 0 sends remote type 1 with no
        // learned check; any other type sends remote type 3, and only for keys in keyIds.
        if (infraredInfoBean.getRemoteType() == 0) {
            remoteControl(infraredInfoBean.getKkDeviceType(), String.valueOf(view.getTag()), infraredInfoBean.getRemoteId(), 1);
        } else {
            if (keyIds != null && keyIds.contains(String.valueOf(view.getTag()))) {
                remoteControl(infraredInfoBean.getKkDeviceType(), String.valueOf(view.getTag()), infraredInfoBean.getRemoteId(), 3);
            } else {
                ToastUtils.showToast(getActivity(), "该控制键未学习!");
            }
        }
    }

    @Override
    @OnClick(R.id.link_tv)
    public void onViewClicked() {
        // A linked TV takes the link key's tag as its key, sent with device type 2 and the bound
        // id; bound type 0 maps to remote type 1 and any other to 3. Unlinked, the cached list
        // opens the picker, or an empty cache fetches the TV list first.
        if (!TextUtils.isEmpty(infraredInfoBean.getBindRemoteId()) && !infraredInfoBean.getBindRemoteId().equalsIgnoreCase("0")) {
            remoteControl(2, String.valueOf(linkTv.getTag()), infraredInfoBean.getBindRemoteId(), infraredInfoBean.getBindRemoteType() == 0 ? 1 : 3);
        } else {
            if (infraredDevices != null && infraredDevices.size() > 0) {
                showLinkTvDialog();
            } else {
                getInfraredDevicesByPId(TYPE_REQUEST_TV_LIST);
            }
        }
    }

    /**
     * Swaps the function-key panel for the number panel; onSwitchFunctionKeyClicked below swaps
     * them back, so one panel is visible at a time.
     */
    @OnClick(R.id.second_switch_num_key)
    public void onSwitchNumKeyClicked() {
        flFunctionKeyLayout.setVisibility(View.GONE);
        flNumberKeyLayout.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.second_switch_function_key)
    public void onSwitchFunctionKeyClicked() {
        flFunctionKeyLayout.setVisibility(View.VISIBLE);
        flNumberKeyLayout.setVisibility(View.GONE);
    }
}
