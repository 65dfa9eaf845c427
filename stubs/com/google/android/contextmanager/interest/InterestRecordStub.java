// Stand-in for the context manager's interest record, which can't be had here: it holds what the
// project's InterestRecordStubCreator writes and reads, and parcels through that creator.
package com.google.android.contextmanager.interest;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.InterestRecordStubCreator;

public final class InterestRecordStub implements Parcelable {

    public static final Parcelable.Creator<InterestRecordStub> CREATOR = new InterestRecordStubCreator();

    private final int value;
    private final byte[] data;

    public InterestRecordStub(int value, byte[] data) {
        this.value = value;
        this.data = data;
    }

    public int a() {
        return value;
    }

    public byte[] b() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        InterestRecordStubCreator.writeToParcel(this, dest, flags);
    }
}
