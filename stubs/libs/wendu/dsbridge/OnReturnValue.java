/* Stand-in for DSBridge's OnReturnValue: gets what a page's JavaScript handler returned to callHandler (not the real library). */
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
