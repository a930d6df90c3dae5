// Stand-in for the ad SDK's MobileAds (the SDK is not served here and is not rebuilt): only the member
// that the activities call. There is no ad service to start, so initialize does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
