/*
 * Closes any Closeable so that no failure reaches the caller; a failed close only prints its stack
 * trace.
 */
package com.ks.fkqq.utils.lh;

import java.io.Closeable;

public class IOUtil {

    /**
     * Closes quietly; a null stream or a failing close is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
