/*
 * Carries no data through a Parcel: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so unparcelling always yields a fresh empty instance and consumes zero bytes.
 */
package com.dorvolin.core.db.models

import android.os.Parcel
import android.os.Parcelable

/** A user's score statistics, parcelled inside TpUser. */
class ScoreStats() : Parcelable {
    constructor(`in`: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScoreStats> {
        override fun createFromParcel(`in`: Parcel): ScoreStats {
            return ScoreStats(`in`)
        }

        override fun newArray(size: Int): Array<ScoreStats?> {
            return arrayOfNulls(size)
        }
    }
}
