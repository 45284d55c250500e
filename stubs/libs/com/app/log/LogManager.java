/* Stand-in for com.app.log's LogManager: named loggers writing to the Android log (not the real library). */
package com.app.log;

import android.util.Log;

public class LogManager {

    public static Logger getLogger(String name) {
        return new Logger(name);
    }

    public static class Logger {

        private final String name;

        Logger(String name) {
            this.name = name;
        }

        public void error(String message) {
            Log.e(name, message);
        }
    }
}
