/*
 * Loads a banner ad into an activity's adView and reveals it once an ad arrives. It first
 * initializes Mobile Ads with the app id string, then requests an ad capped at the PG content
 * rating.
 */
package com.zenratix.myapplication13;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Utilities {
    private Context context;

    public Utilities(Context context) {
        this.context = context;
    }

    public void loadBanner(Activity activity) {
        MobileAds.initialize(activity.getApplicationContext(),activity.getResources().getString(R.string.app_id));
        // The activity must already show a layout containing R.id.adView; otherwise this is null
        // and loadAd throws.
        final AdView mAdView = activity.findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "PG");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        mAdView.loadAd(adRequest);





        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Visibility changes only on a successful load; after a failure the view keeps its
                // layout visibility.
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }
}
