/* Stand-in for AndroidUn7zip's IExtractCallback: told how a 7z extraction goes (not the real library). */
package com.hzy.lib7z;

public interface IExtractCallback {
    void onStart();

    void onGetFileNum(int fileNum);

    void onProgress(String name, long size);

    void onError(int errorCode, String message);

    void onSucceed();
}
