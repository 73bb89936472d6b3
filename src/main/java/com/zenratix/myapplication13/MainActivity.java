/*
 * Home screen that, on creation, asks for missing storage permissions, preloads an interstitial
 * and loads a banner that replaces the logo once it arrives. It wires buttons for opening the
 * Start activity, sharing a text message, opening store pages and exiting. Back presses and the
 * exit flow both end at the dialog's show() rather than finishing the activity directly. The exit
 * button replaces the preloaded interstitial with a newly loaded one. Through
 * setExitInterstitialListener, it shows that ad once loaded, then shows the dialog after the ad
 * closes or if it fails to load.
 */
package com.zenratix.myapplication13;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("WrongViewCast")
public class MainActivity extends AppCompatActivity {
    ImageView mylogo;
    AppCompatImageView share_btn, rate_us, more_apps, extBtn;
    FrameLayout startFrame;
    InterstitialAd interstitialAd;
    Intent intent;

    ShowInterstitial showInterstitial;

    private boolean isAddReplace = false;
    CustomDialogClass dialogClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        showInterstitial = new ShowInterstitial(MainActivity.this);

        checkAndRequestPermissions();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_one));

        // The "max_ad_content_rating" extra of "PG" caps the content rating of ads served to this
        // request. The same bundle is built for every ad request in this class.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "PG");
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        interstitialAd.loadAd(request);

        dialogClass = new CustomDialogClass(this);

        new Utilities(this);
        mylogo = findViewById(R.id.logo);
        // mylogo must be assigned before the banner loads, because the banner's listener hides
        // that view.
        loadBanner(this);


        startFrame = findViewById(R.id.frame);
        startFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, Start.class);
                startActivity(i);
            }
        });

        share_btn = findViewById(R.id.shareit);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareIt();
            }
        });

        rate_us = findViewById(R.id.rateus);
        rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.gallery&hl=en"));
                startActivity(intent);
            }
        });

        more_apps = findViewById(R.id.moreapps);
        more_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=pub:Example+Publisher"));
                startActivity(intent);
            }
        });

        extBtn = findViewById(R.id.exit_button);
        extBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each exit tap builds and loads a fresh interstitial, replacing the preloaded
                // one. setExitInterstitialListener attaches its listener right after loadAd, and
                // load callbacks arrive later on the main thread.
                interstitialAd = new InterstitialAd(MainActivity.this);
                interstitialAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_one));

                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "PG");
                AdRequest request = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                interstitialAd.loadAd(request);

                setExitInterstitialListener();
            }
        });

    }

    private void shareIt() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "New Girls Kurti Designs 2019 \n for Teenagers and Bady Girls \n \nhttps://play.google.com/store/apps/details?id=com.example.gallery&hl=en");
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    public void onBackPressed() {
        dialogClass.show();
    }

    /**
     * Collects whichever of the read and write storage permissions are not granted and requests
     * them in one system prompt with request code 10001, returning false in that case. It returns
     * true only when both are already granted. For example, with read granted and write denied,
     * the prompt asks only for write.
     */
    private boolean checkAndRequestPermissions() {
        int readStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 10001);
            return false;
        }
        return true;
    }

    /**
     * Replaces any listener on the current interstitialAd, so it must run after interstitialAd is
     * reassigned, as the exit handler does. A loaded ad is shown and the dialog follows
     * onAdClosed. A failed load shows the dialog at once, so the user reaches it either way.
     */
    public void setExitInterstitialListener() {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // isLoaded is checked again inside onAdLoaded; if it reports false, the dialog is
                // shown so the exit path still completes.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    dialogClass.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                dialogClass.show();

            }

            @Override
            public void onAdClosed() {
                dialogClass.show();
            }
        });
    }

    /**
     * Initializes the Mobile Ads SDK with the app id string and loads a PG-capped banner into the
     * adView view, which the passed activity's layout must contain. When the banner loads, the
     * logo is removed from the layout with GONE and the banner is made visible in its place. If
     * the banner never loads, the logo stays.
     */
    public void loadBanner(Activity activity) {
        MobileAds.initialize(activity.getApplicationContext(), activity.getResources().getString(R.string.app_id));
        AdView mAdView = activity.findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "PG");
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        mAdView.loadAd(request);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mylogo.setVisibility(View.GONE);
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }
}
