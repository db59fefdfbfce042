/*
 * Holds one sound entry whose JSON keys come from the Gson @SerializedName annotations, and lets
 * it be passed in a Parcel. writeToParcel and Creator.createFromParcel handle the fields in the
 * same order: id, title, artwork, sound.
 */
package androidx.core

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SoundModel(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("artwork") val artwork: String,
    @SerializedName("sound") val sound: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(title)
        writeString(artwork)
        writeString(sound)
    }

    class Creator : Parcelable.Creator<SoundModel> {
        /**
         * Reads the fields in the order writeToParcel wrote them. A null string fails the !! check
         * and throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): SoundModel = parcel.run {
            SoundModel(
                id = readInt(),
                title = readString()!!,
                artwork = readString()!!,
                sound = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SoundModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoundModel> = Creator()
    }
}
