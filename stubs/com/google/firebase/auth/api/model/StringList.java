// Stand-in for the sign-in service's string list, which can't be had here: it holds the strings
// CreateAuthUriResponse carries and parcels them as a plain string list.
package com.google.firebase.auth.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class StringList implements Parcelable {

    public static final Parcelable.Creator<StringList> CREATOR = new Parcelable.Creator<StringList>() {
        @Override
        public StringList createFromParcel(Parcel source) {
            return new StringList(source.createStringArrayList());
        }

        @Override
        public StringList[] newArray(int size) {
            return new StringList[size];
        }
    };

    private final List<String> values;

    public StringList(List<String> values) {
        this.values = values;
    }

    public List<String> a() {
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(values);
    }
}
