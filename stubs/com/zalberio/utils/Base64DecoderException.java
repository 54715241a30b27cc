// Stand-in for the maker's own unpublished Base64 decoder's error (see README "Stand-ins"): text
// that encoding.Base64 can't decode.
package com.zalberio.utils;

public class Base64DecoderException extends Exception {
    public Base64DecoderException(String message) {
        super(message);
    }
}
