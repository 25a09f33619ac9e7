// Stand-in for the Google Mobile Ads banner view, with no ad service here.
package com.google.android.gms.ads;

/**
 * Not a View here, unlike the real banner.
 */
public class AdView {
}
