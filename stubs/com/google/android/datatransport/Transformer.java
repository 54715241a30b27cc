package com.google.android.datatransport;

/**
 * STAND-IN: Firebase datatransport's Transformer (Google's Maven only): turns an event's payload
 * into the bytes the transport sends (the merged classes' apply).
 */
public interface Transformer<T, U> {
    U apply(T input);
}
