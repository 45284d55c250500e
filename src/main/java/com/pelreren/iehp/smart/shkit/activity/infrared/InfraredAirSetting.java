/*
 * Resolves the infrared air-conditioner remote for a device or a motion entry and passes its
 * current key code to a listener. Either getInfraredAirData overload stores the listener and its
 * source object in fields, converts the source into an InfraredInfoBean and calls init, which asks
 * the server for device info. The success callback replaces the bean with the server's copy. The
 * remote's XML definition, cached or downloaded, is then parsed into a RemoteController.
 * initACIRData loads that into the AC manager, restores the saved AC state and reports the serial
 * number with the IR bytes as hex, so results arrive only through the listener.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.content.Context;

import com.garrozo.iehp.pelreren.iehp.util.StringTool;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.bean.MotionBean;
import com.pelreren.iehp.smart.shkit.bean.RemoteController;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.bean.FileFidBean;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.http.util.MD5Util;
import com.pelreren.iehp.smart.shlib.service.CommonService;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.hzy.tvmao.KKACZipManagerV2;
import com.hzy.tvmao.utils.DataStoreUtil;
import com.kookong.app.data.IrData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;

public class InfraredAirSetting {

    private AppUserInfoBean.DataBean userInfo;
    private KKACZipManagerV2 mKKACManager;
    private InfraredInfoBean infraredInfoBean;
    private Device device;
    private KKACManagerListener kkacManagerListener;
    private MotionBean motionBean;

    /**
     * Only the field for the chosen source is set here; initACIRData later tests device for null
     * to pick which serial number to report.
     */
    public void getInfraredAirData(Context context, Device device, KKACManagerListener kkacManagerListener) {
        userInfo = SHUIKitImpl.getInstance().getAppUserInfo();
        this.device = device;
        this.kkacManagerListener = kkacManagerListener;

        infraredInfoBean = getInfraredInfoBean(device);
        init(context);

    }

    public void getInfraredAirData(Context context, MotionBean motionBean, KKACManagerListener kkacManagerListener) {
        userInfo = SHUIKitImpl.getInstance().getAppUserInfo();
        this.motionBean = motionBean;
        this.kkacManagerListener = kkacManagerListener;

        infraredInfoBean = getInfraredInfoBean(motionBean);
        init(context);

    }

    /**
     * Unlike the Device variant, this sets no common status.
     */
    public InfraredInfoBean getInfraredInfoBean(MotionBean motionBean) {
        InfraredInfoBean infraredInfoBean = new InfraredInfoBean();
        infraredInfoBean.setDeviceName(motionBean.getName());
        infraredInfoBean.setDeviceSn(motionBean.getDeviceSn());
        infraredInfoBean.setDeviceModelStr("");

        infraredInfoBean.setRemoteId(motionBean.getRemoteId());
        infraredInfoBean.setManufacturerId(motionBean.getManufacturerId());
        infraredInfoBean.setAgreementId(motionBean.getAgreementId());
        infraredInfoBean.setDeviceId(motionBean.getId());
        infraredInfoBean.setDeviceMangerEnter(false);
        // The KK device type is stored as the negated device model; a model of 5 gives -5.
        infraredInfoBean.setKkDeviceType(-motionBean.getDeviceModel());
        return infraredInfoBean;
    }

    public InfraredInfoBean getInfraredInfoBean(Device device) {
        InfraredInfoBean infraredInfoBean = new InfraredInfoBean();
        infraredInfoBean.setDeviceName(device.getDeviceName());
        infraredInfoBean.setDeviceSn(device.getDeviceSn());
        infraredInfoBean.setDeviceModelStr("");
        infraredInfoBean.setCommonStatus(device.getCommonStatus());

        infraredInfoBean.setRemoteId(device.getRemoteId());
        infraredInfoBean.setManufacturerId(device.getManufacturerId());
        infraredInfoBean.setAgreementId(device.getAgreementId());
        infraredInfoBean.setDeviceId(device.getDeviceId());
        infraredInfoBean.setDeviceMangerEnter(false);
        infraredInfoBean.setKkDeviceType(-device.getDeviceModel());
        return infraredInfoBean;
    }

    public void init(Context context) {
        // The manager is created before the request so that initACIRData, reached from the
        // callbacks, finds it set.
        mKKACManager = new KKACZipManagerV2();
        SHUIKitImpl.getInstance().waitForKooKongInit();
        getInfraredDevicesByPId(context);
    }

    private void getInfraredDevicesByPId(Context context) {

        DevicesService.getInstance().getDeviceInfo(userInfo.getCurrentFamilyId(), infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(), infraredInfoBean.getDeviceId(), new GetDeviceInfoCallBack() {
            @Override
            public void onSuccess(DeviceInfo info) {
                // The local device id and whatDevice are saved first, because the next line
                // replaces the whole bean with the server's copy and they would otherwise be lost.
                long deviceId = infraredInfoBean.getDeviceId();
                int whatDevice = infraredInfoBean.getWhatDevice();
                infraredInfoBean = info.getData().toInfraredInfoBean();
                infraredInfoBean.setDeviceModelStr("");
                infraredInfoBean.setDeviceId(deviceId);
                infraredInfoBean.setWhatDevice(whatDevice);
                infraredInfoBean.setDeviceMangerEnter(false);
                infraredInfoBean.setBindRemoteId("");
                downloadAirXml(context);
            }

            // On both error paths the listener is never called.
            @Override
            public void onError(Context context, DeviceInfo info) {
                ToastUtils.showToast(context, info.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    private void downloadAirXml(Context context) {
        // The cache path is the infrared directory plus fid plus ".xml".
        String fid = infraredInfoBean.getFid();
        String path = ConstantUtil.INFRAREDPATH + fid + ".xml";
        File file = new File(path);
        if (file.exists()) {
            try {
                String fileMD5 = MD5Util.md5(new FileInputStream(file));
                // The comparison ignores case, since hex digests may come in either case.
                if (infraredInfoBean.getMd5().equalsIgnoreCase(fileMD5)) {
                    try {
                        RemoteController remoteController = new PullXmlUtil().pull2xml(path);
                        initACIRData(remoteController);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        String fileUrl = infraredInfoBean.getFileUrl();
        String url = fileUrl + fid;
        // The file name is the part after the last slash; for a url of base/files/abc, substring
        // is "abc" and fileName "abc.xml". With no slash, lastIndexOf gives -1 and the whole url
        // is kept.
        String substring = url.substring(url.lastIndexOf("/") + 1);
        final String fileName = substring + ".xml";
        FileFidBean fileFidBean = new FileFidBean();
        fileFidBean.setUrl(url);
        fileFidBean.setFilePath(ConstantUtil.INFRAREDPATH);
        fileFidBean.setFileName(fileName);
        CommonService.getInstance().downloadFile(context, fileFidBean, new FileFidCallBack() {
            @Override
            public void onSuccess(FileFidBean fileFidBean) {
                try {
                    // The file is parsed from path, which is built from fid, so the downloaded
                    // name matches only when the url ends in fid.
                    RemoteController remoteController = new PullXmlUtil().pull2xml(path);
                    initACIRData(remoteController);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onError(Context context, Exception e) {
            }

            @Override
            public void onError(Context context, String msg) {
            }
        });
    }

    private void initACIRData(RemoteController remoteController) {

        IrData irData = new IrData();
        irData.rid = remoteController.getId();
        irData.fre = remoteController.getFrequency();
        irData.type = (short) remoteController.getType();
        HashMap<Integer, String> exts = new HashMap<>();
        // Each ext entry maps a tag to its value; if two entries share a tag, the later one
        // overwrites the earlier.
        for (int i = 0; i < remoteController.getExtsList().size(); i++) {

            exts.put(remoteController.getExtsList().get(i).getTag(), remoteController.getExtsList().get(i).getValue());
        }

        irData.exts = exts;
        mKKACManager.initIRData(irData);
        // The saved AC state is keyed by the device id as a string; with none saved, the empty
        // default is passed on.
        String acState = DataStoreUtil.i().getString(String.valueOf(infraredInfoBean.getDeviceId()), "");
        mKKACManager.setACStateV2FromString(acState);
        if (device != null) {
            kkacManagerListener.getKey(device.getDeviceSn(), StringTool.byte2Hexstr(mKKACManager.getACKeyIr()));
        }else
            {
                kkacManagerListener.getKey(motionBean.getDeviceSn(), StringTool.byte2Hexstr(mKKACManager.getACKeyIr()));
            }

    }

    /**
     * Callback that receives the serial number and the AC key's IR bytes as a hex string.
     */
    public interface KKACManagerListener {
        void getKey(String deviceSn, String keyIr);
    }
}
