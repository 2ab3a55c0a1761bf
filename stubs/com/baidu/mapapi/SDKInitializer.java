// Stand-in: the map SDK's initializer. The map SDK is not served by any registry reached here,
// and its native code could not run on a JVM; this plain class only records the context it was given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static Context initializedWith;

    /**
     * The map SDK's own initialize sets the SDK up for later map use; this stub only stores the
     * context.
     */
    public static void initialize(Context context) {
        initializedWith = context;
    }
}
