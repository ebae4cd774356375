/*
 * A quiz question stored as ten nullable strings, parcelled so it can travel in intent extras, as
 * FirebaseService does for QuestionOfDay. The class is open so it can be subclassed.
 */
package com.dorvolin.core.models

import android.os.Parcel
import android.os.Parcelable

open class Question : Parcelable {
    var id: String? = null
    var levelId: String? = null
    var question: String? = null
    var optionA: String? = null
    var optionB: String? = null
    var optionC: String? = null
    var optionD: String? = null
    var answer: String? = null
    var explanation: String? = null
    var image: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order must stay identical to the Parcel constructor. Adding a field means adding
     * it at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(levelId)
        parcel.writeString(question)
        parcel.writeString(optionA)
        parcel.writeString(optionB)
        parcel.writeString(optionC)
        parcel.writeString(optionD)
        parcel.writeString(answer)
        parcel.writeString(explanation)
        parcel.writeString(image)
    }

    /**
     * Null values round-trip as null, because writeString accepts null.
     */
    protected constructor(`in`: Parcel) {
        id = `in`.readString()
        levelId = `in`.readString()
        question = `in`.readString()
        optionA = `in`.readString()
        optionB = `in`.readString()
        optionC = `in`.readString()
        optionD = `in`.readString()
        answer = `in`.readString()
        explanation = `in`.readString()
        image = `in`.readString()
    }

    /**
     * An empty question for callers to fill property by property.
     */
    constructor()

    /**
     * The companion supplies the static CREATOR field that Android requires to rebuild a Question.
     */
    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(`in`: Parcel): Question {
            return Question(`in`)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
