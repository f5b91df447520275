package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest: the stand-in ads load without network. */
public final class AdRequest {
}
