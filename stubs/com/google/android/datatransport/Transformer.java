package com.google.android.datatransport;

/**
 * Stand-in for Firebase datatransport's Transformer: turns an event into the bytes a transport
 * sends. Nothing is sent anywhere here; the app's callers only encode.
 */
public interface Transformer<T, U> {
    U apply(T input);
}
