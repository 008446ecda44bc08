/*
 * Pairs an id with an optional tag read from JSON key id_tag, with hand-written Parcelable
 * support.
 */
package com.elrinix.app.podcast.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IDTagPair(
    var id: String?,
    @SerializedName("id_tag")
    var idTag: String? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; swapping either order exchanges the two fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(idTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<IDTagPair> {
        override fun createFromParcel(parcel: Parcel): IDTagPair {
            return IDTagPair(parcel)
        }

        override fun newArray(size: Int): Array<IDTagPair?> {
            return arrayOfNulls(size)
        }
    }

}
