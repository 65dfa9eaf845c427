/*
 * Checks every sample Parcelable's CREATOR against parcels the test builds itself: a plain round
 * trip, one with an unknown field id 99 ahead of the real fields, and one whose header size is 4
 * bytes short, which must fail with ParseException. The parcel helper takes the sample's own
 * writeToParcel output and puts its fields under a fresh object header. assertSameFields compares
 * instance fields by reflection and recurses into nested Parcelables.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.contextmanager.interest.InterestRecordStub;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.appindexing.internal.ActionImpl;
import com.google.firebase.auth.api.model.CreateAuthUriResponse;
import com.google.firebase.auth.api.model.GetAccountInfoUser;
import com.google.firebase.auth.api.model.ProviderUserInfoList;
import com.google.firebase.auth.api.model.StringList;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {

    /**
     * The samples hold nested Parcelables and byte arrays, so both the recursion and the array
     * comparison are exercised.
     */
    private static final Parcelable[] SAMPLES = {
        new ActionImpl(7, "1", "2", "3", "4",
                new ActionImpl.MetadataImpl(8, 9, true, "c", "d", new byte[] {5}, true), "6"),
        new CreateAuthUriResponse(1, "2", true, "4", true, new StringList(Arrays.asList("a", "b"))),
        new GetAccountInfoUser(1, "2", "3", true, "5", "6",
                new ProviderUserInfoList(Arrays.asList("p")), "8"),
        new InterestRecordStub(1, new byte[] {2})
    };

    @Test
    public void creatorsReadBackWhatTheyWrite() throws Exception {
        for (Parcelable sample : SAMPLES) {
            // Flags 0 and no size change, so each creator should rebuild an equal object.
            assertSameFields(sample, creator(sample).createFromParcel(parcel(sample, false, 0)));
        }
    }

    @Test
    public void creatorsSkipUnknownFieldIds() throws Exception {
        for (Parcelable sample : SAMPLES) {
            assertSameFields(sample, creator(sample).createFromParcel(parcel(sample, true, 0)));
        }
    }

    @Test
    public void creatorsRejectFieldsRunningPastTheDeclaredSize() throws Exception {
        for (Parcelable sample : SAMPLES) {
            // With the size cut by 4, the last 4 bytes of fields lie past the declared end, and
            // reading them must throw.
            Parcel parcel = parcel(sample, false, -4);
            assertThrows(SafeParcelReader.ParseException.class, () -> creator(sample).createFromParcel(parcel));
        }
    }

    /** The sample's fields in a fresh object header, maybe after an unknown field id. */
    private static Parcel parcel(Parcelable sample, boolean unknownField, int sizeChange) {
        Parcel written = Parcel.obtain();
        sample.writeToParcel(written, 0);
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        if (unknownField) {
            SafeParcelWriter.writeString(parcel, 99, "unknown", false);
        }
        // The size int is read back at offset 4, so the header is 8 bytes; skipping them copies
        // only the sample's fields after the new header and the optional field 99.
        parcel.appendFrom(written, 8, written.dataSize() - 8);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // finishObjectHeader has written the total size at offset 4; it is read and rewritten with
        // sizeChange added, e.g. a size S becomes S - 4.
        parcel.setDataPosition(4);
        int size = parcel.readInt();
        parcel.setDataPosition(4);
        parcel.writeInt(size + sizeChange);
        // Rewinds so createFromParcel starts at the header.
        parcel.setDataPosition(0);
        return parcel;
    }

    private static Parcelable.Creator<?> creator(Parcelable sample) throws Exception {
        // CREATOR is a public static field, so it is read with a null target.
        return (Parcelable.Creator<?>) sample.getClass().getField("CREATOR").get(null);
    }

    private static void assertSameFields(Object expected, Object actual) throws Exception {
        assertEquals(expected.getClass(), actual.getClass());
        for (Field field : expected.getClass().getDeclaredFields()) {
            // Static fields such as CREATOR belong to the class, not to the object being compared.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(expected);
            if (value instanceof Parcelable) {
                assertSameFields(value, field.get(actual));
            } else {
                // deepEquals compares byte arrays by content; the field name becomes the failure
                // message.
                assertTrue(field.getName(), Objects.deepEquals(value, field.get(actual)));
            }
        }
    }
}
