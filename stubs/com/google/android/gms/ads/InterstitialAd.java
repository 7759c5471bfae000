// Stand-in for an ad service's full-screen ad (Google Mobile Ads), which no registry serves: called
// members only. An ad counts as loaded once loadAd was called; show() has nothing to show and
// reports the ad closed to its listener.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
