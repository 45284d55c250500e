/*
 * Binds MediaBean items to grid cells. The placeholder whose path is "camera" shows a camera icon.
 * Every other item has its file loaded into the cell's image view through the project's
 * ImageLoader, which caches the transformed result on disk and shows a default drawable until
 * loading finishes. A separate helper can save a video frame as a JPEG in the cache, but convert
 * does not call it.
 */
package com.pelreren.lib3.util.vedio;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelreren.lib3.R;
import com.pelreren.lib3.util.BitmapUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.io.File;
import java.util.Date;

public class VideoChooseAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {
    public VideoChooseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaBean item) {
        // The "camera" check must match the path of the placeholder that the picker activity adds
        // at the front of the list.
        if (TextUtils.equals("camera", item.getPath())) {
            ((ImageView) helper.getView(R.id.iv_content)).setImageResource(R.drawable.camera);
        } else {
            ImageLoader.with(mContext)
                    .file(new File(item.getPath()))
                    .scale(1)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.icon_default_goods)
                    .into(((ImageView) helper.getView(R.id.iv_content)));
        }
    }

    /**
     * Same steps as the picker's thumbnail helper, but it takes a larger MINI_KIND frame and uses
     * the adapter's context for the cache directory. It returns the saved JPEG path, or an empty
     * string when no frame is obtained.
     */
    public String getVideoThumbnail(String videoPath, int width, int height) {
        File storageDir = new File(mContext.getExternalCacheDir(), "videoThumbnail");
        String filePath = storageDir.getPath() + File.separator + new Date().getTime() + ".jpg";
        Bitmap bitmap = null;
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);//调用ThumbnailUtils类的静态方法createVideoThumbnail获取视频的截图；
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
}
