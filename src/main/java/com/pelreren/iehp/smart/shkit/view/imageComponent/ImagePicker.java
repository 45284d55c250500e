/*
 * Process-wide picker settings held in one lazily created instance; callers set values before
 * starting ImageGridActivity, which reads them, and the values persist for later pickers until
 * changed.
 */
package com.pelreren.iehp.smart.shkit.view.imageComponent;

import com.pelreren.iehp.smart.shkit.view.imageComponent.view.CropImageView;

/**
 * 图片选择的设置（ImageGridActivity读取）
 */
public class ImagePicker {

    /**
     * Intent extra key under which ImageGridActivity returns the ArrayList of chosen ImageItems.
     */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static ImagePicker mInstance;
    private boolean multiMode = true;
    /**
     * Upper bound on how many images can be selected in multi mode; in single mode a tap returns
     * at once.
     */
    private int selectLimit = 9;
    private boolean crop = true;
    private boolean showCamera = true;
    /**
     * Output size in pixels of the center crop in single mode; the width-to-height ratio also sets
     * the crop shape, so 280 by 280 gives a square.
     */
    private int focusWidth = 280;
    private int focusHeight = 280;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;

    public static ImagePicker getInstance() {
        if (mInstance == null) {
            mInstance = new ImagePicker();
        }
        return mInstance;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }
}
