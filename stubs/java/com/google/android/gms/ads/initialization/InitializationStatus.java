// Stand-in for the Google Mobile Ads SDK's
// com.google.android.gms.ads.initialization.InitializationStatus: handed to the initialization
// listener; no member of it is read.
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap method.
 */
public interface InitializationStatus {
}
