// Stand-in for the RongCloud IM SDK (local store, no server): which vendor push channels are enabled; nothing is sent.
package io.rong.push.pushconfig;

public class PushConfig {

    public static class Builder {

        public Builder enableMiPush(String appId, String appKey) {
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
