/*
 * Writes and reads InterestRecordStub in SafeParcel form. The form is an object header, then field
 * 1 as an int from a() and field 2 as a byte array from b(). The reader walks tagged fields until
 * the end recorded in the header. Field order therefore does not matter, and unknown ids are
 * skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.contextmanager.interest.InterestRecordStub;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class InterestRecordStubCreator implements Parcelable.Creator<InterestRecordStub> {
	@Override
	public InterestRecordStub createFromParcel(Parcel parcel) {
		return readFromParcel(parcel);
	}

	@Override
	public InterestRecordStub[] newArray(int n) {
		return createArray(n);
	}

	public static void writeToParcel(InterestRecordStub object, Parcel parcel, int flags) {
		// beginObjectHeader reserves a header and returns its position. finishObjectHeader then
		// fills in the total length, which validateObjectHeader needs to compute end.
		int start = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, object.a());
		// With false, a null array is left out rather than written as a null marker, so the reader
		// keeps data as null.
		SafeParcelWriter.writeByteArray(parcel, 2, object.b(), false);
		SafeParcelWriter.finishObjectHeader(parcel, start);
	}

	public InterestRecordStub readFromParcel(Parcel parcel) {
		int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
		// Defaults kept when a field is absent: value 0 and data null.
		int value = 0;
		byte[] data = null;
		while (parcel.dataPosition() < end) {
			int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
			switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
				case 1:
					value = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					data = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createByteArray(parcel, header);
					break;
				default:
					// Unknown ids are skipped by the size in their header, so extra fields do not
					// break reading.
					com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}

		// A position past end means a field's length ran beyond the object's bounds. That is
		// reported as a ParseException.
		if (parcel.dataPosition() != end) {
			throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
		}

		return new InterestRecordStub(value, data);
	}

	public InterestRecordStub[] createArray(int size) {
		return new InterestRecordStub[size];
	}
}
