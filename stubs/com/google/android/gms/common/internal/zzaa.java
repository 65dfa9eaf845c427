// Stand-in for the obfuscated Preconditions class of an older play-services-basement, which can't be had
// here: each check hands on to basement 17.0.0's Preconditions.
package com.google.android.gms.common.internal;

public final class zzaa {

    private zzaa() {
    }

    public static <T> T zzy(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static String zzib(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static String zzh(String string, Object errorMessage) {
        return Preconditions.checkNotEmpty(string, errorMessage);
    }
}
