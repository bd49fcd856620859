// Stand-in for the RongCloud IM SDK (local store, no server): which vendor push channels are enabled; nothing is sent.
package io.rong.push.pushconfig;

public class PushConfig {
    private String miAppId;
    private String miAppKey;
    private boolean hwPushEnabled;

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder enableMiPush(String appId, String appKey) {
            config.miAppId = appId;
            config.miAppKey = appKey;
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            config.hwPushEnabled = enable;
            return this;
        }

        public PushConfig build() {
            return config;
        }
    }
}
