/*
 * Static helpers that pass events or Base64-decoded payloads to the shared BleController's
 * callback and return whether it handled them.
 */
package app.ble;

import android.text.TextUtils;
import android.util.Base64;

import com.app.log.LogManager;

public final class BleUtils {

    public static boolean sendEvent(int event) {
        return BleController.getInstance().handleEvent(event, null);
    }

    public static boolean sendDecodedData(String base64EncodedData) {
        String decodeData = null;
        try {
            if (TextUtils.isEmpty(base64EncodedData)) {
                return false;
            } else {
                byte[] bytes = Base64.decode(base64EncodedData, Base64.DEFAULT);
                // ISO-8859-1 turns each byte into exactly one char, so byte values stay intact.
                // For example, "QUJD" decodes to "ABC".
                decodeData = new String(bytes, "ISO-8859-1");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.getLogger("BleTools").error("base-64 decode fail. " + base64EncodedData + "\n" + e);
            // retry after trimming and removing line breaks
            try {
                // The retry removes surrounding whitespace and "\n" characters. If it also fails,
                // decodeData stays null and the check below returns false.
                decodeData = new String(Base64.decode(base64EncodedData.trim().replaceAll("\n", ""), Base64.DEFAULT), "ISO-8859-1");
            } catch (Exception e2) {
                e2.printStackTrace();
                LogManager.getLogger("BleTools").error("retry decode fail. " + base64EncodedData + "\n" + e2);
            }
        }
        if (TextUtils.isEmpty(decodeData)) {
            LogManager.getLogger("BleTools").error("base-64 decode fail. " + decodeData);
            return false;
        }
        BleController controller = BleController.getInstance();
        // Needs API 18 or higher and a non-null callback. Otherwise the payload is dropped and
        // false is returned.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 && null != controller.callback && controller.callback.sendDecodedData(decodeData);
    }
}
