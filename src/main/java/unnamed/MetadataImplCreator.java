/*
 * Converts ActionImpl.MetadataImpl to and from a Parcel in the SafeParcel format. It writes ids 1
 * to 6 plus 1000 inside a length-prefixed object. ActionImplCreator nests this object under its id
 * 5 through MetadataImpl.CREATOR. The reader collects tagged values in any order, skips unknown
 * ids, and builds the object only when the read ends exactly at the object's end. createFromParcel
 * and newArray forward to the typed methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.appindexing.internal.ActionImpl;

public class MetadataImplCreator implements Parcelable.Creator {


    public static void writeMetadataImpl(ActionImpl.MetadataImpl target,
            Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Ids 1 and 2 are an int and a boolean. These, and the boolean under id 6, are always
        // written, so only ids 3 to 5 can be missing.
        SafeParcelWriter.writeInt(dest, 1, target.a());
        SafeParcelWriter.writeBoolean(dest, 2, target.b());
        SafeParcelWriter.writeString(dest, 3, target.c(), false);
        SafeParcelWriter.writeString(dest, 4, target.d(), false);
        // The byte array under id 5 is written with its length. When it is null, it is left out
        // because of the false argument.
        SafeParcelWriter.writeByteArray(dest, 5, target.e(), false);
        SafeParcelWriter.writeBoolean(dest, 6, target.f());
        // The int field a goes under id 1000 and becomes the first constructor argument on read.
        SafeParcelWriter.writeInt(dest, 1000, target.a);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public ActionImpl.MetadataImpl readMetadataImpl(Parcel from) {
        // The header is validated first. end marks the absolute position where this object's bytes
        // stop.
        int end = SafeParcelReader.validateObjectHeader(from);
        String field4 = null;
        String field3 = null;
        byte[] field5 = null;
        int field1 = 0;
        int field1000 = 0;
        boolean field2 = false;
        // These defaults remain for absent ids: null for strings and bytes, 0 for ints, false for
        // booleans.
        boolean field6 = false;

        while (from.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(from);

            // Each id is read with the same type its writer used, and any other id is skipped by
            // its declared size.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.readInt(from, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.readBoolean(from, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(from, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(from, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.createByteArray(from, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.readBoolean(from, header);
                    break;
                case 1000:
                    field1000 = SafeParcelReader.readInt(from, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(from, header);
            }
        }

        // The success check comes first here, but the rule is the same as in the other creators:
        // the read must stop exactly at end.
        if (from.dataPosition() == end) {
            return new ActionImpl.MetadataImpl(field1000, 
                                               field1, 
                                               field2, 
                                               field3, 
                                               field4, 
                                               field5, 
                                               field6);
        } else {
            // The capacity 37 fits the 26-character prefix plus an int of up to 11 characters,
            // such as -2147483648.
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new SafeParcelReader.ParseException(message.toString(), from);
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
