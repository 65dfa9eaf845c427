/*
 * Converts CreateAuthUriResponse to and from a Parcel in the SafeParcel format. The writer tags
 * six values with ids 1 to 6 inside a length-prefixed object. The reader loops over the tags until
 * the object's end, keeps defaults for absent ids and skips unknown ones. Afterwards it checks
 * that it stopped exactly at the end before building the response. createFromParcel and newArray
 * are the Parcelable.Creator hooks and forward to the typed methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.api.model.CreateAuthUriResponse;
import com.google.firebase.auth.api.model.StringList;

public class CreateAuthUriResponseCreator implements Parcelable.Creator {

    public static void writeCreateAuthUriResponse(CreateAuthUriResponse target,
            Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Id 1 holds the int field a. Ids 3 and 5 are booleans, and these are written even when
        // false, so only the string and parcelable ids can be missing on read.
        SafeParcelWriter.writeInt(dest, 1, target.a);
        SafeParcelWriter.writeString(dest, 2, target.a(), false);
        SafeParcelWriter.writeBoolean(dest, 3, target.b());
        SafeParcelWriter.writeString(dest, 4, target.c(), false);
        SafeParcelWriter.writeBoolean(dest, 5, target.d());
        // The StringList is nested under id 6 with its own header. When it is null, the false
        // argument leaves it out and the reader keeps null.
        SafeParcelWriter.writeParcelable(dest, 6, target.e(), flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public CreateAuthUriResponse readCreateAuthUriResponse(Parcel from) {
        StringList field6 = null;
        // The object header is validated first. end is the absolute parcel position where this
        // object's bytes stop, and the loop compares the read position against it.
        int end = SafeParcelReader.validateObjectHeader(from);
        String field4 = null;
        int field1 = 0;
        String field2 = null;
        boolean field3 = false;
        boolean field5 = false;

        while (from.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(from);

            // Ids are matched one by one, so the fields can come in any order. Any other id is
            // skipped by its declared size.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.readInt(from, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(from, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readBoolean(from, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(from, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readBoolean(from, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.createParcelable(from, header, StringList.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(from, header);
            }
        }

        // A field read that ran past the size declared in the header leaves the position beyond
        // end and raises ParseException. The capacity 37 is the 26-character prefix plus up to 11
        // digits and sign of an int.
        if (from.dataPosition() != end) {
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new SafeParcelReader.ParseException(message.toString(), from);
        } else {
            // The argument order follows the id numbers 1 to 6, not the order in which the locals
            // were declared.
            return new CreateAuthUriResponse(field1,
                                             field2,
                                             field3,
                                             field4,
                                             field5,
                                             field6);
        }
    }

    public CreateAuthUriResponse[] newCreateAuthUriResponseArray(int size) {
        return new CreateAuthUriResponse[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.readCreateAuthUriResponse(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newCreateAuthUriResponseArray(size);
    }
}
