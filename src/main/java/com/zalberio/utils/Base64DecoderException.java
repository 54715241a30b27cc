package com.zalberio.utils;

/** Text that encoding.Base64 can't decode. */
public class Base64DecoderException extends Exception {
    public Base64DecoderException(String message) {
        super(message);
    }
}
