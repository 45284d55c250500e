/*
 * Holds one shared BleController, created lazily by getInstance, whose public scanner, settings
 * and callback fields are set elsewhere. handleEvent forwards an event and its data to the
 * callback, and reports false when the callback is null or the device runs below API 18.
 */
package app.ble;

@SuppressWarnings("unused")
public class BleController {
    public BleScanner scanner;
    public static boolean enabled = false;
    private static BleController instance;
    public BleSettings settings;
    public BleCallback callback;

    private BleController()
    {

    }

    /**
     * Checks instance a second time inside the class lock, so two threads that both saw null still
     * create only one controller.
     */
    public static BleController getInstance()
    {
        if (instance == null)
        {
            synchronized (BleController.class)
            {
                if (instance == null)
                {
                    instance = new BleController();
                }
            }
        }
        return instance;
    }

    public final boolean handleEvent(int event, String data) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return false;
        } else {
            return null != this.callback && callback.handleEvent(event, data);
        }
    }
}
