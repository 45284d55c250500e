package com.pelreren.iehp.smart.shkit.base.size;

/**
 * 标记页面按设计稿尺寸适配（见 autosize）
 */
public interface ISizeCompat {
}
