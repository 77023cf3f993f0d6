// Stand-in for Firebase's FirebaseCommonRegistrar: only its value sanitizer (a) is called.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** The value with spaces and slashes replaced by underscores, fit for a library-version tag. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
