package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's interstitial ad, which no registry here serves. Splash only holds a
 * field of this type, so the class alone is enough; it shows no ad.
 */
public class InterstitialAd {
}
