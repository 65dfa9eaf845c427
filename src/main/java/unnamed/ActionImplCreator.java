/*
 * Converts ActionImpl to and from a Parcel in the SafeParcel format, where each field carries a
 * numeric id inside a length-prefixed object. writeActionImpl writes ids 1 to 6 and 1000.
 * readActionImpl reads the tagged fields in any order and rebuilds the object through its
 * constructor. createFromParcel and newArray are the Parcelable.Creator entry points and only
 * forward to the typed methods. The id numbers are the contract between writer and reader, so a
 * change on one side has to be made on the other.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.appindexing.internal.ActionImpl;

public class ActionImplCreator implements Parcelable.Creator {

    public static void writeActionImpl(ActionImpl target, Parcel dest,
            int flags) {
        // Opens a sized header; finishObjectHeader at the end fills in the length so readers can skip the
        // object.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Because the last argument is false, a null string writes no entry at all, and the reader
        // keeps its null default for that id.
        SafeParcelWriter.writeString(dest, 1, target.a(), false);
        SafeParcelWriter.writeString(dest, 2, target.b(), false);
        SafeParcelWriter.writeString(dest, 3, target.c(), false);
        SafeParcelWriter.writeString(dest, 4, target.d(), false);
        SafeParcelWriter.writeParcelable(dest, 5, target.e(), flags, false);
        SafeParcelWriter.writeString(dest, 6, target.f(), false);
        // The int field a is stored under id 1000, outside the 1 to 6 range, and the reader passes
        // it as the first constructor argument.
        SafeParcelWriter.writeInt(dest, 1000, target.a);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public ActionImpl readActionImpl(Parcel from) {
        // These defaults remain for any id missing from the parcel: null for objects and 0 for the
        // int.
        String field6 = null;
        int field1000 = 0;
        ActionImpl.MetadataImpl field5 = null;
        String field4 = null;
        String field3 = null;
        String field2 = null;
        String field1 = null;

        int end = SafeParcelReader.validateObjectHeader(from);
        while (from.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(from);

            // The switch dispatches on each header's id, so field order in the parcel does not
            // matter. An unknown id is skipped by its own size, so a parcel with extra fields
            // still parses.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.createString(from, header);
                    break;

                case 2:
                    field2 = SafeParcelReader.createString(from, header);
                    break;

                case 3:
                    field3 = SafeParcelReader.createString(from, header);
                    break;

                case 4:
                    field4 = SafeParcelReader.createString(from, header);
                    break;

                case 5:
                    field5 = SafeParcelReader.createParcelable(from, header, ActionImpl.MetadataImpl.CREATOR);
                    break;

                case 6:
                    field6 = SafeParcelReader.createString(from, header);
                    break;

                case 1000:
                    field1000 = SafeParcelReader.readInt(from, header);
                    break;

                default:
                    SafeParcelReader.skipUnknownField(from, header);
                    break;
            }
        }

        if (from.dataPosition() != end) {
            // The capacity 37 is the 26-character prefix plus at most 11 characters for an int,
            // for example -2147483648.
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new SafeParcelReader.ParseException(message.toString(), from);
        } else {
            // The constructor takes id 1000 first and then ids 1 to 6 in order.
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
