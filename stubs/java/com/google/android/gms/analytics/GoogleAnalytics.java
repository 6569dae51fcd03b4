// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (play-services-analytics, not served
// in a usable form). Written from this app's callers: one instance per process that makes Trackers.
// Nothing is sent over the network; each Tracker keeps the screen views it is sent.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
