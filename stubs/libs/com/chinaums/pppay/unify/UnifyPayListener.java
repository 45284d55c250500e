/* Stand-in for the ChinaUMS pay plugin's UnifyPayListener (not the real SDK). */
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
