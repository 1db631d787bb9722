// Stand-in (stubs/) for Firestore's component registrar: a(container) builds the per-app Firestore registry.
package com.google.firebase.firestore;

import android.content.Context;

import appcheck.CheckTokenProvider;

import com.google.android.gms.ads.internal.ComponentRuntime;

import consent.UserAgent;

import db.AuthTokenProvider;

import platform.AppInstance;

import storage.FirestoreRegistry;

public class FirestoreRegistrar {
    // The token providers and the user agent are reached on demand, as they may be registered later.
    public static Object a(ComponentRuntime c) {
        return new FirestoreRegistry((Context) c.get(Context.class), c.get(AppInstance.class),
                c.getDeferred(AuthTokenProvider.class), c.getDeferred(CheckTokenProvider.class), c.getDeferred(UserAgent.class));
    }
}
