/*
 * Holds a user's profile (identity, contact details, current and origin location, status, score)
 * and lets Android pass it between components as a Parcelable. writeToParcel and the protected
 * Parcel constructor must handle the same fields in the same order with the same types, because a
 * Parcel is read back strictly in sequence. CREATOR is how the platform rebuilds instances from a
 * Parcel. speakingIcons, created and fbLinked are never written, so a copy rebuilt from a Parcel
 * has their default values (false, null, false).
 */
package com.dorvolin.core.models

import android.os.Parcel
import android.os.Parcelable
import com.dorvolin.core.db.models.ScoreStats
import java.util.Date

/**
 * Open, so subclasses can extend it and reach the protected Parcel constructor.
 */
open class TpUser : Parcelable {
    var userId: Long = 0
    /**
     * The String fields start as empty strings but are nullable, since readString returns null for
     * a string that was written as null.
     */
    var fbUserId: String? = ""
    var speakingIcons = false
    var firstName: String? = ""
    var lastName: String? = ""
    var userName: String? = ""
    var photoUrl: String? = ""
    var audioUrl: String? = ""
    var coverPhotoUrl: String? = ""
    var gender: String? = ""
    var birthday: String? = ""
    var userLink: String? = ""
    var created: Date? = null

    /**
     * IS FACEBOOK LINKED TO THE ACCOUNT
     */
    var fbLinked = false
    var age = 0
    var countryIdCurrent: Long = 0
    var stateIdCurrent = 0
    var cityIdCurrent = 0
    var townIdCurrent = 0
    var countryIdOrigin: Long = 0
    var stateIdOrigin = 0
    var cityIdOrigin = 0
    var townIdOrigin = 0

    var citynameOrigin: String? = ""
    var statenameOrigin: String? = ""
    var townnameOrigin: String? = ""
    var countrynameOrigin: String? = ""
    var citynameCurrent: String? = ""
    var statenameCurrent: String? = ""
    var townnameCurrent: String? = ""
    var countrynameCurrent: String? = ""
    var introduction: String? = ""
    var emailAddress: String? = ""
    var phoneNumber: String? = ""
    var mobileNumber: String? = ""
    var district: String? = ""
    var divison: String? = ""
    var province: String? = ""
    var status = 0
    var language: String? = ""
    var password: String? = ""
    var score: String? = ""
    var scoreStats: ScoreStats? = null
    var isClipMembere = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each read must match its write,
     * for example readLong for countryIdCurrent and readInt for stateIdCurrent. Reading that long
     * with readInt would shift every later field and load the wrong values.
     */
    protected constructor(`in`: Parcel) {
        userId = `in`.readLong()
        fbUserId = `in`.readString()
        firstName = `in`.readString()
        lastName = `in`.readString()
        userName = `in`.readString()
        photoUrl = `in`.readString()
        audioUrl = `in`.readString()
        coverPhotoUrl = `in`.readString()
        gender = `in`.readString()
        birthday = `in`.readString()
        userLink = `in`.readString()
        age = `in`.readInt()
        countryIdCurrent = `in`.readLong()
        stateIdCurrent = `in`.readInt()
        cityIdCurrent = `in`.readInt()
        townIdCurrent = `in`.readInt()
        countryIdOrigin = `in`.readLong()
        stateIdOrigin = `in`.readInt()
        cityIdOrigin = `in`.readInt()
        townIdOrigin = `in`.readInt()
        citynameOrigin = `in`.readString()
        statenameOrigin = `in`.readString()
        townnameOrigin = `in`.readString()
        countrynameOrigin = `in`.readString()
        citynameCurrent = `in`.readString()
        statenameCurrent = `in`.readString()
        townnameCurrent = `in`.readString()
        countrynameCurrent = `in`.readString()
        introduction = `in`.readString()
        emailAddress = `in`.readString()
        phoneNumber = `in`.readString()
        mobileNumber = `in`.readString()
        district = `in`.readString()
        divison = `in`.readString()
        province = `in`.readString()
        status = `in`.readInt()
        language = `in`.readString()
        password = `in`.readString()
        score = `in`.readString()
        // scoreStats may be null, because writeParcelable writes a null marker and readParcelable
        // then returns null. This is why the cast is to the nullable ScoreStats?. ScoreStats'
        // class loader is passed so that its class can be found while reading.
        scoreStats = `in`.readParcelable<Parcelable>(ScoreStats::class.java.classLoader) as ScoreStats?
        isClipMembere = `in`.readInt()
    }

    /**
     * Any field added here must also be read at the same position in the Parcel constructor.
     * Otherwise every field after it is read back wrong.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeString(fbUserId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(userName)
        dest.writeString(photoUrl)
        dest.writeString(audioUrl)
        dest.writeString(coverPhotoUrl)
        dest.writeString(gender)
        dest.writeString(birthday)
        dest.writeString(userLink)
        dest.writeInt(age)
        dest.writeLong(countryIdCurrent)
        dest.writeInt(stateIdCurrent)
        dest.writeInt(cityIdCurrent)
        dest.writeInt(townIdCurrent)
        dest.writeLong(countryIdOrigin)
        dest.writeInt(stateIdOrigin)
        dest.writeInt(cityIdOrigin)
        dest.writeInt(townIdOrigin)
        dest.writeString(citynameOrigin)
        dest.writeString(statenameOrigin)
        dest.writeString(townnameOrigin)
        dest.writeString(countrynameOrigin)
        dest.writeString(citynameCurrent)
        dest.writeString(statenameCurrent)
        dest.writeString(townnameCurrent)
        dest.writeString(countrynameCurrent)
        dest.writeString(introduction)
        dest.writeString(emailAddress)
        dest.writeString(phoneNumber)
        dest.writeString(mobileNumber)
        dest.writeString(district)
        dest.writeString(divison)
        dest.writeString(province)
        dest.writeInt(status)
        dest.writeString(language)
        dest.writeString(password)
        dest.writeString(score)
        // The caller's flags are passed through to the nested ScoreStats write.
        dest.writeParcelable(scoreStats, flags)
        dest.writeInt(isClipMembere)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    constructor()

    /**
     * Named CREATOR, so Kotlin exposes it as the static CREATOR field that Android looks up to
     * rebuild TpUser instances.
     */
    companion object CREATOR : Parcelable.Creator<TpUser> {
        override fun createFromParcel(parcel: Parcel): TpUser {
            return TpUser(parcel)
        }

        // Returns an array of the requested size with every slot null, for the platform to fill.
        override fun newArray(size: Int): Array<TpUser?> {
            return arrayOfNulls(size)
        }
    }
}
