package security;

import android.os.Build;

/** The device's SDK level, which picks the key store ApiClient looks in. */
public final class SdkInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
