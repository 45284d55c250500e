/* Stand-in for the IM library's ImCommonLibConfig: where voice messages are recorded, and no debug requests (not the real library). */
package com.httplibrary.unit;

public class ImCommonLibConfig {

    public static boolean isDebugRequestUrl = false;

    public static String FILE_AUDIO_UPLOAD_PATH = "/sdcard/Android/data/com.pelreren.client3/files/im/audio/";
}
