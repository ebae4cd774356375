/*
 * A Parcelable chapter content entry with an id, text and image reference, declared open so it can
 * be subclassed.
 */
package com.dorvolin.core.models

import android.os.Parcel
import android.os.Parcelable

open class ContentsChap : Parcelable {
    var contentID: String? = null
    var contentText: String? = null
    var contentImage: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order differs from the declaration order but matches the constructor below.
     * Changing only one side would swap text and image.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentID)
        parcel.writeString(contentImage)
        parcel.writeString(contentText)
    }

    protected constructor(`in`: Parcel) {
        contentID = `in`.readString()
        contentImage = `in`.readString()
        contentText = `in`.readString()
    }

    constructor()

    companion object CREATOR : Parcelable.Creator<ContentsChap> {
        override fun createFromParcel(`in`: Parcel): ContentsChap {
            return ContentsChap(`in`)
        }

        override fun newArray(size: Int): Array<ContentsChap?> {
            return arrayOfNulls(size)
        }
    }
}
