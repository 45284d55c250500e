/*
 * Uploads local files to Alibaba Cloud OSS with short-lived STS credentials fetched from the app
 * server, and runs batches from onUPloadImag one at a time through a queue. initOss asks the
 * server for credentials, and initAliUpload then builds or reuses the application-wide OSS client;
 * the upload methods wait on that init when no client exists yet. A queued batch is compressed,
 * then listPutImage uploads its pictures one by one and reports their object keys. The isLock
 * flag, the loadList queue and the imgList key list are shared by all batches, and myHandler
 * carries SDK results back to the thread that created the singleton.
 */
package com.pelreren.base.picadd;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.FileUtils;
import com.pelreren.lib3.util.ImageUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.SPUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.picselect.SelectPicModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class AliYunOssUpload {


    /**
     * Private, so instances come only from getInstance; the Context kept here is later passed to
     * the OSSClient constructor.
     */
    private AliYunOssUpload(Context context) {
        mContext = context;
    }

    /**
     * Settings of the most recently built client; replaced on each initAliUpload that does not
     * reuse the existing client.
     */
    private ClientConfiguration conf = null;
    private boolean isPropertyPraised = false;
    private Context mContext;
    public static final String CALLBACK_URL = "callbackUrl";
    public static final String CALLBACK_BODY = "callbackBody";
    private String mCallbackAddress = "";

    private static AliYunOssUpload aliyunOssUploadFileUtil;

    /**
     * Lazily creates the one shared instance; the Context of the first call is kept and contexts
     * passed on later calls are ignored.
     */
    public static AliYunOssUpload getInstance(Context context) {
        if (aliyunOssUploadFileUtil == null) {
            aliyunOssUploadFileUtil = new AliYunOssUpload(context);
        }
        return aliyunOssUploadFileUtil;
    }

    private static final String TAG = "AliYunOssUpload";


    /**
     * Posts to SERVER_URL + "oss/sts.do" with no parameters; on the success code it passes the
     * returned id, secret and token on to initAliUpload, which builds or reuses the client.
     */
    public void initOss(final AliYunInitLister aliYunInitLister) {
        HttpClient.post(CommonLibConfig.SERVER_URL + "oss/sts.do", null, true, new SimpleHttpListener<OssModelResult>() {

                    @Override
                    public void onSucceed(OssModelResult result) {

                        // 10000 is the only code treated as success. Any other code, or a failed
                        // request (onFailed), calls the waiting listener with no client.
                        if (result.getCode() == 10000) {
                            initAliUpload(result.getResult().getAccessKeyId(), result.getResult().getAccessKeySecret(), result.getResult().getSecurityToken(), aliYunInitLister);

                        } else {
                            ShadowToast.show(Toast.makeText(SelletorApplication.Instance(), "获取图片上传签名失败", Toast.LENGTH_LONG));
                            aliYunInitLister.aliYunInitLister(null);
                        }
                    }

                    @Override
                    public void onFailed(OssModelResult result) {
                        aliYunInitLister.aliYunInitLister(null);
                    }
                }

        );

    }


    /**
     * A null token shows a toast and calls the listener with no client. A client is reused only
     * when one exists and the token matches the one stored at its creation; otherwise a new client
     * is built. The listener is called through the handler in both cases.
     */
    private void initAliUpload(String AccessKeyId, String AccessKeySecret, String SecurityToken, final AliYunInitLister aliYunInitLister) {
        if (SecurityToken == null) {
            ShadowToast.show(Toast.makeText(SelletorApplication.Instance(), "获取图片上传签名失败", Toast.LENGTH_LONG));
            aliYunInitLister.aliYunInitLister(null);
            return;
        }
        // Kept in the field because myHandler's message 3 reads it; a later call replaces it, so
        // message 3 goes to whichever listener was stored last.
        this.aliYunInitLister = aliYunInitLister;
        // The token saved under "securityToken" is the one the current client was built with. An
        // equal token means the client already holds the credentials the server just issued, so it
        // is handed back instead of being rebuilt.
        if (SelletorApplication.Instance().oss != null && TextUtils.equals(SPUtil.getString(SelletorApplication.Instance(), "securityToken"), SecurityToken)) {
            Message message = new Message();
            message.obj = SelletorApplication.Instance().oss;
            // what 3 tells myHandler that obj is an OSS client meant for aliYunInitLister.
            message.what = 3;
            myHandler.sendMessage(message);

            return;
        }
        conf = new ClientConfiguration();
        // Connection and socket timeouts of 300000 ms, that is five minutes each; at most 8
        // parallel requests and 5 retries per failed request.
        conf.setConnectionTimeout(300000);
        conf.setSocketTimeout(300000);
        conf.setMaxConcurrentRequest(8);
        conf.setMaxErrorRetry(5);
        // the stand-in's endpoint carries a path ("{setting}oss"), kept in front of the object's
        conf.setCustomPathPrefixEnable(CommonLibConfig.SERVER_SETTING != null);
        final OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);
        // Saved before the client exists, so a following initAliUpload already compares against
        // this token while the build thread is still running.
        SPUtil.putString(SelletorApplication.Instance(), "securityToken", SecurityToken);

        // OSSClient is constructed off the calling thread; its result reaches the listener only
        // through myHandler's message 3.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Replaces the application-wide client that every upload method reads through
                // SelletorApplication.Instance().oss.
                SelletorApplication.Instance().oss = new OSSClient(mContext, CommonLibConfig.OSS_ENDPOINT, credentialProvider, conf);

                LogUtil.e(SelletorApplication.Instance().oss + "_______________________");
                Message message = new Message();
                message.obj = SelletorApplication.Instance().oss;
                message.what = 3;
                myHandler.sendMessage(message);

            }
        }).start();

    }


    /**
     * Batch callback of the image queue: success carries an UploadImgResult with the uploaded
     * object keys and the original paths, failure a BaseResultModel with code -10000 and a short
     * description.
     */
    public interface OnUploadCallBackFile {
        void onUploadFileSuccess(UploadImgResult str);

        void onUploadFileFailed(BaseResultModel exception);

    }

    /**
     * Per-file callback. asynUploadFile passes the full URL on success; asyncPutImage goes through
     * myHandler, which passes fixed texts, so that listener learns neither the URL nor the error
     * details.
     */
    public interface OnUploadFile {
        void onUploadFileSuccess(String str);

        void onUploadFileFailed(String exception);

    }

    /**
     * true means no compressed batch is running. onUPloadImag and onUPloadImagRepeat clear it when
     * they start a batch, and the success, failure and empty-list ends of a batch set it back.
     */
    private boolean isLock = true;
    /**
     * Built with the no-argument Handler constructor, so messages run on the Looper of the thread
     * that created the singleton. what 0 and 1 carry an OnUploadFile from UpLoadImag, what 3
     * carries an OSS client from initAliUpload.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if ((OnUploadFile) msg.obj != null) {
                        ((OnUploadFile) msg.obj).onUploadFileSuccess("上传成功");
                    }

                    break;
                case 1:
                    if ((OnUploadFile) msg.obj != null) {
                        ((OnUploadFile) msg.obj).onUploadFileFailed("上传过程失败");
                    }

                    break;
                case 3:

                    if (msg.obj != null) {
                        try {
                            if ((OSS) msg.obj != null && aliYunInitLister != null) {

                                aliYunInitLister.aliYunInitLister((OSS) msg.obj);
                            }

                        } catch (Exception e) {
                        }
                    }
                    break;
            }

        }
    };

    /**
     * oss is null when initOss could not get a client (no upload token).
     */
    public interface AliYunInitLister {
        void aliYunInitLister(OSS oss);
    }

    private AliYunInitLister aliYunInitLister;
    /**
     * Queue of batches from onUPloadImag. Its head is the batch being uploaded; the others wait
     * until listPutImage finishes the head, removes it and starts the next through
     * onUPloadImagRepeat.
     */
    private List<UploadImgModel> loadList = new ArrayList<>();

    /**
     * Queues the batch first and starts it only when isLock is true. Example: A starts and
     * loadList is [A]; B arrives during A, loadList becomes [A, B] and this call returns; when A
     * succeeds, A is removed and B is started.
     */
    public void onUPloadImag(final String type, final ArrayList<String> imgList, final OnUploadCallBackFile httpListener) {
        isPropertyPraised = false;
        UploadImgModel imgModel = new UploadImgModel();
        imgModel.setType(type);
        imgModel.setHttpListener(httpListener);
        imgModel.setImgList(imgList);
        loadList.add(imgModel);

        if (isLock == false) {
            return;
        } else {
            isLock = false;
        }
        // Compressed copies go on to listPutImage together with the original paths, which later
        // decide which files are deleted after upload.
        ImageUtil.compressImage(imgList, new ImageUtil.OnCompressImageListener() {
            @Override
            public void onCompressError(Throwable e) {
                e.printStackTrace();
                e.printStackTrace();
                BaseResultModel baseModel = new BaseResultModel();
                baseModel.setCode(-10000);
                baseModel.setDesc("压缩失败");
                httpListener.onUploadFileFailed(baseModel);
                isLock = true;
                // The failed batch leaves loadList, so a later batch's success does not take it for its own.
                loadList.remove(imgModel);
            }

            @Override
            public void onCompressSuccess(final ArrayList<SelectPicModel> list) {
                // An empty compression result fails the batch and frees the lock.
                if (list == null || list.size() < 1) {
                    BaseResultModel baseModel = new BaseResultModel();
                    baseModel.setCode(-10000);
                    baseModel.setDesc("没有图片");
                    httpListener.onUploadFileFailed(baseModel);
                    isLock = true;
                    return;
                } else {

                    listPutImage(type, list, httpListener, imgList);
                }


            }

        });
    }

    /**
     * Object keys of the batch in progress, one per uploaded picture. It is set to null at each
     * batch end and recreated lazily, so it only ever holds the current batch's keys.
     */
    private List<String> imgList = new ArrayList<>();


    /**
     * Skips compression, the loadList queue and the isLock check; SourceList is null, so no local
     * file is deleted after upload.
     */
    public void onUnCompressUPloadImag(final String type, final ArrayList<SelectPicModel> picList, final OnUploadCallBackFile httpListener) {
        isPropertyPraised = true;
        listPutImage(type, picList, httpListener, null);

    }

    /**
     * Uploads picList one picture at a time: each success removes the first element, records its
     * key and calls this method again with the shorter list, so picList is used up. Example: three
     * pictures give three calls with keys k1, k2, k3, then onUploadFileSuccess with [k1, k2, k3]
     * and SourceList.
     */
    public void listPutImage(final String type, final ArrayList<SelectPicModel> picList, final OnUploadCallBackFile httpListener, final ArrayList<String> SourceList) {
        // An empty list on entry fails the batch and frees the lock.
        if (picList == null || picList.size() < 1) {
            BaseResultModel baseModel = new BaseResultModel();
            baseModel.setCode(-10000);
            baseModel.setDesc("上过程失败");
            httpListener.onUploadFileFailed(baseModel);
            isLock = true;
            return;
        }

        // The key is made here and kept in the closure because asyncPutImage does not report it
        // back. Example: type "avatar", user 42 and random 1234 give "enjoy-oss/avatar/421234-"
        // plus the timestamp and ".jpg".
        final String object = "enjoy-oss/" + type + "/" + getUUID() + ".jpg";


        asyncPutImage(object, picList.get(0).getLocalUrl(), type, new OnUploadFile() {
            @Override
            public void onUploadFileSuccess(String str) {
                // Compressed copies are temporary files and are deleted after upload. Uncompressed
                // uploads have no SourceList, so the caller's originals are kept (whatever batch
                // started meanwhile), as is a picture small enough that compressing hands back the
                // original itself.
                if (SourceList != null && !SourceList.contains(picList.get(0).getLocalUrl())) {
                    FileUtils.delete(picList.get(0).getLocalUrl());
                }

                picList.remove(0);
                if (imgList == null) {
                    imgList = new ArrayList<>();
                }
                // The object key, not a full URL, goes into the result.
                imgList.add(object);

                if (picList != null && picList.size() >= 1) {
                    listPutImage(type, picList, httpListener, SourceList);
                } else {
                    UploadImgResult uploadImgResult = new UploadImgResult();
                    uploadImgResult.setResult(imgList);
                    uploadImgResult.setSourceLocalList(SourceList);
                    // The listener runs before the lock is freed, so an onUPloadImag call made
                    // from inside it is queued rather than started.
                    httpListener.onUploadFileSuccess(uploadImgResult);
                    // Reset so that the next batch starts with a fresh key list.
                    imgList = null;
                    isLock = true;
                    // The head of loadList is the batch that just finished; removing it exposes
                    // the next waiting batch, which is started at once.
                    if (loadList != null && loadList.size() >= 1) {
                        loadList.remove(0);
                        if (loadList.size() > 0) {
                            onUPloadImagRepeat(loadList.get(0).getType(), loadList.get(0).getImgList(), loadList.get(0).getHttpListener());
                        }

                    }
                }
            }

            @Override
            public void onUploadFileFailed(String exception) {
                // Keys of pictures already uploaded in this batch are dropped; the failure
                // callback receives no partial list.
                imgList = null;

                BaseResultModel baseModel = new BaseResultModel();
                baseModel.setCode(-10000);
                baseModel.setDesc("上过程失败");
                httpListener.onUploadFileFailed(baseModel);
                isLock = true;
                // The failed batch leaves the head of loadList too, so the next batch's success does
                // not remove it in place of its own and upload that batch a second time.
                if (loadList != null && loadList.size() >= 1) {
                    loadList.remove(0);
                }
            }
        });
    }


    /**
     * Starts a queued batch. It returns without notifying the listener when the list is empty or
     * its first file is missing. Otherwise the batch takes the lock while it runs, so calls meanwhile
     * wait behind it. The original paths are passed on as SourceList.
     */
    private void onUPloadImagRepeat(final String type, final ArrayList<String> imgList, final OnUploadCallBackFile httpListener) {

        if (imgList == null || imgList.size() < 1) {

            return;
        }
        if (!new File(imgList.get(0)).exists()) {

            return;
        }
        isLock = false;
        ImageUtil.compressImage(imgList, new ImageUtil.OnCompressImageListener() {
            @Override
            public void onCompressError(Throwable e) {
                e.printStackTrace();
                BaseResultModel baseModel = new BaseResultModel();
                baseModel.setCode(-10000);
                baseModel.setDesc("压缩失败");
                httpListener.onUploadFileFailed(baseModel);
                isLock = true;
                // This batch is the head of loadList, so removing index 0 removes it.
                loadList.remove(0);
            }

            @Override
            public void onCompressSuccess(final ArrayList<SelectPicModel> list) {
                if (list == null || list.size() < 1) {
                    BaseResultModel baseModel = new BaseResultModel();
                    baseModel.setCode(-10000);
                    baseModel.setDesc("没有图片");
                    httpListener.onUploadFileFailed(baseModel);
                    isLock = true;
                    loadList.remove(0);
                    return;
                } else {

                    listPutImage(type, list, httpListener, imgList);
                }


            }

        });
    }


    /**
     * 异步上传文件
     */
    public void asynUploadFile(final String extend, final String LocalUrl, final String type, final OnUploadFile httpListener) {
        // extend is appended to the key exactly as given, so it must include the dot: ".mp4" gives
        // "enjoy-oss/<type>/<uuid>.mp4".
        if (extend.equals("")) {
            httpListener.onUploadFileFailed("上传路径为空，上传失败");
            return;
        }
        if (!new File(LocalUrl).exists()) {
            httpListener.onUploadFileFailed("本地文件不存在，上传失败");
            return;
        }
        final String object = "enjoy-oss/" + type + "/" + getUUID() + extend;
        // The bucket depends on CommonLibConfig.isDebugRequestUrl.
        final PutObjectRequest put = new PutObjectRequest(CommonLibConfig.isDebugRequestUrl ? "xjosstest" : "xjtp", object, LocalUrl);
        // 文件元信息的设置是可选的


        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentEncoding("utf-8");
        // The content type comes from how extend ends, tested in this order; any other ending,
        // such as ".webp", falls through to image/png. Only the jpg branch switches on CRC64
        // checking.
        if (extend.endsWith("mp3")) {
            metadata.setContentType("audio/mp3");
        } else if (extend.endsWith("mp4")) {
            metadata.setContentType("video/mpeg4");
        } else if (extend.endsWith("wav")) {
            metadata.setContentType("audio/wav");
        } else if (extend.endsWith("jpg")) {
            metadata.setContentType("application/octet-stream");
            put.setCRC64(OSSRequest.CRC64Config.YES);
        } else if (extend.endsWith("jpeg")) {
            metadata.setContentType("image/jpeg");
        } else if (extend.endsWith("bmp")) {
            metadata.setContentType("image/bmp");
        } else if (extend.endsWith("gif")) {
            metadata.setContentType("image/gif");
        } else {

            metadata.setContentType("image/png");
        }
        put.setMetadata(metadata);

        final HashMap<String, String> callbackParam = new HashMap<String, String>();
        // The upload type travels with the request as the callback variable x:action.
        callbackParam.put("x:action", type);
        put.setCallbackVars(callbackParam);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // With no client yet, the upload waits for initOss. If init fails, the upload never starts
        // and httpListener is told of the failure.
        if (SelletorApplication.Instance().oss == null) {
            initOss(new AliYunInitLister() {
                @Override
                public void aliYunInitLister(OSS oss) {
                    if (oss == null) {
                        httpListener.onUploadFileFailed("获取图片上传签名失败");
                        return;
                    }
                    UpLoadFile(put, httpListener);
                }
            });
        } else {
            UpLoadFile(put, httpListener);
        }

    }


    /**
     * Success gives the listener IMG_SERVER + object key, straight from the SDK callback rather
     * than through myHandler. On failure the text is the service exception's when present,
     * otherwise the client exception's, otherwise empty.
     */
    private void UpLoadFile(final PutObjectRequest put, final OnUploadFile httpListener) {
        SelletorApplication.Instance().oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                httpListener.onUploadFileSuccess(SystemConfig.IMG_SERVER + put.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                String ex = "";

                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    ex = clientExcepion.toString();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    ex = serviceException.toString();
                }
                httpListener.onUploadFileFailed(ex);


            }
        });

    }


    /**
     * Like asynUploadFile but the caller supplies the whole object key, the content type is always
     * octet-stream with CRC64 on, and the outcome is delivered through myHandler.
     */
    public void asyncPutImage(final String object, final String LocalUrl, final String type, final OnUploadFile httpListener) {
        if (object.equals("")) {
            httpListener.onUploadFileFailed("上传路径为空，上传失败");
            return;
        }
        if (!new File(LocalUrl).exists()) {
            httpListener.onUploadFileFailed("本地图片不存在，上传失败");
            return;
        }
        final PutObjectRequest put = new PutObjectRequest(CommonLibConfig.isDebugRequestUrl ? "xjosstest" : "xjtp", object, LocalUrl);
        // 文件元信息的设置是可选的
        ObjectMetadata meta = new ObjectMetadata();
        meta.setContentType("application/octet-stream");
        put.setMetadata(meta);
        put.setCRC64(OSSRequest.CRC64Config.YES);


        final HashMap<String, String> callbackParam = new HashMap<String, String>();
        callbackParam.put("x:action", type);
        put.setCallbackVars(callbackParam);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });


        // With no client yet, the upload waits for initOss; a null client from init is passed on
        // as a failure and the upload never starts.
        if (SelletorApplication.Instance().oss == null) {
            initOss(new AliYunInitLister() {
                @Override
                public void aliYunInitLister(OSS oss) {
                    if (oss == null) {
                        httpListener.onUploadFileFailed("获取图片上传签名失败");
                        return;
                    }
                    UpLoadImag(put, httpListener);
                }
            });
        } else {
            UpLoadImag(put, httpListener);
        }

    }

    /**
     * Reports only success or failure, posted to myHandler as what 0 or 1 with the listener as
     * obj.
     */
    private void UpLoadImag(final PutObjectRequest put, final OnUploadFile httpListener) {
        SelletorApplication.Instance().oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Message message = new Message();
                message.obj = httpListener;
                message.what = 0;
                myHandler.sendMessage(message);


            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Message message = new Message();
                message.obj = httpListener;
                message.what = 1;
                myHandler.sendMessage(message);
                String ex = "";

                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    ex = clientExcepion.toString();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    ex = serviceException.toString();
                }
            }
        });

    }

    /**
     * Builds the unique part of object keys: the user id, a random number from 0 to 9999, a dash
     * and TimeUtil's timestamp. Example: user 42 and Math.random() 0.12345 give a = 1234 and
     * "421234-" plus the timestamp.
     */
    public static String getUUID() {
        int a = (int) (Math.random() * 10000);
        return "" + SelletorApplication.Instance().getUserInfo().getUserId() + a + "-" + TimeUtil.getTimeStame();

    }

    /**
     * One queued batch, with its type, original paths and batch listener, stored by onUPloadImag
     * and read back from the head of loadList.
     */
    public class UploadImgModel {
        String type;
        ArrayList<String> imgList;
        OnUploadCallBackFile httpListener;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ArrayList<String> getImgList() {
            return imgList;
        }

        public void setImgList(ArrayList<String> imgList) {
            this.imgList = imgList;
        }

        public OnUploadCallBackFile getHttpListener() {
            return httpListener;
        }

        public void setHttpListener(OnUploadCallBackFile httpListener) {
            this.httpListener = httpListener;
        }
    }
}
