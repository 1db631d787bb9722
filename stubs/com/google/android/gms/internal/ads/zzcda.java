// Stand-in (stubs/) for the Google Mobile Ads query-info callback.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzcda {
    void zzb(String error) throws RemoteException;

    void zzc(String template, String json, Bundle extras) throws RemoteException;
}
