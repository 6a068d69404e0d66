// Stand-in for Google Mobile Ads, an ad service that no registry here serves: it holds only the
// members this app calls, so the app's code runs. It contacts no ad server and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
