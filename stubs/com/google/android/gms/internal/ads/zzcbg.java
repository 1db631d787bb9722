// Stand-in (stubs/) for a Google Mobile Ads remote ad callback: zzf reports a failure with its error code.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzcbg {
    void zzf(int errorCode) throws RemoteException;
}
