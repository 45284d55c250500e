package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;
import android.util.Pair;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.CommonBannerListBean;
import com.pelreren.iehp.smart.shlib.bean.DownloadFileBean;
import com.pelreren.iehp.smart.shlib.bean.FileFidBean;
import com.pelreren.iehp.smart.shlib.bean.UploadFileBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetBannerListCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpCallback;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;
import com.pelreren.iehp.smart.shlib.http.util.FileUtil;
import com.pelreren.iehp.smart.shlib.http.util.GsonUtil;
import com.pelreren.iehp.smart.shlib.http.util.MD5Util;
import com.squareup.okhttp.Request;

import request.HttpRequestUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 通用Service，文件上传,删除,下载，操控
 */
public final class CommonService {
	/**
	 * Private, so the only way to get an instance is through getInstance.
	 */
	private CommonService() {
	}
	/**
	 * Volatile, paired with the double check in getInstance, so other threads see the single
	 * instance only after it is fully built.
	 */
	private static volatile CommonService mInstance;

	public static CommonService getInstance() {
		if (mInstance == null) {
			synchronized (CommonService.class) {
				if (mInstance == null) {
					mInstance = new CommonService();
				}
			}
		}
		return mInstance;
	}

    /**
     * Gets file fid.
     *
     * @param param    the param
     * @param filePath the file path
     * @param callBack the call back
     */
    public void getFileFid(final Map<String,Object> param, final String filePath, final FileFidCallBack callBack){
		// The id request carries no parameters. The param map is never sent; it is only written to
		// a local file once the id is known.
		HashMap<String, Object> params = new HashMap<>();
		HttpClient.getInstance().doGet(ConstantAPI.URL_GET_FID, params, true,
				false, new OnHttpRequestCallBack<FileFidBean>() {
					@Override
					public void onSuccess(FileFidBean data) {
						// The local file and MD5 are produced only when param is non-null. With
						// null, the bean still gets an id, URL, path and name, but no .txt file is
						// created. A later uploadFile with this bean then reports "file not exist"
						// unless the file was created some other way.
						if (null != param) {
							// The map is serialized once by GsonUtil, and the MD5 is taken over
							// exactly the string written to disk, so the checksum matches the file
							// contents.
							String content = GsonUtil.objToString(param);
							data.setMd5(MD5Util.getMD5Str(content));
							// Written into directory filePath as fid.txt, the same name set on the
							// bean below.
							FileUtil.writeStr2Txt(content,filePath, data.getFid() + ".txt");
						}
						data.setFid(data.getFid());
						data.setUrl("http://" + data.getPublicUrl() +"/"+ data.getFid());
						data.setFilePath(filePath);
						data.setFileName(data.getFid() + ".txt");
						if (null != callBack) {
							callBack.onSuccess(data);
						}
					}

					@Override
					public void onGetErrorCode(Context context,
											   FileFidBean data) {
						if (null != callBack) {
							// Only the message string reaches FileFidCallBack, not the bean
							// itself.
							callBack.onError(context, data.getMsg());
						}
					}

					@Override
					public void onFailure(int code, String msg) {
						if (null != callBack)
							callBack.onFailure(code, msg);
					}
				});
	}

    /**
     * Gets file fid with content.
     *
     * @param fileContent    the file content
     * @param filePath the file path
     * @param callBack the call back
     */
    public void getFileFidWithContent(final String fileContent, final String filePath, final FileFidCallBack callBack){
        // Same flow as getFileFid, except the caller passes the text directly instead of a map to
        // serialize. The write and MD5 steps run on every success rather than only for non-null
        // input.
        HashMap<String, Object> params = new HashMap<>();
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_FID, params, true,
                false, new OnHttpRequestCallBack<FileFidBean>() {
                    @Override
                    public void onSuccess(FileFidBean data) {
                            data.setMd5(MD5Util.getMD5Str(fileContent));
                            // The file name matches the one set on the bean below, so uploadFile
                            // can find the file from path plus name.
                            FileUtil.writeStr2Txt(fileContent,filePath, data.getFid() + ".txt");
                        data.setFid(data.getFid());
                        data.setUrl("http://" + data.getPublicUrl() +"/"+ data.getFid());
                        data.setFilePath(filePath);
                        data.setFileName(data.getFid() + ".txt");
                        if (null != callBack) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               FileFidBean data) {
                        if (null != callBack) {
                            callBack.onError(context, data.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != callBack)
                            callBack.onFailure(code, msg);
                    }
                });
    }

    /**
     * Gets download file url.
     *
     * @param param    the param
     * @param filePath the file path
     * @param fid      the fid
     * @param callBack the call back
     */
    public void getDownloadFileUrl(final HashMap<String,Object> param, final String filePath, final String fid, final FileFidCallBack callBack){
		HashMap<String, Object> params = new HashMap<>();
		// Only the part of fid before the first comma is appended to URL_DOWNLOAD_FILE, while the
		// whole fid is kept for the bean. For example, fid 3,01ab requests URL_DOWNLOAD_FILE
		// followed by 3. A fid with no comma is appended whole.
		HttpClient.getInstance().doGet(ConstantAPI.URL_DOWNLOAD_FILE+ fid.split(",")[0], params, true,
				false, new OnHttpRequestCallBack<DownloadFileBean>() {
					@Override
					public void onSuccess(DownloadFileBean data) {
						// The response is a DownloadFileBean holding locations, so the FileFidBean
						// returned to the caller is built here from scratch.
						FileFidBean fidBean = new FileFidBean();
						if (null != param) {
							String content = GsonUtil.objToString(param);
							fidBean.setMd5(MD5Util.getMD5Str(content));
							FileUtil.writeStr2Txt(content,filePath, fid + ".txt");
						}
						fidBean.setFid(fid);
						// The host comes from the first entry of the locations list, so that list
						// must be non-empty. The URL ends in the full fid, comma included.
						fidBean.setUrl("http://" + data.getLocations().get(0).getPublicUrl() +"/"+ fid);
						fidBean.setFilePath(filePath);
						fidBean.setFileName(fid + ".txt");
						if (null != callBack) {
							callBack.onSuccess(fidBean);
						}
					}

					@Override
					public void onGetErrorCode(Context context,
											   DownloadFileBean data) {
						if (null != callBack) {
							callBack.onError(context, data.getMsg());
						}
					}

					@Override
					public void onFailure(int code, String msg) {
						if (null != callBack)
							callBack.onFailure(code, msg);
					}
				});
	}

    /**
     * Upload img file.
     *
     * @param context      the context
     * @param fileFidBean  the file fid bean
     * @param callBack     the call back
     */
    public void uploadImgFile(final Context context, final FileFidBean fileFidBean, final FileFidCallBack callBack){
        // Here getFilePath is taken as the full path of the image, whereas uploadFile joins path
        // and name. If the file is missing, onError gets a message and nothing is sent.
        File file = new File(fileFidBean.getFilePath());
        if(!file.exists()){
            if (null != callBack) {
                callBack.onError(context, "img file not exist");
            }
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // A form field named file with the literal value file is sent, and the file itself is
        // attached under the same name in files below.
        params.put("file", "file");
        // Built on the application context rather than the one passed in, and tagged with the
        // upload URL.
        new HttpRequestUtil.FileRequestBuilder()
                .with(context.getApplicationContext(), fileFidBean.getUrl())
                .params(params).files(new Pair[]{new Pair("file", file)})
                .tag(fileFidBean.getUrl())
                .upload(new HttpCallback<UploadFileBean>(
                        UploadFileBean.class) {

                    @Override
                    public void onError(Request request,
                                        Exception e) {
                        if (null != callBack) {
                            // onError receives the exception object itself here, whereas the
                            // missing-file branch above passes a string.
                            callBack.onError(context, e);
                        }
                    }

                    @Override
                    public void onResponse(
                            UploadFileBean uploadFileBean) {
                        if (null != callBack) {
                            // The server's UploadFileBean is not passed on; the caller gets back
                            // the same FileFidBean it supplied.
                            callBack.onSuccess(fileFidBean);
                        }
                    }

                    @Override
                    public void inProgress(float progress) {
                        // Progress goes only to the superclass, so the callback hears nothing
                        // during uploads, unlike in downloadFile.
                        super.inProgress(progress);
                    }
                });
    }

    /**
     * Upload file.
     *
     * @param context      the context
     * @param fileFidBean  the file fid bean
     * @param callBack     the call back
     */
    public void uploadFile(final Context context, final FileFidBean fileFidBean, final FileFidCallBack callBack){
        // Path and name are joined by plain concatenation, so getFilePath must end with a
        // separator. For example, path /data/x/ and name 3,01ab.txt give /data/x/3,01ab.txt, while
        // /data/x would give /data/x3,01ab.txt.
        File file = new File(fileFidBean.getFilePath() + fileFidBean.getFileName());
        if(!file.exists()){
            if (null != callBack) {
                callBack.onError(context, "file not exist");
            }
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Same single form field as uploadImgFile; the attached file is the joined path checked
        // above.
        params.put("file", "file");
        new HttpRequestUtil.FileRequestBuilder()
                .with(context.getApplicationContext(), fileFidBean.getUrl())
                .params(params).files(new Pair[]{new Pair("file", file)})
                .tag(fileFidBean.getUrl())
                .upload(new HttpCallback<UploadFileBean>(
                        UploadFileBean.class) {

                    @Override
                    public void onError(Request request,
                                        Exception e) {
                        if (null != callBack) {
                            callBack.onError(context, e);
                        }
                    }

                    @Override
                    public void onResponse(
                            UploadFileBean uploadFileBean) {
                        if (null != callBack) {
                            callBack.onSuccess(fileFidBean);
                        }
                    }

                    @Override
                    public void inProgress(float progress) {
                        // As in uploadImgFile, progress is not forwarded to the callback.
                        super.inProgress(progress);
                    }
                });
    }

    /**
     * Download File.
     *
     * @param context     the context
     * @param fileFidBean the file fid bean
     * @param callBack    the call back
     */
    public void downloadFile(final Context context, final FileFidBean fileFidBean, final FileFidCallBack callBack){
        HashMap<String, Object> params = new HashMap<>();
        // The file is saved into directory getFilePath under getFileName, and the request is
        // tagged with the URL. Unlike the uploads, this uses the passed context as is.
        new HttpRequestUtil.FileRequestBuilder().with(context, fileFidBean.getUrl())
                .params(params).destFileDir(fileFidBean.getFilePath())
                .destFileName(fileFidBean.getFileName()).tag(fileFidBean.getUrl())
                .download(new HttpCallback(){
                    @Override
                    public void inProgress(float progress) {
                        if (null != callBack) {
                            // Progress is scaled by 100 and floored before it reaches onProgress;
                            // for example, 0.256 gives 25.
                            callBack.onProgress((int) Math.floor(progress * 100));
                        }
                    }

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        if (null != callBack) {
                            callBack.onError(context, e);
                        }
                    }

                    @Override
                    public void onResponse(Object result) {
                        if (null != callBack) {
                            // The downloaded result object is ignored. On success the caller gets
                            // back its own bean, whose path and name locate the saved file.
                            callBack.onSuccess(fileFidBean);
                        }
                    }
                });
    }

    /**
     * delete file.
     *
     * @param fid     the request url
     * @param filePath    the local file path
     * @param callBack    the call back
     */
    public void deleteFile(String fid,final String filePath, final BaseCallBack callBack){
        HashMap<String, Object> params = new HashMap<>();
        // fid is used as the whole request URL rather than appended to a constant, and no
        // parameters are sent.
        HttpClient.getInstance().doGet(fid, params, true,
                false, new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // The local file is removed only after the server reports success; on an
                        // error code or a failure it stays in place.
                        File file = new File(filePath);
                        FileUtil.deleteFile(file);
                        if (null != callBack) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               BaseBean data) {
                        if (null != callBack) {
                            callBack.onError(context,
                                    data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != callBack)
                            callBack.onFailure(code, msg);
                    }
                });
    }

    /**
     * 获取banner列表
     */
    public void getBannerList(int bannerType, final GetBannerListCallBack callBack){
        // bannerType is sent as an int under the key bannerType. This call uses the doGet overload
        // without the two boolean flags the file calls pass.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bannerType", bannerType);
        HttpClient.getInstance().doGet(ConstantAPI.GET_BANNER_LIST_URL, params,
                new OnHttpRequestCallBack<CommonBannerListBean>() {
                    @Override
                    public void onSuccess(CommonBannerListBean data) {
                        if (null != callBack) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context context, CommonBannerListBean data) {
                        if (null != callBack) {
                            callBack.onError(context, data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != callBack)
                            callBack.onFailure(code, msg);
                    }
                });
    }
}
