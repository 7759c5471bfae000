// Stand-in for an ad service's class (Google Mobile Ads), which no registry serves: called members only.
package com.google.android.gms.ads;

public final class AdSize {

    /** A 320 by 50 dp banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int widthDp, heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
