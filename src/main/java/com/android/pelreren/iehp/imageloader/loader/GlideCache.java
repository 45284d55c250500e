/*
 * Acts as a Glide module that sets up the disk cache. The cache directory is derived once from the
 * app's external files folder, created if it is missing, and handed to a size-limited LRU disk
 * cache when Glide applies its builder options.
 */
package com.android.pelreren.iehp.imageloader.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

public class GlideCache implements GlideModule {
    public static final String GLIDE_IMAGECACHE_PATH = "/smartHome/imageCache/";
    /**
     * This is computed when the class loads, so ImageLoader.context must already be set before
     * GlideCache is first used.
     */
    public static String BASE_CACHE_DIR = ImageLoader.context.getExternalFilesDir(null).getPath() +GLIDE_IMAGECACHE_PATH;
    private int cacheSizeInM = 200;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        final File cacheFile = new File(BASE_CACHE_DIR);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        // disk cache limited to cacheSizeInM megabytes
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                // With 200 MB, the limit becomes 200 * 1024 * 1024 = 209715200 bytes, and it stays
                // within int range only while cacheSizeInM is at most 2047.
                return DiskLruCacheWrapper.get(cacheFile, cacheSizeInM * 1024 * 1024);
            }
        });
    }

    @Override
    public void registerComponents(Context context, Glide glide) { }
}
