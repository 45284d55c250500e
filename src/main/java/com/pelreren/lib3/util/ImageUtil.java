/*
 * Writes bitmaps to randomly named files under SystemConfig.FILE_IMG_UPLOAD_PATH, shrinks an
 * already encoded bitmap toward a size limit, and batch-compresses image files through Luban. The
 * two save methods create the folder when it is missing and return the file path, or "" on
 * failure. The batch method collects Luban's results in a map keyed by source path, and when every
 * path has a result it reports them in input order.
 */
package com.pelreren.lib3.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelreren.lib3.http.rsa.SystemConfig;
import com.pelreren.lib3.view.compressimage.FileBean;
import com.pelreren.lib3.view.compressimage.Luban;
import com.pelreren.lib3.view.compressimage.OnCompressListener;
import com.pelreren.lib3.view.picselect.SelectPicModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Description 图片工具箱
 */
public class ImageUtil {

    /** 压缩图片到磁盘 */
    public static String saveBitmapForLongImage(Bitmap bitmap, String format) {
        // The UUID is appended to the folder constant with no separator or extension, so the file
        // lands inside the folder only if the constant ends with a separator.
        String mFile = SystemConfig.FILE_IMG_UPLOAD_PATH + UUID.randomUUID().toString();
        try {
            File tempFile = new File(mFile);
            // 压缩好的文件
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The image is encoded to memory first and the bitmap is then recycled, so the
            // caller's bitmap is unusable after this call, even if writing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
            // 图片回收
            bitmap.recycle();
            //创建目录
            if (!FileUtils.isExistDirectory(SystemConfig.FILE_IMG_UPLOAD_PATH)) {
                File sdcardTempFile = new File(SystemConfig.FILE_IMG_UPLOAD_PATH);
                if (!sdcardTempFile.exists()) {
                    sdcardTempFile.mkdirs();
                }
            }
            try (FileOutputStream fos = new FileOutputStream(tempFile)) {
                fos.write(bos.toByteArray());
                fos.flush();
            }
            return mFile;
        } catch (Exception e) {
            LogUtil.e(e);
            return "";
        }
    }

    /** 压缩图片到指定大小 */
    public static Bitmap compressImage(Bitmap bitmap, int sizeLimen, ByteArrayOutputStream bos) {
        // bos must already hold an encoding of bitmap, because its size decides what happens;
        // kilobytes are counted by integer division, so 1,023 bytes is 0.
        try {
            int quality = 60;
            // Under the limit, the original bitmap is returned and bos is left alone. Otherwise
            // qualities 60, 55, … 0 are tried, at most 13 passes, and the result may still exceed
            // sizeLimen.
            if (bos.toByteArray().length / 1024 > sizeLimen) {
                while (bos.toByteArray().length / 1024 > sizeLimen) {
                    bos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                    quality -= 5;
                    if ((quality) < 0) {
                        break;
                    }
                }
                return BitmapFactory.decodeStream(new ByteArrayInputStream(bos.toByteArray()), null, null);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 保存图片 */
    public static String saveBitmap(Bitmap bitmap, String format) {
        // Unlike saveBitmapForLongImage, this writes straight to the file and does not recycle the
        // bitmap.
        String mFile = SystemConfig.FILE_IMG_UPLOAD_PATH + UUID.randomUUID().toString();
        File tempFile = new File(mFile);
        try {
            //创建目录
            if (!FileUtils.isExistDirectory(SystemConfig.FILE_IMG_UPLOAD_PATH)) {
                File sdcardTempFile = new File(SystemConfig.FILE_IMG_UPLOAD_PATH);
                if (!sdcardTempFile.exists()) {
                    sdcardTempFile.mkdirs();
                }
            }
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                // A null format throws here and yields ""; anything other than "png" is saved as
                // JPEG, and Android ignores the quality value for PNG.
                if (format.equals("png")) {
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 70, out)) {
                        out.flush();
                    } else {
                        return "";
                    }
                } else {
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)) {
                        out.flush();
                    } else {
                        return "";
                    }
                }
            }
            return mFile;
        } catch (Exception e) {
            LogUtil.e(e);
            return "";
        }
    }

    /**
     * Duplicate paths in picList keep the map smaller than the list, so onCompressSuccess never
     * fires; the listener must be non-null.
     */
    public static void compressImage(final List<String> picList , OnCompressImageListener onCompressImageListener){
        final long mBeginTime = new Date().getTime();
        final Map<String, File> tempFileMap = new HashMap<>();

        Luban.getInstance().load(picList).isRotatingImage(true)
                .ignoreBy(300)
                .setTargetDir(getSaveImagePath()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(FileBean file) {
                tempFileMap.put(file.getPath(),file.getFile());

                // The nested loop restores picList order, which the HashMap does not keep.
                if (tempFileMap.size() == picList.size()){
                    ArrayList<SelectPicModel> mSelectPicList = new ArrayList<>();

                    for (int i = 0; i < picList.size();i++) {
                        for (Map.Entry<String, File> entry : tempFileMap.entrySet()) {
                            if (picList.get(i).equals(entry.getKey())){
                                SelectPicModel mSelectPicModel = new SelectPicModel();
                                mSelectPicModel.setLocalUrl(entry.getValue().getAbsolutePath());
                                mSelectPicList.add(mSelectPicModel);
                                break;
                            }
                        }
                    }
                    LogUtil.e("压缩耗时："
                            + DateTimeUtil.dealTime(new Date().getTime() - mBeginTime));
                    onCompressImageListener.onCompressSuccess(mSelectPicList);
                }
            }

            @Override
            public void onError(Throwable e) {
                onCompressImageListener.onCompressError(e);
            }
        }).launch();
    }

    /**
     * Returns the same constant whether or not the folder had to be created.
     */
    private static String getSaveImagePath() {
        String saveFloder = SystemConfig.FILE_IMG_UPLOAD_PATH ;
        if (!FileUtils.isExistDirectory(saveFloder)) {
            File sdcardTempFile = new File(saveFloder);
            if (!sdcardTempFile.exists()) {
                sdcardTempFile.mkdirs();
            }
            return saveFloder;
        }

        return saveFloder;
    }

    public interface OnCompressImageListener{
        void onCompressSuccess(ArrayList<SelectPicModel> mSelectPicList);
        void onCompressError(Throwable e);
    }

}
