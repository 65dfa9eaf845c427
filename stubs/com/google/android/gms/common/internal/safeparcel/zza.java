// Stand-in for the obfuscated SafeParcelReader of an older play-services-basement, which can't be had
// here: each read hands on to basement 17.0.0's SafeParcelReader, and zza.zza is its ParseException.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public class zza implements zzaTypes {

    public static int zzcq(Parcel parcel) {
        return SafeParcelReader.readHeader(parcel);
    }

    public static int zzgu(int header) {
        return SafeParcelReader.getFieldId(header);
    }

    public static void zzb(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static int zzcr(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static boolean zzc(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static int zzg(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static String zzq(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static byte[] zzt(Parcel parcel, int header) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static <T extends Parcelable> T zza(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }
}

/**
 * Holds the parse exception: Java names no member class after its own class, so zza inherits it.
 */
interface zzaTypes {

    class zza extends SafeParcelReader.ParseException {

        public zza(String message, Parcel parcel) {
            super(message, parcel);
        }
    }
}
