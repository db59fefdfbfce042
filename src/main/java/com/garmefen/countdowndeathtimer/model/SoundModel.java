package com.garmefen.countdowndeathtimer.model;

import android.os.Parcel;
import android.os.Parcelable;

import checks.NullChecks;

import json.JsonKey;

/**
 * Parcelable value with JSON keys. writeToParcel and createFromParcel must keep the same field
 * order.
 */
public final class SoundModel
        implements Parcelable {
    public static final Creator<SoundModel> CREATOR = new SoundModelCreator();
    @JsonKey("id")
    public final int id;
    @JsonKey("title")
    public final String title;
    @JsonKey("artwork")
    public final String artwork;
    @JsonKey("sound")
    public final String sound;

    /**
     * title, artwork and sound go through NullChecks before assignment. id has no range check.
     */
    public SoundModel(int id, String title, String artwork, String sound) {
        NullChecks.checkNotNullParameter(title, "title");
        NullChecks.checkNotNullParameter(artwork, "artwork");
        NullChecks.checkNotNullParameter(sound, "sound");
        this.id = id;
        this.title = title;
        this.artwork = artwork;
        this.sound = sound;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        NullChecks.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.artwork);
        parcel.writeString(this.sound);
    }

    public static final class SoundModelCreator
            implements Creator<SoundModel> {
        @Override
        public SoundModel createFromParcel(Parcel parcel) {
            NullChecks.checkNotNullParameter(parcel, "parcel");
            // The reads follow the write order: id, title, artwork, sound. A null string read from
            // the parcel reaches the constructor's null checks.
            return new SoundModel(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public SoundModel[] newArray(int size) {
            return new SoundModel[size];
        }
    }
}
