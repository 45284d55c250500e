/*
 * Keeps HTML packages cached under the app's external files directory in step with a remote
 * catalogue. checkHtmlUpdate posts to the update endpoint and, on a background thread, either
 * downloads every usable package or handles each entry: unusable ones are deleted and the rest go
 * to a version check. Each download is unzipped into the LocalHtml folder, and a JSON record saved
 * through SPUtil under the LOCALHTML key is rewritten. That record maps each module type to its
 * version and local page path, and getlocalUrl reads it back. Every edit to the record runs under
 * a lock on this class, because download callbacks and the checker thread can both update it.
 */
package com.pelreren.base.util.htmllocal;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONObject;

public class WebFileManager {
    private static final String TAG = "WebFileManager";
    /**
     * The endpoint is fixed once, when the class loads, from CommonLibConfig.isDebugRequestUrl.
     */
    private static final String CHECNKUPDATEURL = CommonLibConfig.isDebugRequestUrl ? "https://pos-st.webpackage.example/api/ghome/checkUpdatePackage" : "https://pos.webpackage.example/api/ghome/checkUpdatePackage";
    public static final String CommunityMall = "LS170"; // 社区超市
    public static final String LIFESERVICEMALL = "HS120"; // 本地生活商城
    public static final String EnjoyHomeMall = "HS110";
    /**
     * Folder used by the one-argument getPageRootPath, and through it by getPageURL and
     * getPageVersion.
     */
    private static final String DIR_NAME = "webLocalDemo";
    public static final String CARPART = "08";//汽配商城
    /**
     * Serves both as the SPUtil key of the JSON package record and as the name of the folder that
     * packages are unzipped into.
     */
    private static final String LOCALHTML = "LocalHtml";//保存本地缓存地址

    /**
     * Builds <external files dir>/webLocalDemo and creates that single level if it is missing.
     * mkdir creates no parents, and a failure is only logged, so the path is returned even when
     * the folder is absent.
     */
    public static String getPageRootPath(Context context) {
        File filesDir = context.getExternalFilesDir(null);
        String webDir = String.format(Locale.US, "%s/%s", filesDir.getPath(), DIR_NAME);
        File webDirFile = new File(webDir);
        if (!webDirFile.exists()) {
            if (!webDirFile.mkdir()) {
                Log.e(TAG, "create web dir faild!");
            }
        }
        return webDir;
    }

    //指定位
    public static String getPageRootPath(Context context, String file) {
        // Same as above with a caller-chosen subfolder. An empty name formats to '<dir>/', which
        // File resolves to the files directory itself; downAndUnzip(Context, String) passes
        // exactly that.
        File filesDir = context.getExternalFilesDir(null);
        String webDir = String.format(Locale.US, "%s/%s", filesDir.getPath(), file);
        File webDirFile = new File(webDir);
        if (!webDirFile.exists()) {
            if (!webDirFile.mkdir()) {
                Log.e(TAG, "create web dir faild!");
            }
        }
        return webDir;
    }

    public static String getPageURL(Context context, String pageName) {
        String rootPath = getPageRootPath(context);
        return String.format(Locale.US, "file://%s/%s", rootPath, pageName);
    }

    public static String getPageVersion(Context context) {
        String rootPath = getPageRootPath(context);
        // The version is the 'version' field of package.json in the webLocalDemo root. '1.0.0' is
        // returned when that file is missing or reading it throws.
        String versionFile = String.format(Locale.US, "%s/%s", rootPath, "package.json");
        File file = new File(versionFile);
        if (!file.exists()) {
            return "1.0.0";
        }

        try {
            FileInputStream in = new FileInputStream(file);
            try {
                // The whole file is read in one call sized by available(), then decoded with the
                // platform default charset.
                byte[] buffer = new byte[in.available()];
                in.read(buffer);

                // JSON without a string 'version' gives the empty string from praseJson, not the
                // '1.0.0' fallback.
                return praseJson(new String(buffer));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "1.0.0";
    }

    private static String praseJson(String value) {
        String rst = "";
        try {
            JSONObject jsonObj = new JSONObject(value);
            // A missing key or a non-string value throws here and is logged, so rst stays the
            // empty string.
            rst = (String) jsonObj.get("version");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rst;
    }

    /**
     * Splits 'key:value;key:value' text. Values wrapped in double quotes are stored as strings
     * with the quotes kept; other values become a Double if they contain a dot and an Integer
     * otherwise. It returns what it has collected at the first pair that doesn't split into
     * exactly two parts, so 'a:1;b' gives {a=1}.
     */
    @Deprecated
    private static HashMap<String, Object> prase(String value) {
        final String jsonValue = value.replace("\n", "");
        String[] splits = jsonValue.split(";");
        HashMap<String, Object> map = new HashMap<String, Object>();

        if (splits.length == 0) {
            return map;
        }

        for (int i = 0; i < splits.length; i++) {
            String[] pair = splits[i].split(":");
            if (pair.length != 2) {
                return map;
            }

            String key = pair[0];
            String v = pair[1];
            // sub receives the value's first and last characters, which decide whether it counts
            // as quoted.
            char[] sub = new char[2];
            v.getChars(0, 1, sub, 0);
            v.getChars(v.length() - 1, v.length(), sub, 1);
            if (sub[0] == '"' && sub[1] == '"') {
                map.put(key, v);
            } else {
                if (v.contains(".")) {
                    map.put(key, Double.valueOf(v));
                } else {
                    map.put(key, Integer.valueOf(v));
                }
            }
        }

        return map;
    }

    /**
     * 获取云端服务器指定资源
     *
     * @param ctx
     */
    public static void downAndUnzip(Context ctx, String zipUrlAddress) {
        // The download and the unzip both run asynchronously through OkHttpUtils. This method
        // returns before either happens, and errors are only logged.
        final String[] urls = zipUrlAddress.split("/");
        final String fileName = urls[urls.length - 1];
        String saveFileName = "";
        if (fileName.contains("zip")) {
            final String[] str = fileName.split("zip");
            saveFileName = str[0].substring(0, str[0].length() - 1);
        }
        //文件zip压缩文件
        String zipPath = String.format(Locale.US, "%s/web.zip", getPageRootPath(ctx, ""));
        //解压后路径
        final String webPath = getPageRootPath(ctx, "");
        // FileCallBack writes the response body to webPath/web.zip, the same file zipPath names,
        // so onResponse unzips exactly what was just downloaded.
        OkHttpUtils.get().url(zipUrlAddress).build().execute(new FileCallBack(webPath, "web.zip") {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d(TAG, e.toString());
            }

            @Override
            public void onResponse(File response, int id) {
                LogUtil.d(TAG, "down success");
                try {
                    //解压文件
                    File dir = new File(webPath);
                    // Extracts into the files directory itself and then deletes the archive. If
                    // extraction throws, the exception is logged and the zip is left in place.
                    ZipControl.UnZipFolder(zipPath, webPath);
                    File zipFile = new File(zipPath);
                    if (zipFile.exists()) {
                        zipFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                Log.e("TAG", "progress:" + progress);
            }
        });
    }

    /**
     * 更新本地资源
     * 如果本地没有则下载压缩包解压资源
     * 如果本地有则 比较版本号
     * 本地版本号较低 则删除本地对应资源 再下载最新的解压资源到本地 否则不做任何操作
     *
     * @param context
     */
    public static void checkHtmlUpdate(Context context) {
        final Context ctx = context;
        // Posts an empty parameter map. Each returned DataBean describes one module by type,
        // archive name, version, usable flag, download URL and open page.
        HttpClient.post(CHECNKUPDATEURL, new HashMap(), false, false, new SimpleHttpListener<CheckHtmlUpdateResponse>() {
            @Override
            public void onSucceed(CheckHtmlUpdateResponse data) {
                // A null or empty catalogue leaves every local package untouched.
                if (null == data || null == data.getData() || data.getData().size() <= 0) {
                    return;
                }
                final List<CheckHtmlUpdateResponse.DataBean> list = new ArrayList<>();
                for (CheckHtmlUpdateResponse.DataBean bean : data.getData()) {
                    list.add(bean);
                }
                // Deletions, record edits and download scheduling all run on a new thread rather
                // than in the HTTP callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // s is the stored JSON record. getPageRootPath also tries to create the
                        // LocalHtml folder, so the exists() check below fails only if that
                        // creation failed.
                        String s = SPUtil.getString(ctx, WebFileManager.LOCALHTML);
                        String path = WebFileManager.getPageRootPath(ctx, LOCALHTML);
                        File filePath = new File(path);
                        // With no stored record nothing has been cached yet, so every usable
                        // package is fetched.
                        if (null == s || "".equals(s)) {
                            //说明第一次获取
                            WebFileManager.downAll(ctx, list);
                        } else {
                            //说明本地有压缩包
                            if (!filePath.exists()) {
                                //没有文件存在此路径
                                WebFileManager.downAll(ctx, list);
                                // A record without its folder is handled like a first run, and the
                                // per-entry checks below are skipped.
                                return;
                            }
                            // For each entry, usable != 1 removes the package's folder and its
                            // record entry; any other value goes to compareVersion, which decides
                            // whether to download.
                            for (CheckHtmlUpdateResponse.DataBean bean : list) {
                                if (bean.getUsable() != 1) {
                                    delLocalFile(ctx, bean);//如果usable不为1  则删除本地对应的文件
                                    continue;
                                }
                                //对比版本
                                WebFileManager.compareVersion(ctx, bean);
                            }
                        }
                    }
                }).start();
            }

            @Override
            public void onFailed(CheckHtmlUpdateResponse data) {
                // A failure is only logged; no retry is scheduled.
                LogUtil.e("checkHtmlUpdate:" + data.getDesc());
            }
        });
    }

    /**
     * 有文件存在此路径
     * 对比版本
     *
     * @param dataBean 云端服务器获取数据
     */
    private static void compareVersion(Context ctx, CheckHtmlUpdateResponse.DataBean dataBean) {
        // Looks up the stored entry of the same type. If one is found and checkVersion reports a
        // higher cloud version, the old folder and record entry are removed and the package is
        // downloaded again; an equal or lower version does nothing. A type not in the record is
        // downloaded as new.
        boolean isContain = false;//判断是否有该版本
        // Re-read from SPUtil on every call, so removals made by delLocalFile earlier in the same
        // loop are seen.
        CheckHtmlUpdateResponse localcondition = GsonUtil.jsonToObj(SPUtil.getString(ctx, WebFileManager.LOCALHTML), CheckHtmlUpdateResponse.class);//获取此时对于的url以及version
        for (CheckHtmlUpdateResponse.DataBean localDataBean : localcondition.getData()) {
            // 如果有相同的模块
            if (localDataBean.getType().equals(dataBean.getType())) {
                isContain = true;
                if (checkVersion(localDataBean.getVersion(), dataBean.getVersion())) {
                    //删除已存在的文件重新下载
                    delLocalFile(ctx, dataBean);
                    downAndUnzip(ctx, dataBean);
                }
                break;
            }
        }
        if (isContain == false) {
            //不包含本地文件
            downAndUnzip(ctx, dataBean);
        }
    }

    /*
     *删除已存在的文件重新下载
     */
    private static void delLocalFile(Context ctx, CheckHtmlUpdateResponse.DataBean dataBean) {
        //如果TYPE不同说明是本地存在的zip和服务器返回的不一样 需要 先删除本地才能下载解压
        String fileName = dataBean.getName();
        String saveFileName = "";
        // Names without 'zip' return at once, which leaves both the folder and the record entry in
        // place.
        if (!fileName.contains("zip")) {
            return;
        }
        final String[] stringUrls = fileName.split("zip");
        // The folder name is the archive name up to the character before the first 'zip'. For
        // example, 'mall.zip' splits to 'mall.' and trims to 'mall'.
        saveFileName = stringUrls[0].substring(0, stringUrls[0].length() - 1);
        String rootPath = WebFileManager.getPageRootPath(ctx, LOCALHTML);
        String path = rootPath + "/" + saveFileName; //删除不同版本下的之前的文件夹
        File file = new File(path);
        // The recursive delete runs only when the folder's canonical path lies under the LocalHtml
        // root, so a name such as '../x' that resolves outside it is left alone.
        if (file.exists() && isInsideDir(rootPath, path)) {
            deleteDir(file);
        }
        // The record is read, modified and written while holding the same class lock as the
        // download callback, so the two writers don't interleave.
        synchronized (WebFileManager.class) {
        CheckHtmlUpdateResponse checkHtmlUpdateResponse = GsonUtil.jsonToObj(SPUtil.getString(ctx, WebFileManager.LOCALHTML), CheckHtmlUpdateResponse.class);
        for (CheckHtmlUpdateResponse.DataBean dataBean1 : checkHtmlUpdateResponse.getData()) {
            if (dataBean1.getType().equals(dataBean.getType())) {
                // Only the first entry of a matching type is removed. The break matters because
                // continuing the for-each iterator after a removal would fail on its next step.
                checkHtmlUpdateResponse.getData().remove(dataBean1);
                break;
            }
        }
        SPUtil.putString(ctx, LOCALHTML, GsonUtil.objToString(checkHtmlUpdateResponse));
        }

    }

    /**
     * 本地文件不存在此路径
     * 下载压缩包 并更新本地缓存配置
     *
     * @param list list 云端服务器获取
     */
    private static void downAll(Context ctx, List<CheckHtmlUpdateResponse.DataBean> list) {
        // Starts one asynchronous download per entry with usable == 1; other entries are skipped
        // without touching local files.
        for (CheckHtmlUpdateResponse.DataBean bean : list) {
            if (bean.getUsable() != 1) {
                continue;
            }
            downAndUnzip(ctx, bean);
        }
    }

    /*
     *下载解压到本地
     */
    private static void downAndUnzip(Context ctx, final CheckHtmlUpdateResponse.DataBean dataBean) {
        //文件zip资源解压到文件夹
        String path = getPageRootPath(ctx, LOCALHTML);
        File filePath = new File(path);
        if (!filePath.exists()) {
            //当前路径不存在创建路径
            filePath.mkdir();
        }
        String fileName = dataBean.getName();
        String saveFileName = "";
        // Entries whose name lacks 'zip' are never downloaded.
        if (!fileName.contains("zip")) {
            return;
        }
        final String[] stringUrls = fileName.split("zip");
        saveFileName = stringUrls[0].substring(0, stringUrls[0].length() - 1);
        final String oSaveFileName = saveFileName;
        //文件zip压缩文件
        final String zipPath = String.format(Locale.US, "%s/" + dataBean.getName(), getPageRootPath(ctx, LOCALHTML));
        //解压后路径
        final String webPath = getPageRootPath(ctx, LOCALHTML);
        // Both the archive path and the target folder must resolve inside LocalHtml; otherwise no
        // request is made.
        if (!isInsideDir(webPath, zipPath) || !isInsideDir(webPath, webPath + "/" + oSaveFileName)) {
            return;
        }

        OkHttpUtils.get().url(dataBean.getDownloadUrl()).build().execute(new FileCallBack(webPath, dataBean.getName()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d(TAG, e.toString());
            }

            @Override
            public void onResponse(File response, int id) {
                LogUtil.d(TAG, "down success");
                try {
                    //解压文件
                    File dir = new File(webPath);
                    // Extraction goes into LocalHtml itself, so the archive's top-level folder
                    // must match saveFileName for the localUrl set below to point at real files.
                    ZipControl.UnZipFolder(zipPath, webPath);
                    File zipFile = new File(zipPath);
                    if (zipFile.exists()) {
                        zipFile.delete();
                    }
                    //更新本地缓存配置
                    synchronized (WebFileManager.class) {
                    String config = SPUtil.getString(ctx, LOCALHTML);
                    // localUrl becomes, for example, <LocalHtml>/mall/index.html when the open
                    // page is index.html; getlocalUrl later turns it into a file URI.
                    dataBean.setLocalUrl(webPath + "/" + oSaveFileName + "/" + dataBean.getOpenPage());//扩展的属性添加本地路径
                    CheckHtmlUpdateResponse dd = null;
                    boolean isContain = false;//判断是否有该版本
                    // The first download ever creates the record holding just this entry.
                    if (null == config || "".equals(config)) {
                        dd = new CheckHtmlUpdateResponse();
                        List<CheckHtmlUpdateResponse.DataBean> list = new ArrayList<>();
                        list.add(dataBean);
                        dd.setData(list);

                    } else {
                        dd = GsonUtil.jsonToObj(config, CheckHtmlUpdateResponse.class);
                        //找到本地存在该资源zip文件 替换配置项
                        for (CheckHtmlUpdateResponse.DataBean bean : dd.getData()) {
                            if (bean.getType().equals(dataBean.getType())) {
                                // Replaces the stored entry of the same type, so its version and
                                // localUrl now match this download. The break stops iteration
                                // after the list has changed.
                                dd.getData().remove(bean);//先移除偏好设置中资源项

                                dd.getData().add(dataBean);//然后添加更新过的资源项

                                isContain = true;
                                break;
                            }
                        }

                        //本地没有该模块配置json
                        if (isContain != true) {
                            dd.getData().add(dataBean);
                        }
                    }
                    // The updated record is written back while the lock is still held.
                    SPUtil.putString(ctx, LOCALHTML, GsonUtil.objToString(dd));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                Log.e("TAG", "progress:" + progress);
            }
        });

    }

    // 判断目标路径是否位于指定目录之内
    private static boolean isInsideDir(String basePath, String targetPath) {
        try {
            // Appending the separator keeps a sibling such as /a/LocalHtml2 from matching the base
            // /a/LocalHtml. A target equal to the base returns false. Canonical paths resolve '..'
            // and symbolic links before the comparison.
            String base = new File(basePath).getCanonicalPath() + File.separator;
            return new File(targetPath).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that can't be resolved counts as outside.
            return false;
        }
    }

    private static void deleteDir(File file) {
        // Depth-first: children are deleted before their parent so the directory is empty when its
        // own delete runs. listFiles returns null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }

    /**
     * 检查是否为高版本
     *
     * @param local 本地version
     * @param cloud 云端version
     * @return true 高于本地 如果未设置属性 默认 cloud占位为本地1位
     */
    public static boolean checkVersion(String local, String cloud) {
        // Compares the dot-separated numeric parts from left to right, padding local with '.0'
        // when it has fewer parts. For example, local '1.2' and cloud '1.2.1' pad to '1.2.0' and
        // return true. Local '1.3' and cloud '1.2.9' return false at the second part. Extra local
        // parts are ignored, and equal versions fall through to false.
        String[] localVersion = local.split("\\.");
        String[] cloudVersion = cloud.split("\\.");
        if (localVersion.length < cloudVersion.length) {
            int index = cloudVersion.length - localVersion.length;
            for (int i = 0; i < index; i++) {
                local += ".0";
            }
            localVersion = local.split("\\.");
        }
        // A non-numeric part makes parseInt throw; the exception is logged and the version counts
        // as not newer.
        try {
            for (int i = 0; i < cloudVersion.length; i++) {
                if (Integer.parseInt(cloudVersion[i]) > Integer.parseInt(localVersion[i])) {
                    return true;

                }
                if (Integer.parseInt(cloudVersion[i]) < Integer.parseInt(localVersion[i])) {
                    return false;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据type获取本地url
     *
     * @param ctx
     * @param type 各个模块标签
     * @return
     */
    public static String getlocalUrl(Context ctx, String type) {
        String temp = "";
        CheckHtmlUpdateResponse checkHtmlUpdateResponse = GsonUtil.jsonToObj(SPUtil.getString(ctx, LOCALHTML), CheckHtmlUpdateResponse.class);
        if (null == checkHtmlUpdateResponse) {
            return temp;
        }
        if (null == checkHtmlUpdateResponse.getData()) {
            return temp;
        }
        for (CheckHtmlUpdateResponse.DataBean dataBean : checkHtmlUpdateResponse.getData()) {
            if (dataBean.getType().equals(type)) {
                temp = dataBean.getLocalUrl();
                return Uri.fromFile(new File(temp)).toString();
            }
        }
        return temp;
    }


}
