/*
 * Operations a web-page host implements: closing, back handling, function menus, choosing images
 * or video, camera, location, title, address book, showing the back key, closing the WebView and
 * QR codes.
 */
package com.pelreren.client3.h5;

import com.pelreren.client3.h5.model.FunctionMenu;

import java.util.List;

public interface PelreRenH5Base {
    void closeSelf();
    void setBackFlag(int backFlag,String backType);
    void showFunctionMenu(List<FunctionMenu> functionMenus);
    void selectImages(int num,boolean isUrl,int type,int supportVideoTime);
    void showCamera(boolean photo, int upDown, int supportVideoTime);
    void getLocation();
    void setTopTitle(String topTitle);
    void addressBook();
    void showBackKey();
    void closeWebView();
    void qrCode();
}
