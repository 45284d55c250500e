/*
 * Reads an input stream to its end and decodes the collected bytes as UTF-8 text.
 */
package com.pelreren.lib3.view.citypicker.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 数据转换
 */
public class ConvertUtils {

    /**
     * 读完输入流（UTF-8）并关闭它
     */
    public static String toString(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 only at end of stream, and a read may fill only part of the buffer,
            // so just len bytes are copied each time.
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            // Runs even when reading or decoding throws, so the caller hands over ownership of the
            // stream.
            is.close();
        }
    }
}
