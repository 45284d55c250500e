/* Stand-in for DSBridge's CompletionHandler: how a native method called from a page answers it later (not the real library). */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
