/* Stand-in for iFlytek MSC's InitListener (not the real SDK). */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
