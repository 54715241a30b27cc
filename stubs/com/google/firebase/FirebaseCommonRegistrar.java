package com.google.firebase;

/**
 * Stand-in for Firebase's FirebaseCommonRegistrar: only safeValue, which the code uses to put an
 * installer package name into a user-agent entry. Spaces and slashes would split the entry, so
 * they become underscores.
 */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
