// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls.
// A banner slot that never fills: it loads as the stand-in InterstitialAd does.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final InterstitialAd ad = new InterstitialAd(getContext());

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        ad.setAdListener(adListener);
    }

    public void loadAd(AdRequest adRequest) {
        ad.loadAd(adRequest);
    }
}
