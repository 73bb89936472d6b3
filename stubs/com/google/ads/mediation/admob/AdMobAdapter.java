// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the class that
// AdRequest.Builder.addNetworkExtrasBundle names.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
