// Stand-in for an ad service's class (Google Mobile Ads), which no registry serves: called members only.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
