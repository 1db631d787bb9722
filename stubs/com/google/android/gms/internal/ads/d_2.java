// Stand-in (stubs/) for the SDK-extension check (shrunk d_2): b() is the R extension level of the device.
package com.google.android.gms.internal.ads;

import android.os.Build;
import android.os.ext.SdkExtensions;

public class d_2 {
    public static int b() {
        return Build.VERSION.SDK_INT >= 30 ? SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) : 0;
    }
}
