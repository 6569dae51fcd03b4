// Stand-in for com.google.android.libraries.places.api.Places (Places SDK 2.x API; only 6.x, with
// another API, is served). Written from this app's callers: it only records that it was initialised.
// The key is kept but nothing is sent anywhere: the stand-in's search runs on the device (see
// widget.AutocompleteActivity).
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
