/*
 * Holds a category as twelve nullable strings, flag-like values included, and moves it between
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the fields in the
 * same order, which the CREATOR relies on to rebuild an equal object.
 */
package com.dorvolin.core.models

import android.os.Parcel
import android.os.Parcelable

class Category : Parcelable {
    var id: String? = null
    var categoryId: String? = null
    var name: String? = null
    var bgColorCode: String? = null
    var textColorCode: String? = null
    var icon: String? = null
    /**
     * Flag fields are text defaulting to "0", but the Parcel constructor overwrites the defaults
     * with whatever was read, null included.
     */
    var hasSubCategory: String? = "0"
    var superCategoryId: String? = "0"
    var headingName: String? = null
    var isGrid: String? = "0"
    var hasQuestionTypes: String? = "0"
    var questionTypes: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the Parcel constructor field by field, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(categoryId)
        parcel.writeString(name)
        parcel.writeString(bgColorCode)
        parcel.writeString(textColorCode)
        parcel.writeString(icon)
        parcel.writeString(hasSubCategory)
        parcel.writeString(superCategoryId)
        parcel.writeString(headingName)
        parcel.writeString(isGrid)
        parcel.writeString(hasQuestionTypes)
        parcel.writeString(questionTypes)
    }

    /**
     * Only code in the same module can create an empty Category.
     */
    internal constructor()
    protected constructor(`in`: Parcel) {
        id = `in`.readString()
        categoryId = `in`.readString()
        name = `in`.readString()
        bgColorCode = `in`.readString()
        textColorCode = `in`.readString()
        icon = `in`.readString()
        hasSubCategory = `in`.readString()
        superCategoryId = `in`.readString()
        headingName = `in`.readString()
        isGrid = `in`.readString()
        hasQuestionTypes = `in`.readString()
        questionTypes = `in`.readString()
    }

    /**
     * The companion is named CREATOR, which gives Category the static field Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(`in`: Parcel): Category {
            return Category(`in`)
        }

        override fun newArray(size: Int): Array<Category?> {
            // Slots start null until filled.
            return arrayOfNulls(size)
        }
    }
}
