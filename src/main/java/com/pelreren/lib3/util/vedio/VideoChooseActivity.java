/*
 * Lets the user pick or record an MP4 video, compresses it into the app's external cache, and
 * hands its path, thumbnail, size and duration back to the caller. The intent extra "type" selects
 * the mode: "0" opens the recorder at once, "2" puts a camera tile before the gallery grid, and
 * other values show only the gallery. A background thread reads the media store into a queue, the
 * main thread drains that queue into uiData, and a Handler refreshes the adapter and closes the
 * loading dialog. Recording a clip or tapping a tile leads to compress, whose success path builds
 * a VedioCallBackModel, sets result code 9999 and finishes.
 */
package com.pelreren.lib3.util.vedio;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.lib3.R;
import com.pelreren.lib3.util.BitmapUtil;
import com.pelreren.lib3.util.FileUtils;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.vedio.compressor.VideoCompress;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.dialog.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * camera 点击拍照
 * list 相册list
 */
public class VideoChooseActivity extends Activity {
    /**
     * Shown at the end of onCreate and by compress. Closed by the handler once the list loads, on
     * compress failure, on an exception in onActivityResult, and in onDestroy.
     */
    private LoadingDialog loadingDialog;
    private RecyclerView rv_vedio_pic;
    private VideoChooseAdapter vedioChoseAdapter;
    /**
     * The loader thread reassigns this field to the current folder's list for each row; the
     * adapter is fed from uiData, not from here.
     */
    private List<MediaBean> data;
    /**
     * Items handed to the adapter; when the camera placeholder is added in onCreate, it stays at
     * index 0 ahead of the videos.
     */
    private List<MediaBean> uiData = new ArrayList<>();
    /**
     * Carries each scanned video from the loader thread to the drain loop on the main thread.
     */
    private MyQueue myQueue = new MyQueue();
    /**
     * Created with the activity on the main thread, so its messages run on the main looper. Each
     * message resends the whole uiData list and closes the dialog, and the message content is
     * ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            vedioChoseAdapter.setNewData(uiData);
            loadingDialog.closeDialog();
            return false;
        }
    });

    /**
     * Uses request code 100. On success the caller receives result code 9999 with the
     * VedioCallBackModel under the extra "vedioFile".
     */
    public static void actionActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, VideoChooseActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_choose);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        rv_vedio_pic = findViewById(R.id.rv_vedio_pic);
        // Mode "0" goes straight to recording and returns early, so the grid, the adapter, the
        // click listener and the gallery scan are never set up.
        if (TextUtils.equals(getIntent().getStringExtra("type"), "0")) {
            try {
                cameraVideo();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        } else if (TextUtils.equals(getIntent().getStringExtra("type"), "1")) {

        } else if (TextUtils.equals(getIntent().getStringExtra("type"), "2")) {
            // Camera placeholder; "camera" sits where getAllVideoInfos passes the file path, and
            // it is what the click handler and the adapter compare against getPath().
            uiData.add(new MediaBean("0", "camera", "0", 0, 0, "0"));
        }
        vedioChoseAdapter = new VideoChooseAdapter(R.layout.rv_item_media_pic);
        // Three columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_vedio_pic.setLayoutManager(gridLayoutManager);
        rv_vedio_pic.setAdapter(vedioChoseAdapter);
        // The scan posts its results back with runOnUiThread, which cannot run before onCreate
        // returns. So the showDialog call below always happens before the handler closes the
        // dialog.
        getAllVideoInfos();
        vedioChoseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MediaBean mediaBean = (MediaBean) adapter.getItem(position);
                // The placeholder tile opens the recorder; any other tile compresses the chosen
                // file with an empty flag, so the original file is kept.
                if (TextUtils.equals(mediaBean.getPath(), "camera")) {
                    try {
                        cameraVideo();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    compress(new File(mediaBean.getPath()), "");
                }
            }
        });
        loadingDialog.showDialog();
    }

    @Override
    protected void onPause() {
        // Dismissed whenever the screen is paused, for example while the camera app is in front.
        loadingDialog.dismiss();
        super.onPause();
    }

    /**
     * Queries MP4 videos from external storage on a new thread, most recently modified first, and
     * queues one MediaBean per row. It then drains the queue on the main thread.
     */
    private void getAllVideoInfos() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, List<MediaBean>> allVideosByFolder = new HashMap<>();
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] projection = {MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DATE_MODIFIED};
                // Only rows whose MIME type is exactly video/mp4 are returned.
                String selection = MediaStore.Video.Media.MIME_TYPE + "=?";
                String[] selectionArgs = {"video/mp4"};
                Cursor cursor = getContentResolver().query(uri, projection, selection, selectionArgs,
                        MediaStore.Video.Media.DATE_MODIFIED + " " + "desc");

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(
                                cursor.getColumnIndex(MediaStore.Video.Media._ID));

                        String path = cursor.getString(
                                cursor.getColumnIndex(MediaStore.Video.Media.DATA));

                        int playtimeMils = cursor.getInt(
                                cursor.getColumnIndex(MediaStore.Video.Media.DURATION));

                        // Size in whole KiB, e.g. 2,097,152 bytes becomes 2048. A negative stored
                        // size falls back to the file's own length.
                        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)) / 1024;

                        if (size < 0) {
                            File file = new File(path);
                            Log.e("dml", "this video size < 0 " + path);
                            size = file.length() / 1024;
                        }

                        String displayName = cursor.getString(
                                cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));

                        long modifiedDate = cursor.getLong(
                                cursor.getColumnIndex(
                                        MediaStore.Video.Media.DATE_MODIFIED));
                        Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, null);

                        String[] projectionImg = {MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA};

                        // Looks up stored thumbnail rows for this video id. When several exist the
                        // last one read wins, and when none exists path_img stays empty.
                        Cursor thumbnailCursor = getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projectionImg, MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
                                new String[]{id + ""}, null);
                        String path_img = "";
                        while (thumbnailCursor.moveToNext()) {
                            path_img = thumbnailCursor.getString(thumbnailCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                        }
                        thumbnailCursor.close();

                        // 按所在文件夹分组
                        String path_parent = new File(path).getParentFile().getAbsolutePath();
                        // The folder map is local to this thread. Every video, whatever its
                        // folder, is also queued as its own separate MediaBean for the list.
                        if (allVideosByFolder.containsKey(path_parent)) {
                            data = allVideosByFolder.get(path_parent);
                            data.add(new MediaBean("", path, path_img, playtimeMils, size, displayName));
                            LogUtil.e("path:" + path + "&&&&&thumbpath:" + path_img + "&&&&&displayName:" + displayName);
                            myQueue.enQueue(new MediaBean("", path, path_img, playtimeMils, size, displayName));
                        } else {
                            data = new ArrayList<>();
                            data.add(new MediaBean("", path, path_img, playtimeMils, size, displayName));
                            LogUtil.e("path:" + path + "&&&&&thumbpath:" + path_img + "&&&&&displayName:" + displayName);
                            myQueue.enQueue(new MediaBean("", path, path_img, playtimeMils, size, displayName));
                            allVideosByFolder.put(path_parent, data);
                        }
                    }
                    cursor.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 每 30 条或队列取空时刷新一次列表
                        do {
                            // Each pass moves one item into uiData and fires a refresh when the
                            // size reaches a multiple of 30 or the queue is empty. With the camera
                            // tile present, 29 videos give size 30 and one refresh. With no videos
                            // the loop runs once and still sends a message, so the dialog closes.
                            // Because this loop itself runs on the main thread, the queued
                            // messages are handled only after it ends.
                            if (myQueue.QueueLength() > 0) {
                                uiData.add((MediaBean) myQueue.deQueue());
                            }
                            if (uiData.size() % 30 == 0 || myQueue.QueueLength() == 0) {
                                LogUtil.e("更新：次数");
                                mHandler.sendEmptyMessage(0);
                            }
                        } while (myQueue.QueueLength() > 0);
                    }
                });
            }
        }).start();
    }

    /**
     * Request code for the recorder intent, checked in onActivityResult.
     */
    private final int KEY_REQUEST_VIDEO = 5555;
    /**
     * Path of the current recording, set by createMediaFile and read when the recorder returns.
     */
    private File mediaFile;

    /**
     * Builds the path cache/video/VID_<yyyyMMdd_HHmmss>.mp4 without creating the file and returns
     * a content URI for it. FileProvider.getUriForFile needs a provider declared with the
     * authority packageName + ".FileProvider" that covers this directory. Returns null when the
     * directory cannot be created.
     */
    private Uri createMediaFile() throws IOException {
        // 创建视频文件夹以及创建视频文件名
        File storageDir = new File(getExternalCacheDir(), "video");
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            // 如果文件夹创建失败
            return null;
        }
        String timeStamp = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        mediaFile = new File(storageDir + File.separator + timeStamp + ".mp4");
        return FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", mediaFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the recorder's request is handled. A result code other than OK or CANCELED leaves
        // the activity open.
        if (requestCode == KEY_REQUEST_VIDEO) {
            try {
                // The "camera" flag makes compress delete the raw recording once the compressed
                // copy has been written.
                if (resultCode == RESULT_OK) {
                    //拍摄成功
                    compress(mediaFile, "camera");

                } else if (resultCode == RESULT_CANCELED) {
                    //取消拍摄
                    finish();
                }
            } catch (Exception e) {
                // Any exception here closes the dialog and finishes without setting a result.
                loadingDialog.closeDialog();
                finish();
            }
        }
    }

    //录制视频
    private void cameraVideo() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createMediaFile());
        // Quality 1 requests high quality. The duration limit is in seconds, so recording stops at
        // two minutes.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//视频质量
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 120);//视频时长
        startActivityForResult(intent, KEY_REQUEST_VIDEO);
    }

    /**
     * Writes a medium-quality copy to cache/video/VID_<epoch milliseconds>.mp4 and reports back
     * only from the success callback.
     */
    private void compress(final File file, final String camera) {
        File storageDir = new File(getExternalCacheDir(), "video");
        storageDir.mkdirs();
        final String destPath = storageDir.getPath() + File.separator + "VID_" + new Date().getTime() + ".mp4";
        loadingDialog.showDialog();
        VideoCompress.compressVideoMedium(file.getAbsolutePath(), destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                // Only a recording made by this screen is deleted; a file picked from the gallery
                // stays in place.
                if (TextUtils.equals("camera", camera)) {
                    FileUtils.deleteFile(file);
                }
                VedioCallBackModel vedioCallBackModel = new VedioCallBackModel();
                // A 96x96 JPEG taken from the compressed output, or an empty string when no frame
                // could be read.
                vedioCallBackModel.setThumbnailImage(getVideoThumbnail(destPath, 96, 96));
                vedioCallBackModel.setFilePath(destPath);
                // Fills width, height and duration from the compressed file. If reading fails they
                // stay null, but the result is still returned.
                getPlayTime(destPath, vedioCallBackModel);
                Intent intent = new Intent();
                intent.putExtra("vedioFile", vedioCallBackModel);
                // The caller must test for 9999, not RESULT_OK.
                setResult(9999, intent);
                finish();
            }

            @Override
            public void onFail() {
                // On failure a log line is written, the dialog is closed, and the activity stays open.
                LogUtil.e("Compress Failed!");
                loadingDialog.closeDialog();
            }

            @Override
            public void onProgress(float percent) {
                LogUtil.e(String.valueOf(percent) + "%");
            }
        });
    }

    /**
     * 获取视频缩略图
     *
     * @param videoPath
     * @param width
     * @param height
     * @return
     */
    public String getVideoThumbnail(String videoPath, int width, int height) {
        File storageDir = new File(getExternalCacheDir(), "videoThumbnail");
        // The name is the current epoch milliseconds, so each call writes a new file under
        // cache/videoThumbnail.
        String filePath = storageDir.getPath() + File.separator + new Date().getTime() + ".jpg";
        Bitmap bitmap = null;
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MICRO_KIND);//调用ThumbnailUtils类的静态方法createVideoThumbnail获取视频的截图；
        // extractThumbnail scales and centre-crops the small frame to the requested size and
        // recycles the first bitmap. A width or height of 0 or less keeps the frame as it is.
        if (width > 0 && height > 0) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        if (bitmap != null) {
            BitmapUtil.saveBitmapFile(bitmap, filePath);
            LogUtil.e("缩略图--------" + filePath);
            return filePath;
        } else
            return "";
    }


    /**
     * 获取视频编码信息
     *
     * @param path
     * @param videoCallBackModel
     */
    private void getPlayTime(String path, VedioCallBackModel videoCallBackModel) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            //获得视频分辨率和旋转角度
            String width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotation = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata in milliseconds is multiplied by 1000 before it is stored,
            // e.g. 5000 becomes 5000000. A missing value makes Long.valueOf throw, which skips all
            // three setters below.
            long playtime = Long.valueOf(duration) * 1000;
            LogUtil.e("缩略图--------" + "playtime:" + playtime + "w=" + width + "h=" + height);
            videoCallBackModel.setDuration(playtime + "");
            videoCallBackModel.setHeight(height);
            videoCallBackModel.setWidth(width);
        } catch (Exception ex) {
            Log.e("TAG", "MediaMetadataRetriever exception " + ex);
        } finally {
            try {
                // Release is attempted even after a failure, and any exception it throws is
                // ignored.
                media.release();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the activity is torn down.
        loadingDialog.closeDialog();
        super.onDestroy();
    }
}
