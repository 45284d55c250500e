/* Stand-in for Tencent Shadow's Logger (not the real Shadow). */
package com.tencent.shadow.core.common;

public interface Logger {
    void info(String msg);
}
