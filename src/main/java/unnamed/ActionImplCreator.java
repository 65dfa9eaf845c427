package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.firebase.appindexing.internal.ActionImpl;

/**
 * Parcelable creator for ActionImpl; write and read must use the same field ids.
 */
public class ActionImplCreator implements Parcelable.Creator {

    public static void writeActionImpl(ActionImpl target, Parcel dest,
            int flags) {
        // Opens a sized header; zzaj at the end fills in the length so readers can skip the
        // object.
        int start = zzb.zzcs(dest);
        zzb.zza(dest, 1, target.a(), false);
        zzb.zza(dest, 2, target.b(), false);
        zzb.zza(dest, 3, target.c(), false);
        zzb.zza(dest, 4, target.d(), false);
        zzb.zza(dest, 5, target.e(), flags, false);
        zzb.zza(dest, 6, target.f(), false);
        // Id 1000 holds the version field, written after the numbered payload fields.
        zzb.zzc(dest, 1000, target.a);
        zzb.zzaj(dest, start);
    }

    public ActionImpl readActionImpl(Parcel from) {
        String field6 = null;
        int field1000 = 0;
        ActionImpl.MetadataImpl field5 = null;
        String field4 = null;
        String field3 = null;
        String field2 = null;
        String field1 = null;

        int end = zza.zzcr(from);
        // Fields may arrive in any order; ids not listed are skipped, so newer writers stay
        // readable.
        while (from.dataPosition() < end) {
            int header = zza.zzcq(from);

            switch (zza.zzgu(header)) {
                case 1:
                    field1 = zza.zzq(from, header);
                    break;

                case 2:
                    field2 = zza.zzq(from, header);
                    break;

                case 3:
                    field3 = zza.zzq(from, header);
                    break;

                case 4:
                    field4 = zza.zzq(from, header);
                    break;

                case 5:
                    field5 = zza.zza(from, header, ActionImpl.MetadataImpl.CREATOR);
                    break;

                case 6:
                    field6 = zza.zzq(from, header);
                    break;

                case 1000:
                    field1000 = zza.zzg(from, header);
                    break;

                default:
                    zza.zzb(from, header);
                    break;
            }
        }

        // Landing past the end means a field overran the declared size, so the parcel is rejected.
        if (from.dataPosition() != end) {
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new zza.zza(message.toString(), from);
        } else {
            // Any field absent from the parcel keeps its default, null or zero.
            return new ActionImpl(field1000, field1, field2, field3, field4, field5, field6);
        }
    }

    public ActionImpl[] newActionImplArray(int size) {
        return new ActionImpl[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.readActionImpl(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newActionImplArray(size);
    }
}
