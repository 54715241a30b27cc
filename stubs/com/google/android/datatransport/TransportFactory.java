package com.google.android.datatransport;

/** Stand-in for Firebase datatransport's TransportFactory: the destination its transports send to (nothing is sent). */
public final class TransportFactory {
    public final String destination;

    public TransportFactory(String destination) {
        this.destination = destination;
    }
}
