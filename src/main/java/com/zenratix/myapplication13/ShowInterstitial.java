package com.zenratix.myapplication13;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ShowInterstitial {
    private InterstitialAd mInterstitialAd;
    private Context context;

    private boolean isAddReplace = false;

    ShowInterstitial(Context context) {
        this.context = context;
        mInterstitialAd = newInterstitialAd(context);
        loadInterstitial();
    }

    //Create and return a new interstitialAdd with Current settings
    private InterstitialAd newInterstitialAd(Context context) {

        InterstitialAd interstitialAd = new InterstitialAd(context);
        if (!isAddReplace) {
            interstitialAd.setAdUnitId(context.getString(R.string.interstitial_one));
        } else {
            interstitialAd.setAdUnitId(context.getString(R.string.interstitial_two));
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                //alternate between the two ad unit ids
                isAddReplace = !isAddReplace;
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdClosed() {
                reloadInterstitial();
            }
        });
        return interstitialAd;
    }

    //Show the ad if it's ready, otherwise prepare a new one
    void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            reloadInterstitial();
        }
    }

    //Load an add with current settings
    private void loadInterstitial() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "PG");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    //replace the interstitial with a fresh one and start loading it
    private void reloadInterstitial() {
        mInterstitialAd = newInterstitialAd(context);
        loadInterstitial();
    }

}
