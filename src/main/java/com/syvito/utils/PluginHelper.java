/*
 * Picks the loader and manager plugin files to use from the plugin save directory, falls back to
 * copies bundled in the app's assets, and deletes files that are out of range. init stores the
 * application context, then initPlugin lists the candidate files and passes them through initBase,
 * initMainVersionValue and collectPlugins in that order. initBase sets usingManager and
 * usingLoader, initMainVersionValue takes curUsingMainVersion from the loader, and collectPlugins
 * decides which files to delete. Deletion runs on one background thread. isPluginRunning and
 * refreshPluginInfoList send numbered enter requests to the host application's plugin manager.
 */
package com.syvito.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.base.baselib.BaseTools;
import com.base.baselib.model.PluginConfigModel;
import com.base.baselib.model.PluginType;
import com.syvito.base.HostApplication;
import com.syvito.calback.CommonPluginListCallBack;
import com.syvito.calback.PluginRunningCallBack;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.pelreren.iehp.smart.shlib.http.util.MD5Util;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PluginHelper {
    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, the age after which collectPlugins deletes a file that
     * is neither .so nor .apk.
     */
    private final static long ON_DAY_MS=1000*60*60*24L;
    private Context mContext;
    private static PluginHelper sInstance=new PluginHelper();
    private PluginConfigModel usingLoader;
    private PluginConfigModel usingManager;
    /**
     * Copied from usingLoader's main version. collectPlugins and deleteUnUseVersion treat anything
     * with a lower main version as obsolete.
     */
    private int curUsingMainVersion;
    private PluginHelper(){}
    /**
     * If the chosen loader's file is gone from disk, the bundled loader is copied out of assets
     * again before it is returned.
     */
    public PluginConfigModel getUsingLoader() {
        if (usingLoader==null||!usingLoader.pluginFileExist()){
            preparePackagePlugin();
        }
        return usingLoader;
    }
    public PluginConfigModel getUsingManager() {
        return usingManager;
    }
    public static PluginHelper getInstance() {
        return sInstance;
    }
    public int getCurUsingMainVersion() {
        return curUsingMainVersion;
    }
    /**
     * The application context must be stored first, because initPlugin may copy bundled plugins
     * out of assets through it. Afterwards usingManager is always set, so its file can be handed
     * to PluginManager.
     */
    public void init(Context context){
        this.mContext=context.getApplicationContext();
        initPlugin(false);
        PluginManager.getInstance()
                .loadPluginManager(getUsingManager().getPluginFile());
    }
    public void initPlugin(boolean alwaysUseNewest){
        File[] files= BaseTools.getPluginSaveFileDir().listFiles(new FileFilter() {
            @Override
            public boolean accept(File f) {
                LogUtil.e("f plugin file "+f.getName());
                return f.isFile()&&f.getName().split("@").length==5;
            }
        });
        if (files==null){
            files=new File[0];
        }
        // initBase must set usingLoader before initMainVersionValue reads it. collectPlugins must
        // come last, because its rules compare against curUsingMainVersion.
        initBase(files);
        initMainVersionValue();
        collectPlugins(files);
    }
    private void initMainVersionValue(){
        PluginUtil.setUsingMainVersion(curUsingMainVersion=usingLoader.getMainVersion());
    }
    /**
     * 清理无用的插件
     * */
    private void collectPlugins(File[] files){
        ArrayList<File> toBeDeleteFiles=new ArrayList<>();
        HashMap<String,PluginConfigModel> selectedItems=new HashMap<>();
        for (int i=0;i<files.length;i++){
            PluginConfigModel hostEnterApi;
            if (files[i].getAbsolutePath().endsWith(".so")||files[i].getAbsolutePath().endsWith(".apk")){
                PluginConfigModel model=PluginConfigModel.parseFromFile(files[i]);
                // Models whose minimum supported version is above 40 are deleted, the same cut-off
                // initBase uses.
                if (model.getMinSupportVersion()>40){
                    //版本过高，不支持，需要删除
                    toBeDeleteFiles.add(files[i]);
                }else if (model.getMainVersion()<curUsingMainVersion){
                    // Manager plugins carry main version -1, so they are below any current main
                    // version but are kept here. Only real older versions are deleted.
                    if (model.getMainVersion()!=-1){
                        //版本过低，删除
                        toBeDeleteFiles.add(files[i]);
                    }
                }else {
                    // The first model seen for a part is kept. A later one for the same part is
                    // compared only when its main version equals the current one, and the lower
                    // sub version is deleted. For example, with current main 2, a file at sub 5
                    // followed by one at sub 8 leaves sub 8 selected and deletes sub 5; equal sub
                    // versions keep both.
                    PluginConfigModel tmp=selectedItems.get(model.getPart());
                    if (tmp==null){
                        selectedItems.put(model.getPart(),model);
                        hostEnterApi=null;
                    }else if(model.getMainVersion()==curUsingMainVersion){
                        if (tmp.getSubVersion()<model.getSubVersion()){
                            //更新数据
                            selectedItems.put(model.getPart(),model);
                            hostEnterApi=tmp;
                        }else if (tmp.getSubVersion()>model.getSubVersion()){
                            //用原来的数据
                            hostEnterApi=model;
                        }else {
                            //同part同版本的插件不删除
                            hostEnterApi=null;
                        }
                        if (hostEnterApi!=null) {
                            toBeDeleteFiles.add(hostEnterApi.getPluginFile());
                        }
                    }
                }
            }else {
                // Files that are not .so or .apk are removed only once they are more than a day
                // old.
                if (System.currentTimeMillis()-files[i].lastModified()>ON_DAY_MS){
                    toBeDeleteFiles.add(files[i]);
                }
            }
        }
        tryDeleteUnUsePluginAsync(toBeDeleteFiles);
    }
    /**
     * Sorts the listed .so/.apk files into loader and manager candidates and skips those with a
     * minimum supported version above 40. Only managers with main version -1 are considered. When
     * no stored candidate reaches the bundled version, it replaces it with the bundled plugin
     * copied from assets.
     */
    private void initBase(File[] files){
        ArrayList<PluginConfigModel> loaderList=new ArrayList<>();
        ArrayList<PluginConfigModel> managerList=new ArrayList<>();
        //先加载base插件
        //把base最新版本的所有已下载插件比较，防止下载的有新版本，提前更新
        for (int i=0;i<files.length;i++){
            if (!files[i].getName().endsWith(".so")&&!files[i].getName().endsWith(".apk")){
                shouldDeleteFiles.add(files[i]);
                continue;
            }
            PluginConfigModel model=PluginConfigModel.parseFromFile(files[i]);
            if(model.getMinSupportVersion()>40){
                //删除文件
                shouldDeleteFiles.add(files[i]);
                continue;
            }
            int type=model.getType();
            if (type==PluginType.TYPE_LOADER.ordinal()){
                loaderList.add(model);
            }else if (type==PluginType.TYPE_MANAGER.ordinal()){
                if (model.getMainVersion() == -1) {
                    managerList.add(model);
                }
            }
        }
        // The last element after sorting by the model's own ordering is the one chosen.
        Collections.sort(loaderList);
        Collections.sort(managerList);
        // With no stored manager, the bundled manager (sub version 26) is copied out and used. A
        // stored one below sub 26 is also replaced by it.
        if (managerList.isEmpty()){
            PluginConfigModel model= PluginUtil.generatePackagePlugin(PluginType.TYPE_MANAGER);
            moveLocalPluginFile(model);
            usingManager=model;
        }else{
            usingManager=managerList.get(managerList.size()-1);
            //校验跟package是否一致
            if (usingManager.getSubVersion()<26){
                PluginConfigModel model= PluginUtil.generatePackagePlugin(PluginType.TYPE_MANAGER);
                moveLocalPluginFile(model);
                usingManager=model;
            }
        }
        if (loaderList.isEmpty()){
            preparePackagePlugin();
        }else {
            // A stored loader is kept only if it is at least the bundled 2.8. For example, main 2
            // sub 7 and main 1 are both replaced, while main 3 sub 0 is kept.
            usingLoader=loaderList.get(loaderList.size()-1);
            //校验跟package是否一致,主版本号低于package，subVersion低于package
            if (usingLoader.getMainVersion()<2||
                    (usingLoader.getMainVersion()==2&&
                            usingLoader.getSubVersion()<8)){
                preparePackagePlugin();
            }
            LogUtil.e("f using loader "+usingLoader);
        }
    }
    private ArrayList<File> shouldDeleteFiles=new ArrayList<>();
    public ExecutorService singlePool= Executors.newSingleThreadExecutor(),deletePluginPool= Executors.newSingleThreadExecutor();
    /**
     * The list is logged on the calling thread, and the actual deletion is queued on
     * deletePluginPool so startup does not wait for disk work.
     */
    private void tryDeleteUnUsePluginAsync(List<File> list){
        LogUtil.e("f try delete unuse plugin: "+list.size());
        for (int i=0;i<list.size();i++){
            LogUtil.e("f "+i+" "+list.get(i).getAbsolutePath());
        }
        // Unpacked manager data lives under
        // filesDir/ShadowPluginManager/UnpackedPlugin/activity-dynamic-manager, and its lib and
        // oDex folders are pruned by main version first.
        File managerLibDir=new File(new File(new File(mContext.getFilesDir(), "ShadowPluginManager"), "UnpackedPlugin"), "activity-dynamic-manager");
        deletePluginPool.execute(()->{
            File libDir=new File(managerLibDir,"lib");
            File oDexDir=new File(managerLibDir,"oDex");
            deleteUnUseVersion(libDir);
            deleteUnUseVersion(oDexDir);
            for (int i=0;i<list.size();i++){
                try {
                    File f = list.get(i);
                    if (f.exists()){
                        // The cache folder name is taken from the file's lastModified in base 36,
                        // so it must be computed before the file is deleted. A lastModified of
                        // 1000 gives "rs". For .so files, the folder named after the file's MD5 is
                        // removed instead.
                        if(f.getAbsolutePath().endsWith("@0"+".apk")){
                            File implLoaderDir=new File(new File(mContext.getFilesDir(), "ManagerImplLoader"), Long.toString(f.lastModified(), 36));
                            if (implLoaderDir.exists()){
                                deleteDirectory(implLoaderDir);
                            }
                        }else if(f.getAbsolutePath().endsWith(".so")){
                            //get so lib md5
                            String md5=MD5Util.md5File(f);
                            //get so lib Dir
                            File soLibDir=new File(managerLibDir,md5);
                            //delete soLib Dir
                            if (soLibDir.exists()&&soLibDir.isDirectory()){
                                deleteDirectory(soLibDir);
                            }
                        }
                        // The plugin file itself goes only after its derived folders are handled.
                        f.delete();
                    }
                    // Waits 500 ms between files. An exception for one file is logged and the loop
                    // moves on to the next.
                    Thread.sleep(500);
                }catch (Exception e){
                    LogUtil.e("f delete unuse plugin failed "+e.getMessage());
                }
            }
        });
    }
    //删除低版本的业务资源
    private void deleteUnUseVersion(File rootDir){
        // Subfolders are expected to be named "<main>_<md5>". For example, with current main 2,
        // "1_abc" is removed and "2_abc" stays. A name such as "x_y" fails to parse and is only
        // logged. "a_b_c" does not split into two parts, so it is left alone.
        if (rootDir.exists()&&rootDir.isDirectory()){
            File[] files=rootDir.listFiles();
            if (files!=null){
                for (File file : files) {
                    if (file.isDirectory()) {
                        String[] mainAndMd5 = file.getName()
                                .split("_");
                        if (mainAndMd5.length == 2) {
                            try {
                                int mainVersion = Integer.parseInt(mainAndMd5[0]);
                                if (mainVersion < curUsingMainVersion) {
                                    deleteDirectory(file);
                                }
                            } catch (Exception e) {
                                LogUtil.e("f delete plugin resource err " + e.getMessage());
                            }
                        }
                    }
                }
            }
        }
    }
    //遍历文件夹，先删除文件，再删文件夹
    private boolean deleteDirectory(File dir) {
        // Removes the contents depth-first and stops at the first child that fails, returning
        // false without deleting the folder itself. A path that is missing or is not a directory
        // also returns false.
        boolean flag = true;
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            //遍历文件夹中的所有文件及文件夹，递归调用
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                } else {
                    flag = deleteDirectory(files[i]);
                    if (!flag) {
                        break;
                    }
                }
            }
            if (!flag) {
                return false;
            }
            //删除空文件夹
            if (dir.delete()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
    //删除一个文件
    private boolean deleteFile(String sPath) {
        // The result reflects only whether the path was an existing regular file. The return value
        // of delete() is not consulted.
        boolean flag = false;
        File file = new File(sPath);
        //文件存在并且是一个文件才可以删除，否则删除失败
        if (file.isFile() && file.exists()) {
            file.delete();
            flag = true;
        }
        return flag;
    }
    public void resetUsingManager(PluginConfigModel usingManager) {
        this.usingManager = usingManager;
        CommonHelper.reset();
    }
    /**
     * Builds the bundled loader model (main 2, sub 8), copies its file out of assets, and saves it
     * in MMKV as the loader in use. Any failure is rethrown unchecked, so startup cannot continue
     * without a loader.
     */
    private void preparePackagePlugin() {
        try {
            long time=System.currentTimeMillis();
            PluginConfigModel model= PluginUtil.generatePackagePlugin(PluginType.TYPE_LOADER);
            moveLocalPluginFile(model);
            PluginUtil.saveUsingPluginModel(model);
            usingLoader=model;
            Log.e("touch","f prepare base "+(System.currentTimeMillis()-time));
        } catch (Exception e) {
            throw new RuntimeException("从assets中复制apk出错", e);
        }
    }
    /**
     * Throwing variant, used during startup where a missing bundled file must abort.
     */
    public void moveLocalPluginFile(PluginConfigModel model) {
        try {
            copyAssetsToFile(model);
        } catch (IOException e) {
            throw new RuntimeException("从assets中复制apk出错", e);
        }
    }
    /**
     * Callback variant: it reports progress 100 on success and onFailure(0, "") on any exception
     * instead of throwing.
     */
    public void moveLocalPluginFile(PluginConfigModel model,FileFidCallBack callBack) {
        try {
            copyAssetsToFile(model);
            callBack.onProgress(100);
        } catch (Exception e) {
            callBack.onFailure(0, "");
        }
    }
    private void copyAssetsToFile(PluginConfigModel model) throws IOException {
        File targetApkDest = model.getPluginFile();
        // The asset name must equal the target file's name. The data is copied in 1024-byte
        // chunks, and the nested finally blocks close the output before the input, even on error.
        InputStream inputStream = mContext.getAssets().open(targetApkDest.getName());
        try {
            FileOutputStream fos = new FileOutputStream(targetApkDest);
            try {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } finally {
            inputStream.close();
        }
    }
    /**
     * Sends request code 1 with the part key and passes the manager's integer answer straight to
     * the caller's callback.
     */
    public void isPluginRunning(String partKey, PluginRunningCallBack callBack){
        Bundle bundle=new Bundle();
        bundle.putString("GSH_KEY_PLUGIN_IS_RUNNING_PART_KEY",partKey);
        HostApplication.getApp().getPluginManager().enter(mContext, 1,bundle,(PluginRunningCallBack)(res)->{
            callBack.onPluginRunningResult(res);
        });
    }
    /**
     * Request code 1008 asks the manager for the plugin list. Only the success path acts, handing
     * the models to PluginListManager; failure and loading-view events are ignored.
     */
    public void refreshPluginInfoList(){
        HostApplication.getApp().getPluginManager().enter(mContext, 1008, null,
                new CommonPluginListCallBack() {
                    @Override
                    public void getPluginListSuc(List<? extends PluginConfigModel> models) {
                        PluginListManager.INSTANCE.updatePluginInfoList(models);
                    }
                    @Override
                    public void getPluginListFailed(String msg) {
                    }
                    @Override
                    public void onShowLoadingView(View view) {
                    }
                    @Override
                    public void onCloseLoadingView() {
                    }
                    @Override
                    public void onEnterComplete() {
                    }
                });
    }
}
