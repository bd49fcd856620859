// Stand-in for LitePal's Application base class: keeps the application for static access to its context.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    protected static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("The application must extend LitePalApplication.");
        }
        return sContext;
    }
}
