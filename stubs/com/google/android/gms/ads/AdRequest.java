// Stand-in for an ad service's class (Google Mobile Ads), which no registry serves: called members only.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
