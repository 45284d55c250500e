/* Stand-in for the Reformer BLE SDK's OnCompletedListener: a door command finished, 0 meaning opened (not the real SDK). */
package cn.com.reformer.rfBleService;

public interface OnCompletedListener {
    void OnCompleted(byte[] mac, int result);
}
