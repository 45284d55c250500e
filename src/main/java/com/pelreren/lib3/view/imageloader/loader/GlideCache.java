/*
 * Configures Glide to keep its disk cache as an LRU cache of cacheSizeInM megabytes in an
 * imageCache folder under SystemConfig.externalCacheDir.
 */
package com.pelreren.lib3.view.imageloader.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.module.GlideModule;
import com.pelreren.lib3.http.rsa.SystemConfig;

import java.io.File;

public class GlideCache implements GlideModule {
    public static GlideBuilder glideBuilder;
    private int cacheSizeInM = 200;
    @Override
    public void applyOptions(final Context context, GlideBuilder builder) {
        // Stores the builder Glide passes in, in a static field, so other code can reach it after
        // this call.
        GlideCache.glideBuilder = builder;
        // 磁盘缓存放在外部缓存目录/imageCache
        final File cacheFile = new File(SystemConfig.externalCacheDir,"imageCache");
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                // The size is in bytes: 200 * 1024 * 1024 = 209715200, i.e. 200 MB.
                return DiskLruCacheWrapper.get(cacheFile, cacheSizeInM * 1024 * 1024);
            }
        });
    }

    /**
     * Registers nothing, so Glide keeps its default components.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
