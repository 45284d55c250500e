/*
 * Loads an image from the path given at construction and downsamples it while decoding. It then
 * re-encodes the image in memory, lowering quality in steps of five until the result fits a
 * kilobyte limit, and decodes those bytes back into a Bitmap. getBitmap targets 200 KB with a
 * size-based sample factor, while getBitmapNoCompress always halves each dimension and targets
 * 1024 KB. Exceptions are caught and printed, and the method then returns null.
 */
package com.pelreren.lib3.http.rsa;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class CompressImage {
    private static final String TAG = CompressImage.class.getName();
    private String       filePath;
    public CompressImage(String filePath) {
        this.filePath = filePath;
    }
    /**
     * 压缩头像图片比图片压缩
     *
     * @param bitmap 未使用，图片从 filePath 读取
     * @return 压缩图
     */
    public Bitmap getBitmap(Bitmap bitmap) {
        try {
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            // 设置为true,只读文件信息不加载到内存,以便获得图片的属性
            newOpts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, newOpts);
            String type = newOpts.outMimeType;
            int w = newOpts.outWidth;
            int h = newOpts.outHeight;
            // The sample factor comes from the longer side by integer division. A 3000x2000 image
            // gives 3000/720 = 4, a 2000x2500 one gives 2500/1080 = 2, and a 1400x900 one gives 1,
            // so it is not downsampled.
            newOpts.inSampleSize = 1;
            float hh = 1080f;
            float ww = 720f;
            if (w > h) {
                if (w > ww) {
                    newOpts.inSampleSize = w / (int) ww;
                }
            } else {
                if (h > hh) {
                    newOpts.inSampleSize = h / (int) hh;
                }
            }
            // Decoding again with bounds off now loads pixels at the chosen sample size. If the
            // file is missing or unreadable, newbm is null and compressImage returns null.
            newOpts.inJustDecodeBounds = false;
            Bitmap newbm = BitmapFactory.decodeFile(filePath, newOpts);
            return compressImage(newbm, 200, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * @param image      原始图片
     * @param truesize   压缩文件大小 单位Kb
     * @param parentPath 图片类型
     * @return 压缩后的图片
     */
    private Bitmap compressImage(Bitmap image, int truesize, String parentPath) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // The size test uses whole kilobytes, so with truesize 200 any output under 205,824
            // bytes (201*1024) ends the loop.
            while (baos.toByteArray().length / 1024 > truesize) {
                baos.reset();
                // The first pass inside the loop repeats quality 100 but switches to PNG when the
                // bounds decode reported image/png. The JPEG pass above serves only as the first
                // size test.
                if (parentPath.equals("image/png")) {
                    image.compress(Bitmap.CompressFormat.PNG, options, baos);
                } else {
                    image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                }
                options -= 5;//每次都减少5
                // Quality steps through 100, 95, ... 0. After the 0 pass it becomes -5 and the
                // loop stops, so the last bytes produced are returned even if they are still over
                // the limit.
                if (options < 0) {
                    break;
                }
            }
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
            Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 压缩照片
     *
     * @param bitmap 未使用，图片从 filePath 读取
     * @return 压缩后的图片
     */
    public Bitmap getBitmapNoCompress(Bitmap bitmap) {
        try {
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            // 设置为true,只读文件信息不加载到内存,以便获得图片的属性
            newOpts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, newOpts);
            String type = newOpts.outMimeType;
            // A sample size of 2 halves width and height, so a 4000x3000 photo decodes at
            // 2000x1500.
            newOpts.inSampleSize = 2;
            newOpts.inJustDecodeBounds = false;
            Bitmap newbm = BitmapFactory.decodeFile(filePath, newOpts);
            return compressImageNoCompress(newbm, 1024,type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * @param image      原始图片
     * @param truesize   压缩文件大小 单位Kb
     * @param parentPath 图片类型
     * @return 压缩后的图片
     */
    private Bitmap compressImageNoCompress(Bitmap image, int truesize, String parentPath) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (baos.toByteArray().length / 1024 > truesize) {
                baos.reset();
                if (parentPath.equals("image/png")) {
                    image.compress(Bitmap.CompressFormat.PNG, options, baos);
                } else {
                    image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                }
                Log.i(TAG, "compressImageNoCompress: baos.toByteArray().length= " + baos.toByteArray().length);
                options -= 5;//每次都减少5
                if (options < 0) {
                    break;
                }
            }
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
            Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
