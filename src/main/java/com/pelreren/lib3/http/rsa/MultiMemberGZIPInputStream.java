/*
 * Adds no behavior to GZIPInputStream; its constructor reads the gzip header at once and throws
 * IOException for non-gzip input.
 */
package com.pelreren.lib3.http.rsa;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * 读取gzip数据，多段拼接的gzip数据依次读出（GZIPInputStream 本身会接着读下一段）
 */
public class MultiMemberGZIPInputStream extends GZIPInputStream {

    public MultiMemberGZIPInputStream(InputStream in) throws IOException {
        super(in);
    }
}
