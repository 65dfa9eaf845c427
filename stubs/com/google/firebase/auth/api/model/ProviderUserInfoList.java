// Stand-in for the sign-in service's list of a user's provider infos, which can't be had here: it
// holds one string per provider info and parcels them as a plain string list.
package com.google.firebase.auth.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ProviderUserInfoList implements Parcelable {

    public static final Parcelable.Creator<ProviderUserInfoList> CREATOR =
            new Parcelable.Creator<ProviderUserInfoList>() {
        @Override
        public ProviderUserInfoList createFromParcel(Parcel source) {
            return new ProviderUserInfoList(source.createStringArrayList());
        }

        @Override
        public ProviderUserInfoList[] newArray(int size) {
            return new ProviderUserInfoList[size];
        }
    };

    private final List<String> infos;

    public ProviderUserInfoList(List<String> infos) {
        this.infos = infos;
    }

    public List<String> a() {
        return infos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(infos);
    }
}
