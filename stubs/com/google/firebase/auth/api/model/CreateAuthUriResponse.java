// Stand-in for the sign-in service's create-auth-URI response, which can't be had here: it holds
// what the project's CreateAuthUriResponseCreator writes and reads, and parcels through that creator.
package com.google.firebase.auth.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CreateAuthUriResponseCreator;

public final class CreateAuthUriResponse implements Parcelable {

    public static final Parcelable.Creator<CreateAuthUriResponse> CREATOR =
            new CreateAuthUriResponseCreator();

    /** Version, parcelled as field 1. */
    public final int a;
    private final String field2;
    private final boolean field3;
    private final String field4;
    private final boolean field5;
    private final StringList field6;

    public CreateAuthUriResponse(int version, String field2, boolean field3, String field4,
            boolean field5, StringList field6) {
        this.a = version;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
    }

    public String a() {
        return field2;
    }

    public boolean b() {
        return field3;
    }

    public String c() {
        return field4;
    }

    public boolean d() {
        return field5;
    }

    public StringList e() {
        return field6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        CreateAuthUriResponseCreator.writeCreateAuthUriResponse(this, dest, flags);
    }
}
