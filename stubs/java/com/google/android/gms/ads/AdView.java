// Stand-in for com.google.android.gms.ads.AdView (play-services-ads-lite 19.0.1), written deliberately
// to shadow the served class of the same name (stubs are compiled after the AAR classes are unpacked
// into target/classes, so this class file replaces the AAR's). Reason: the served AdView.loadAd asks
// Google Play services first and, under Robolectric (no merged library manifests, no Play services),
// throws GooglePlayServicesMissingManifestValueException from FragmentPromozioni.onCreateView.
// Written from this app's callers (the fragment_promozioni banner): an empty banner that serves no
// ad; loadAd reports "no fill" to the AdListener, as the SDK does when it has no ad to show. The
// layout's adSize/adUnitId attributes are ignored; the served AdRequest and AdListener are used as is.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }
}
