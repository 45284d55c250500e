/* Stand-in for Aliyun push's PushInitConfig: the application and its push keys (not the real SDK). */
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;

/**
 * Keeps only the application for PushServiceFactory.init; the app key and secret are stored but
 * never read.
 */
public class PushInitConfig {

    final Application application;

    private PushInitConfig(Builder builder) {
        application = builder.application;
    }

    public static class Builder {
        private Application application;
        private String appKey;
        private String appSecret;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public PushInitConfig build() {
            return new PushInitConfig(this);
        }
    }
}
