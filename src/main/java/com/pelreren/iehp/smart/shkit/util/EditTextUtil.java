/*
 * Places plain text with a label on the system clipboard, and does nothing when the clipboard
 * service is unavailable.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class EditTextUtil {

    /**
     * 复制到剪贴板
     */
    public static void copyToBoard(Context context, String label, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }
}
