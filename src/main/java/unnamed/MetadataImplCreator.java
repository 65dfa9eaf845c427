package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.firebase.appindexing.internal.ActionImpl;

/**
 * Parcelable creator for ActionImpl.MetadataImpl, using the same id scheme as ActionImplCreator.
 */
public class MetadataImplCreator implements Parcelable.Creator {


    public static void writeMetadataImpl(ActionImpl.MetadataImpl target,
            Parcel dest, int flags) {
        // Field ids here must match the case labels in readMetadataImpl, or values land in the
        // wrong slot.
        int start = zzb.zzcs(dest);
        zzb.zzc(dest, 1, target.a());
        zzb.zza(dest, 2, target.b());
        zzb.zza(dest, 3, target.c(), false);
        zzb.zza(dest, 4, target.d(), false);
        zzb.zza(dest, 5, target.e(), false);
        zzb.zza(dest, 6, target.f());
        zzb.zzc(dest, 1000, target.a);
        zzb.zzaj(dest, start);
    }

    public ActionImpl.MetadataImpl readMetadataImpl(Parcel from) {
        int end = zza.zzcr(from);
        String field4 = null;
        String field3 = null;
        byte[] field5 = null;
        int field1 = 0;
        int field1000 = 0;
        boolean field2 = false;
        boolean field6 = false;

        // Reads tagged fields until the declared end; ids not listed are skipped without failing.
        while (from.dataPosition() < end) {
            int header = zza.zzcq(from);

            switch (zza.zzgu(header)) {
                case 1:
                    field1 = zza.zzg(from, header);
                    break;
                case 2:
                    field2 = zza.zzc(from, header);
                    break;
                case 3:
                    field3 = zza.zzq(from, header);
                    break;
                case 4:
                    field4 = zza.zzq(from, header);
                    break;
                case 5:
                    // Field 5 is a raw byte array; it stays null when absent.
                    field5 = zza.zzt(from, header);
                    break;
                case 6:
                    field6 = zza.zzc(from, header);
                    break;
                case 1000:
                    field1000 = zza.zzg(from, header);
                    break;
                default:
                    zza.zzb(from, header);
            }
        }

        // A position exactly at the end confirms the whole block was consumed.
        if (from.dataPosition() == end) {
            return new ActionImpl.MetadataImpl(field1000, 
                                               field1, 
                                               field2, 
                                               field3, 
                                               field4, 
                                               field5, 
                                               field6);
        } else {
            // Overreading the declared size aborts with a parse exception carrying the end offset.
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new zza.zza(message.toString(), from);
        }
    }

    public ActionImpl.MetadataImpl[] newMetadataImplArray(int size) {
        return new ActionImpl.MetadataImpl[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.readMetadataImpl(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newMetadataImplArray(size);
    }
}
