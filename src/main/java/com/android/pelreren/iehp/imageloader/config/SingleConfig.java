/*
 * Declares this module's image-load listener type. It extends the library's
 * SingleConfig.ImageLoaderListener and adds no members.
 */
package com.android.pelreren.iehp.imageloader.config;

/**
 * 智能家居模块的图片加载回调，加载由 com.pelreren.lib3.view.imageloader 完成
 */
public class SingleConfig {

    public interface ImageLoaderListener extends com.pelreren.lib3.view.imageloader.config.SingleConfig.ImageLoaderListener {
    }
}
