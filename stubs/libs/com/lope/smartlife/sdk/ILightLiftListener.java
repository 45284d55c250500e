/* Stand-in for the Lope SDK's ILightLiftListener: the elevator controller lit a floor button or not (not the real SDK). */
package com.lope.smartlife.sdk;

public interface ILightLiftListener {
    void onLightLiftSuccess();

    void onLightLiftFail(int errorCode);
}
