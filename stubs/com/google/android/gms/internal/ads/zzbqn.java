// Stand-in (stubs/) for the Google Mobile Ads remote completion listener: zzb receives the results.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface zzbqn {
    void zzb(List results) throws RemoteException;
}
