// Stand-in (stubs/) for the Google Mobile Ads remote ad listener: zzc reports a failed load with its error code.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbk {
    void zzc(int errorCode) throws RemoteException;
}
