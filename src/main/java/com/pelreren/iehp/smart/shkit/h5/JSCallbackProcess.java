/*
 * Receives JSON requests from the embedded web page over DSBridge and turns each one into an
 * action on the hosting SmartHomeH5Activity, chosen by the request's funName. Branches update the
 * page's UI, start other activities, post a date event on EventBus, or reply at once through the
 * completion handler. For image selection the handler is not answered here. It is parked in
 * H5CallbackManager under SELECT_IMAGES, so the code that finishes the selection must look it up
 * there to reply.
 */
package com.pelreren.iehp.smart.shkit.h5;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.EditDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.home.PlayVideoActivity;
import com.pelreren.iehp.smart.shkit.activity.linkage.AddLinkageActivity;
import com.pelreren.iehp.smart.shkit.activity.scene.AddOrEditSceneActivity;
import com.pelreren.iehp.smart.shkit.eventbus.SelectDateEvent;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.AutomationBean;
import com.pelreren.iehp.smart.shlib.http.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.OnReturnValue;

/**
 * JsBridge 回调处理 需要与h5页面协调回调
 */
public class JSCallbackProcess implements OnReturnValue<Object> {
    /**
     * The hosting page. Every branch reads from it or acts on it.
     */
    private SmartHomeH5Activity mActivity;

    public JSCallbackProcess(SmartHomeH5Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Bridge entry point. If arg is not a JSONObject with a non-empty funName, or funName matches
     * no branch, the call returns and the handler is never completed.
     */
    @JavascriptInterface
    public void call(Object arg, CompletionHandler<String> handler) {
        if (arg == null || !(arg instanceof JSONObject)) {
            return;
        }
        JSONObject jsonObject = (JSONObject) arg;
        String funName = jsonObject.optString("funName");//方法名
        if (TextUtils.isEmpty(funName)) {
            return;
        }
        //-----------------------smartHome方法调用接口-----------------------//
        if (H5PluginName.SET_TOP_TITLE.equals(funName)) {
            String title = jsonObject.optString("title");
            // JavascriptInterface calls arrive off the UI thread, so view changes are posted with
            // runOnUiThread.
            mActivity.runOnUiThread(() -> mActivity.setTitle(title));
        } else if (H5PluginName.SELECT_IMAGES.equals(funName)) {
            int maxNum = jsonObject.optInt("maxNum");//最大图片数量
            // Caps the request at nine, so 12 becomes 9. A missing maxNum is read by optInt as 0
            // and passed on unchanged.
            if (maxNum > 9) {
                maxNum = 9;
            }
            mActivity.showSelectPicPopupWindow(maxNum);
            // The handler is stored instead of completed so the selection result can be returned
            // later. A second request made before then replaces the stored handler.
            H5CallbackManager.getInstance().putCallback(H5CallbackCode.SELECT_IMAGES, handler);//将回调添加到管理器中
        } else if (H5PluginName.SET_NAV_RIGHT_BUT_TEXT.equals(funName)) {
            String name = jsonObject.optString("name");//名称
            String image = jsonObject.optString("image");//图片
            mActivity.runOnUiThread(() -> {
                // An empty name shows the image instead. When both name and image are given, the
                // text wins.
                if (TextUtils.isEmpty(name)) {
                    mActivity.setNavRightIcon(image);
                } else {
                    mActivity.setNavRightText(name);
                }
            });
        } else if (H5PluginName.POP_PAGE.equals(funName)) {// 页面弹出
            mActivity.finish();
        } else if (H5PluginName.OPEN_NATIVE_PAGE.equals(funName)) {//页面跳转
            // Type values other than 1, 2 or 3 do nothing, and that includes a missing type, which
            // optInt reads as 0.
            int type = jsonObject.optInt("type");//键值类型 跳转类型：1内嵌H5，2执行场景,3跳转智能自动化模板
            if (type == 1) {//内嵌h5
                JSONObject paramJson = jsonObject.optJSONObject("param");
                String url = paramJson.optString("url");
                SmartHomeH5Activity.actionStart(mActivity, url);
            } else if (type == 2) {// 执行场景
                // Types 2 and 3 need online mode. When offline, a toast is shown and the call
                // returns before any page starts.
                if (!SHUIKitImpl.getInstance().getOnlineModeFlag()) {
                    ToastUtils.showToast(mActivity, "离线模式下无法进行领走操作");
                    return;
                }
                JSONObject paramJson = jsonObject.optJSONObject("param");
                int sceneId = paramJson.optInt("sceneTplId");
                Intent intent = new Intent(mActivity, AddOrEditSceneActivity.class);
                intent.putExtra("sceneType", 2);
                intent.putExtra("sceneTplId", sceneId);
                intent.putExtra("refreshHomeScene", 1);//主页面需要刷新场景列表
                mActivity.startActivity(intent);
            } else if (type == 3) {//添加自动化
                if (!SHUIKitImpl.getInstance().getOnlineModeFlag()) {
                    ToastUtils.showToast(mActivity, "离线模式下无法进行领走操作");
                    return;
                }
                JSONObject paramJson = jsonObject.optJSONObject("param");
                String autoJson = paramJson.optString("tplBean");
                // tplBean is parsed as a JSON array string and only its first element is used. A
                // null or empty list keeps a fresh AutomationBean, so the template page still
                // opens.
                Type type1 = new TypeToken<List<AutomationBean>>() {
                }.getType();
                AutomationBean bean = new AutomationBean();
                List<AutomationBean> list = GsonUtil.jsonToList(autoJson, type1);
                if (list != null && !list.isEmpty()) {
                    bean = list.get(0);
                }
                Intent intent = new Intent(mActivity, AddLinkageActivity.class);
                intent.putExtra("type", AddLinkageActivity.MODEL);//MODEL：表示自动化模板
                intent.putExtra("AutoTplBean", bean);
                mActivity.startActivity(intent);
            }
        } else if (H5PluginName.GET_USER_INFO.equals(funName)) {//获取用户信息
            // Replies with userId and sessionId as a JSON string. If userInfo is missing or
            // building the JSON fails, the handler is never completed.
            if (mActivity != null && mActivity.userInfo != null) {
                try {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("userId", mActivity.userInfo.getUserId());
                    jsonObject1.put("sessionId", mActivity.userInfo.getSessionId());
                    handler.complete(jsonObject1.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else if (H5PluginName.GET_VIDEO_PATH.equals(funName)) {//获取视频播放地址
            String videoPath = jsonObject.optString("videoPath");
            Intent intent = new Intent(mActivity, PlayVideoActivity.class);
            intent.putExtra("videoPath", videoPath);
            mActivity.startActivity(intent);
        } else if (H5PluginName.ENTER_EDIT_DEVICE.equals(funName)) {//进入设备信息编辑
            // Set before the edit screen starts so the page reloads once the user returns to it.
            mActivity.needReloadOnceWhenResume = true;//返回h5页面时需要刷新页面
            JSONObject paramJSON = jsonObject.optJSONObject("param");
            // Missing numeric fields reach the edit screen as 0, because optInt and optLong
            // default to zero.
            int deviceType = paramJSON.optInt("deviceType");
            long deviceID = paramJSON.optLong("deviceId");
            int manufacturerId = paramJSON.optInt("manufacturerId");
            int agreementId = paramJSON.optInt("agreementId");
            EditDeviceActivity.start(mActivity, 1, agreementId, manufacturerId, deviceType, deviceID, "", false, false);
        } else if (H5PluginName.SELECT_DATE.equals(funName)) {
            JSONObject paramJSON = jsonObject.optJSONObject("param");
            String startDate = paramJSON.optString("startDate");
            // endDate is optional, and subscribers receive an empty string when the key is absent.
            // The result travels through EventBus, not through the handler.
            String endDate = paramJSON.has("endDate") ? paramJSON.optString("endDate") : "";
            EventBus.getDefault().post(new SelectDateEvent(startDate, endDate));//选取日期回调
        }
    }

    /**
     * Called with values that JavaScript returns for calls using this object as the callback. Each
     * value is shown as a toast through the activity.
     */
    @Override
    public void onValue(Object retValue) {
        mActivity.showToast(retValue.toString());
    }
}
