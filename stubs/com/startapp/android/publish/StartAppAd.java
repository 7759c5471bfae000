// Stand-in for an ad service's class (StartApp), which no registry serves: called members only.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void onResume() {
    }
}
