package com.google.firebase.datatransport;

import com.google.android.datatransport.TransportFactory;

import unnamed.BillingConfig;

/**
 * Stand-in for Firebase's datatransport registrar: its three component factories (R8 names a, b,
 * c) make the transport factory of the CCT destinations. Nothing is sent from this app.
 */
public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(BillingConfig container) {
        return new TransportFactory("cct");
    }

    public static Object b(BillingConfig container) {
        return new TransportFactory("cct-legacy");
    }

    public static Object c(BillingConfig container) {
        return new TransportFactory("cct-default");
    }
}
