/*
 * Decodes local image files into ImageViews on a fixed thread pool, subsampling to about the
 * view's size and caching bitmaps in memory keyed by path. A single shared instance is created by
 * the first getInstance call. Each request tags the view with its path, so a finished decode only
 * fills the view if the view still wants that path.
 */
package com.pelreren.lib3.view.picselect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 本地图片加载：按 ImageView 大小缩小取样，在线程池里解码，带内存缓存。
 * Type.LIFO 先加载最后请求的图（列表快速滑动时先出当前屏的图）。
 */
public class PicImageLoader {

    /**
     * Sets the order in which queued decodes run once all threads are busy.
     */
    public enum Type {
        FIFO, LIFO
    }

    private static PicImageLoader mInstance;

    private final ThreadPoolExecutor mThreadPool;
    private final LruCache<String, Bitmap> mLruCache;
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());

    private PicImageLoader(int threadCount, final Type type) {
        // The cache limit is one eighth of the maximum heap in bytes, and sizeOf counts bytes, so
        // the units match.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mLruCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
        LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<Runnable>() {
            @Override
            public boolean offer(Runnable runnable) {
                // The executor queues work through offer, so LIFO puts each new task at the head,
                // and the most recent request is the next one a free thread takes.
                return type == Type.LIFO ? offerFirst(runnable) : offerLast(runnable);
            }
        };
        // The core and maximum counts are equal and the queue has no limit, so the pool never
        // grows past threadCount and tasks are never rejected for lack of room.
        mThreadPool = new ThreadPoolExecutor(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, queue);
    }

    /**
     * The thread count and type are fixed by the first call, and arguments given to later calls
     * have no effect.
     */
    public static PicImageLoader getInstance(int threadCount, Type type) {
        if (mInstance == null) {
            synchronized (PicImageLoader.class) {
                if (mInstance == null) {
                    mInstance = new PicImageLoader(threadCount, type);
                }
            }
        }
        return mInstance;
    }

    public void loadImage(final String path, final ImageView imageView) {
        // The tag marks this view's latest request, and the posted callback below checks it.
        imageView.setTag(path);
        Bitmap cached = mLruCache.get(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // Before layout the view's size is 0, so the screen size is used as the target instead.
        final int reqWidth = imageView.getWidth() > 0 ? imageView.getWidth()
                : imageView.getResources().getDisplayMetrics().widthPixels;
        final int reqHeight = imageView.getHeight() > 0 ? imageView.getHeight()
                : imageView.getResources().getDisplayMetrics().heightPixels;
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(path, reqWidth, reqHeight);
                // A file that cannot be decoded leaves the view unchanged and caches nothing.
                if (bitmap == null) {
                    return;
                }
                // The bitmap is cached even when the view has since moved to another path, so a
                // later request for the same path is a cache hit.
                mLruCache.put(path, bitmap);
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 视图已被复用给别的图时不再设置
                        if (path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decode(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Takes the largest power of two that keeps both sides at least the requested size: 4000 ×
        // 3000 with a 500 × 500 target passes at 2 and 4, stops at 8 since 375 < 500, and decodes
        // 1000 × 750.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
