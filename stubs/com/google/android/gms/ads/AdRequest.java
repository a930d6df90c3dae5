// Stand-in for the ad SDK's AdRequest (the SDK is not served here and is not rebuilt): a request with
// default settings, made by its Builder, as the activities do.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
