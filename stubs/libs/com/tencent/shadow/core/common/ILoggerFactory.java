/* Stand-in for Tencent Shadow's ILoggerFactory: the host supplies the loggers (not the real Shadow). */
package com.tencent.shadow.core.common;

public interface ILoggerFactory {
    Logger getLogger(String name);
}
