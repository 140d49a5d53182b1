/*
 * A name and url pair passed between Android components as a Parcelable, writing and reading both
 * strings in the same order.
 */
package com.peltenia.video.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TagsResponse(var name :String,var url :String)  : Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(name)
        parcel.writeString(url)
    }

    class Creator : Parcelable.Creator<TagsResponse> {
        override fun createFromParcel(parcel: Parcel): TagsResponse {
            // Reads the strings in the order writeToParcel wrote them, and throws if either is
            // null.
            return TagsResponse(parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TagsResponse?> {
            return  arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TagsResponse> = Creator()
    }
}
