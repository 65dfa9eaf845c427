/*
 * Converts GetAccountInfoUser to and from a Parcel in the SafeParcel format. Eight values are
 * tagged with ids 1 to 8 inside a length-prefixed object. The reader accepts the ids in any order,
 * skips unknown ones, keeps defaults for missing ones and requires the read to end exactly at the
 * object's end. The values are then passed to the constructor by id position. createFromParcel and
 * newArray forward to the typed methods for Parcelable.Creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.api.model.GetAccountInfoUser;
import com.google.firebase.auth.api.model.ProviderUserInfoList;

public class GetAccountInfoUserCreator implements Parcelable.Creator {

    public static void writeGetAccountInfoUser(GetAccountInfoUser target,
            Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Id 1 carries the int field a, which arrives on the read side as the first constructor
        // argument.
        SafeParcelWriter.writeInt(dest, 1, target.a);
        // The getter names do not follow the id order. c() goes under id 2 and a() under id 3, so
        // the value from c() becomes the constructor's second argument and a() its third. Swapping
        // these ids on one side only would exchange the two strings.
        SafeParcelWriter.writeString(dest, 2, target.c(), false);
        SafeParcelWriter.writeString(dest, 3, target.a(), false);
        SafeParcelWriter.writeBoolean(dest, 4, target.b());
        SafeParcelWriter.writeString(dest, 5, target.d(), false);
        SafeParcelWriter.writeString(dest, 6, target.e(), false);
        // Id 7 nests a ProviderUserInfoList with its own header. Null values here and in the
        // strings are left out because of the false argument.
        SafeParcelWriter.writeParcelable(dest, 7, target.i(), flags, false);
        // g() is written last under id 8 and becomes the constructor's final argument.
        SafeParcelWriter.writeString(dest, 8, target.g(), false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public GetAccountInfoUser readGetAccountInfoUser(Parcel from) {
        ProviderUserInfoList field7 = null;
        String field8 = null;
        String field6 = null;
        String field5 = null;
        String field3 = null;
        String field2 = null;
        // end is the absolute position where this object's bytes stop. The loop compares the read
        // position against it.
        int end = SafeParcelReader.validateObjectHeader(from);
        int field1 = 0;
        // Missing ids keep these defaults: 0 for id 1, false for id 4 and null for the rest.
        boolean field4 = false;

        while (from.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(from);

            // Each case reads the value type that the writer used for that id. Reading id 4 as a
            // string, for example, would misread the bytes.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.readInt(from, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(from, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(from, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readBoolean(from, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(from, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(from, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.createParcelable(from, header, ProviderUserInfoList.CREATOR);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(from, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(from, header);
            }
        }

        // A read past the size declared in the header leaves the position beyond end and raises
        // ParseException. The capacity 37 is the 26-character prefix plus up to 11 characters for
        // an int.
        if (from.dataPosition() != end) {
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new SafeParcelReader.ParseException(message.toString(), from);
        } else {
            // The argument order is ids 1 through 8 in sequence.
            return new GetAccountInfoUser(field1,
                                          field2,
                                          field3,
                                          field4,
                                          field5,
                                          field6,
                                          field7,
                                          field8);
        }
    }

    public GetAccountInfoUser[] newGetAccountInfoUserArray(int size) {
        return new GetAccountInfoUser[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.readGetAccountInfoUser(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newGetAccountInfoUserArray(size);
    }
}
