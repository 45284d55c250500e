/*
 * Lazily created singleton that gathers an activity, app id, data type and listener through
 * chained setters, then on sendRequest launches a fixed activity in another package. Before
 * launching it checks that the package is installed and that its versionName is newer than
 * LoginConstants.version, showing a toast and stopping otherwise. The request travels as JSON in
 * the intent's data URI, while the listener stays on the singleton for GhomLoginMessengerServer to
 * read when bound. init must come first, since both checks and the launch use the stored activity.
 */
package com.service.ghomeloginsdklibrary;

import app.ble.login.LoginConstants;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class GhomeLoginSDK implements GhomeLoginBaseInterface {
    public GhomeLoginInterface autorizeLister;
    public Activity contexts;
    public static GhomeLoginSDK ghomeLoginSDK =null;
    public String appid;
    public String dataType;

    /**
     * Creates the instance on the first call and returns that same one afterwards; all builder
     * state lives on it, so a new request overwrites the previous request's settings.
     */
    public static GhomeLoginSDK Instances(){
        if (ghomeLoginSDK ==null)  ghomeLoginSDK = new GhomeLoginSDK();

        return  ghomeLoginSDK;
    }

    public GhomeLoginInterface getAutorizeLister() {
        return autorizeLister;
    }

    @Override
    public GhomeLoginBaseInterface init(Activity context) {
        contexts=context;
        return this;
    }

    @Override
    public GhomeLoginBaseInterface setAppId(String appId) {
        appid=appId;
        return this;
    }

    @Override
    public GhomeLoginBaseInterface setType(String type) {
        dataType=type;
        return this;
    }

    @Override
    public GhomeLoginBaseInterface sendRequestListener(GhomeLoginInterface lister) {
        autorizeLister=lister;
        return this;
    }

    @Override
    public void sendRequest() {
        // The result of openPackage is dropped, so callers learn of a failed launch only through
        // the toasts.
        openPackage();
    }

    /**
     * Returns false when the package is missing, too old, the activity is null, or starting the
     * activity throws.
     */
    private boolean openPackage(){
        boolean isOpenPackage=false;
        // contexts must already be set by init, because both checks call its getPackageManager
        // before the null check below.
        if(!checkApkExist(LoginConstants.packageName)){
            ShadowToast.show(Toast.makeText(contexts, LoginConstants.installHint, Toast.LENGTH_LONG));
            return  false;
        }else if(!checkApkVersionName(LoginConstants.packageName)){
            ShadowToast.show(Toast.makeText(contexts, LoginConstants.latestInstallHint, Toast.LENGTH_LONG));
            return false;
        }else{

        try {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName(LoginConstants.packageName, LoginConstants.activityName);
            intent.setComponent(componentName);
            GhomeLoginIntentDataModel dataModel= new GhomeLoginIntentDataModel() ;
            dataModel.setAppId(appid);
            dataModel.setServicePath(LoginConstants.serverName);
            String pkName= getAppProcessName(contexts);
            dataModel.setPackageName(pkName);
            dataModel.setDataTyep(dataType);
            // Gson omits null fields by default, so an unset appId or type is left out of the JSON
            // rather than sent as null; the whole JSON text becomes the URI string.
            Uri uri = Uri.parse(GhomeLoginGsonUtil.objToString(dataModel));
            intent.setData(uri);
            if (contexts != null) {
                contexts.startActivity(intent);
                isOpenPackage=true;
            }
        }catch (Exception e){
            isOpenPackage=false;
        }
        return isOpenPackage;
        }

    }

    /**
     * Collects the names of every package the manager returns and checks whether the requested
     * name is among them.
     */
    private  boolean checkApkExist(String packageName) {
        boolean isExist=false; //是否已安装
        final PackageManager pm = contexts.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if(packages != null){
            for(int i = 0; i <packages.size(); i++){
                String packName = packages.get(i).packageName;
                String versionName = packages.get(i).versionName;
                pName.add(packName);
            }
        }
        if (pName.contains(packageName)) {
            isExist = true;
        }
        return isExist;
    }

    //检查已安装版本是否高于要求的版本
    private boolean checkApkVersionName(String pkName){
        final PackageManager pm = contexts.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if(packages != null){
            // A non-numeric version segment makes compareVersions throw NumberFormatException, and
            // this catch turns it into false.
            try {
            for(int i = 0; i <packages.size(); i++){
                if(TextUtils.equals(pkName,packages.get(i).packageName)
                        && compareVersions(packages.get(i).versionName,LoginConstants.version)){
                   return true;
                }
            }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }
    private boolean compareVersions(String versionName1, String versionName2) {
        // Null or empty on either side counts as not newer.
        if(TextUtils.isEmpty(versionName1)||TextUtils.isEmpty(versionName2))
            return false;
        int i = 0 ;
        // Splits on literal dots, so "2.10.1" becomes segments 2, 10 and 1, each compared as an
        // int.
        String[] versions1 = versionName1.split("\\.");
        String[] versions2 = versionName2.split("\\.");
        // With equal segment counts the first differing segment decides; if all segments match,
        // the loop ends and false is returned, so "2.1.0" vs "2.1.0" is false while "2.1.1" vs
        // "2.1.0" is true.
        if(versions1.length==versions2.length){
            while(i < versions1.length){
                if(Integer.parseInt(versions1[i])>Integer.parseInt(versions2[i])){
                    return true;
                }else if(Integer.parseInt(versions1[i])<Integer.parseInt(versions2[i])){
                    return false;
                }else{
                    i++;
                }
            }
        }else if(versions1.length>versions2.length){

            while(i<versions2.length){
                if(Integer.parseInt(versions1[i])>Integer.parseInt(versions2[i])){
                    return true;
                }else if(Integer.parseInt(versions1[i])<Integer.parseInt(versions2[i])){
                    return false;
                }
                else if(Integer.parseInt(versions1[i])== Integer.parseInt(versions2[i])){
                    if(versions2.length!=1 && i==versions2.length-1){
                        // 剩余段中有非零值则视为更高版本
                        i++;
                        while(i<versions1.length){
                            if(Integer.parseInt(versions1[i])!=0){
                                return true;
                            }
                            if(i==versions1.length-1){
                                return false;
                            }else{
                                i++;
                            }
                        }
                        return true;
                    }
                }
                i++;
            }
        }else{

            // With fewer installed segments, matching on its last segment returns false, as in
            // "2.1" vs "2.1.3"; a greater earlier segment still wins, so "2.2" vs "2.1.3" is true.
            while(i < versions1.length){
                if(Integer.parseInt(versions1[i])>Integer.parseInt(versions2[i])){
                    return true;
                }else if(Integer.parseInt(versions1[i])<Integer.parseInt(versions2[i])){
                    return false;
                }
                else if(Integer.parseInt(versions1[i])== Integer.parseInt(versions2[i])){
                    if(versions1.length!=1 && i==versions1.length-1){
                        return false;
                    }
                }
                i++;
            }
        }
        return false;
    }

    /**
     * Finds the running process whose pid matches this one and returns its name, which is sent as
     * packageName in the request; it returns "" if no process matches.
     */
    private String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";

    }
}
