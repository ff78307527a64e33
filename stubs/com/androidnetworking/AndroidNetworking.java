// Stand-in for the Fast Android Networking library, which no package registry here serves:
// only the member this app calls, written from its caller.
package com.androidnetworking;

import android.content.Context;

/**
 * Entry point of the networking library; the app only initialises it with its context.
 */
public final class AndroidNetworking {

    private static Context sContext;

    private AndroidNetworking() {
    }

    /**
     * Keeps the application context for the library's requests.
     */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
