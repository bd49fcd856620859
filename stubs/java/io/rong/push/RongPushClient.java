// Stand-in for the RongCloud IM SDK (local store, no server): takes the push configuration; no push service is reached.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    public enum ConversationType {
        PRIVATE("private"), GROUP("group"), SYSTEM("system"), APP_PUBLIC_SERVICE("app_public_service");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static void setPushConfig(PushConfig config) {
    }
}
