// Stand-in for Firebase App Indexing's action data class, which can't be had here: it holds what
// the project's ActionImplCreator writes and reads, and parcels through that creator.
package com.google.firebase.appindexing.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ActionImplCreator;
import unnamed.MetadataImplCreator;

public final class ActionImpl implements Parcelable {

    public static final Parcelable.Creator<ActionImpl> CREATOR = new ActionImplCreator();

    /** Version, parcelled as field 1000. */
    public final int a;
    private final String field1;
    private final String field2;
    private final String field3;
    private final String field4;
    private final MetadataImpl field5;
    private final String field6;

    public ActionImpl(int version, String field1, String field2, String field3, String field4,
            MetadataImpl field5, String field6) {
        this.a = version;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
    }

    public String a() {
        return field1;
    }

    public String b() {
        return field2;
    }

    public String c() {
        return field3;
    }

    public String d() {
        return field4;
    }

    public MetadataImpl e() {
        return field5;
    }

    public String f() {
        return field6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ActionImplCreator.writeActionImpl(this, dest, flags);
    }

    /**
     * The action's metadata, parcelled through the project's MetadataImplCreator.
     */
    public static class MetadataImpl implements Parcelable {

        public static final Parcelable.Creator<MetadataImpl> CREATOR = new MetadataImplCreator();

        /** Version, parcelled as field 1000. */
        public final int a;
        private final int field1;
        private final boolean field2;
        private final String field3;
        private final String field4;
        private final byte[] field5;
        private final boolean field6;

        public MetadataImpl(int version, int field1, boolean field2, String field3, String field4,
                byte[] field5, boolean field6) {
            this.a = version;
            this.field1 = field1;
            this.field2 = field2;
            this.field3 = field3;
            this.field4 = field4;
            this.field5 = field5;
            this.field6 = field6;
        }

        public int a() {
            return field1;
        }

        public boolean b() {
            return field2;
        }

        public String c() {
            return field3;
        }

        public String d() {
            return field4;
        }

        public byte[] e() {
            return field5;
        }

        public boolean f() {
            return field6;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MetadataImplCreator.writeMetadataImpl(this, dest, flags);
        }
    }
}
