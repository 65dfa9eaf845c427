// Stand-in for the sign-in service's account-info user, which can't be had here: it holds what the
// project's GetAccountInfoUserCreator writes and reads, and parcels through that creator.
package com.google.firebase.auth.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.GetAccountInfoUserCreator;

public final class GetAccountInfoUser implements Parcelable {

    public static final Parcelable.Creator<GetAccountInfoUser> CREATOR =
            new GetAccountInfoUserCreator();

    /** Version, parcelled as field 1. */
    public final int a;
    private final String field2;
    private final String field3;
    private final boolean field4;
    private final String field5;
    private final String field6;
    private final ProviderUserInfoList field7;
    private final String field8;

    public GetAccountInfoUser(int version, String field2, String field3, boolean field4,
            String field5, String field6, ProviderUserInfoList field7, String field8) {
        this.a = version;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
    }

    /** Field 3. */
    public String a() {
        return field3;
    }

    /** Field 4. */
    public boolean b() {
        return field4;
    }

    /** Field 2. */
    public String c() {
        return field2;
    }

    /** Field 5. */
    public String d() {
        return field5;
    }

    /** Field 6. */
    public String e() {
        return field6;
    }

    /** Field 8. */
    public String g() {
        return field8;
    }

    /** Field 7. */
    public ProviderUserInfoList i() {
        return field7;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GetAccountInfoUserCreator.writeGetAccountInfoUser(this, dest, flags);
    }
}
