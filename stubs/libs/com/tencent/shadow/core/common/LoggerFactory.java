/* Stand-in for Tencent Shadow's LoggerFactory: hands out the host's loggers, or silent ones until the host sets a factory (not the real Shadow). */
package com.tencent.shadow.core.common;

public final class LoggerFactory {

    private static volatile ILoggerFactory factory;

    public static void setILoggerFactory(ILoggerFactory loggerFactory) {
        factory = loggerFactory;
    }

    public static Logger getLogger(Class<?> clazz) {
        ILoggerFactory current = factory;
        return current == null ? msg -> { } : current.getLogger(clazz.getName());
    }
}
