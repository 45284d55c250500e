package com.pelreren.lib3.view.banner.listener;

/**
 * 点击轮播图，position 是图片在 setImages 列表里的下标
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
