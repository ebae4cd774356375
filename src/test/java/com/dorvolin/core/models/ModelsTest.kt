/*
 * Unit checks for data models under Robolectric. The User Moshi adapter must read every field,
 * write back an equal value, and reject payloads that lack a required field. MaskedIntArray must
 * keep the slots that were set, give per-slot defaults for unset ones, and merge another array
 * into itself. TpUser must round-trip through a Parcel, and TopicsProvider.create must not throw.
 */
package com.dorvolin.core.models

import android.os.Parcel
import bitmask.MaskedIntArray
import com.dorvolin.core.data.responses.User
import com.dorvolin.core.data.responses.UserJsonAdapter
import com.dorvolin.core.db.models.ScoreStats
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import topics.TopicsProvider

@RunWith(RobolectricTestRunner::class)
class ModelsTest {
    /**
     * The adapter is built directly from a plain Moshi instance.
     */
    private val adapter = UserJsonAdapter(Moshi.Builder().build())

    @Test
    fun userJsonIsReadWithEveryFieldAndWrittenBack() {
        // The "unknown" key holds a nested object and array; parsing still succeeds, so the
        // adapter skips unrecognised values whole.
        val json = """{"id":5,"email":"a@b.c","username":"ab","name":"Ann","phone":"123","image":"i.png",
            "is_verified":1,"login_enabled":0,"address":"addr","college_name":"GC","college_place":"Lhr",
            "country":"PK","created_at":"2024","department":"CS","device_id":"dev","dob":"2000",
            "field_of_interest":"math","gender":"f","present_address":"here","qualification":"BS","role_id":2,
            "roll_no":"9","settings":"s","slug":"ann","state":"Punjab","subscription_ends_at":"x",
            "trial_ends_at":"y","updated_at":"2025","city":"Lahore","unknown":{"deep":[1,2]}}"""
        val user = adapter.fromJson(json)!!
        // The constructor takes the fields in order, and is_verified 1 and login_enabled 0 stay
        // integers.
        assertEquals(User(5, "a@b.c", "ab", "Ann", "123", "i.png", 1, 0, "addr", "GC", "Lhr", "PK", "2024", "CS",
            "dev", "2000", "math", "f", "here", "BS", 2, "9", "s", "ann", "Punjab", "x", "y", "2025", "Lahore"), user)
        // Writing the user out and reading it back gives an equal object, so toJson loses no
        // field.
        assertEquals(user, adapter.fromJson(adapter.toJson(user)))
    }

    @Test
    fun userJsonWithoutARequiredFieldFails() {
        // The three payloads lack id, have a null email, and lack name, in that order. Each must
        // throw JsonDataException.
        for (json in listOf("""{"email":"a@b.c","name":"Ann"}""", """{"id":1,"email":null,"name":"Ann"}""",
                """{"id":1,"email":"a@b.c"}""")) {
            try {
                adapter.fromJson(json)
                // An AssertionError is not caught by the handler below, so a payload that parses
                // fails the test.
                throw AssertionError("parsed $json")
            } catch (expected: JsonDataException) {
            }
        }
    }

    @Test
    fun maskedIntArrayKeepsSetSlotsAndDefaults() {
        val a = MaskedIntArray()
        // Unset slots fall back per slot: -1 for slot 1, 65535 for slot 7, Int.MAX_VALUE for slot
        // 4, and the caller's default (3) for slot 5.
        assertEquals(-1, a.slot1OrNegative)
        assertEquals(65535, a.slot7OrUnsignedMax)
        assertEquals(Int.MAX_VALUE, a.slot4OrIntMax)
        assertEquals(3, a.slot5OrDefault(3))
        // put returns the array for chaining. The puts at 10 and -1 leave no slot set, since size
        // is 2 afterwards.
        a.put(1, 10).put(4, 40).put(10, 99).put(-1, 99)
        assertTrue(a.isSet(1))
        assertFalse(a.isSet(2))
        assertEquals(2, a.size)
        val b = MaskedIntArray().put(5, 50).put(7, 70).put(1, 11)
        // b's slot 1 (11) replaces a's 10, slots 5 and 7 are added and slot 4 is kept, giving
        // slots 1, 4, 5 and 7, a size of 4.
        a.mergeFrom(b)
        assertEquals(4, a.size)
        assertEquals(listOf(11, 40, 50, 70), listOf(a.slot1OrNegative, a.slot4OrIntMax, a.slot5OrDefault(3), a.slot7OrUnsignedMax))
        // valueAt reads slot 4 directly and gives 40.
        assertEquals(40, a.valueAt(4))
    }

    @Test
    fun tpUserSurvivesAParcelRoundTrip() {
        val user = TpUser().apply {
            userId = 7; fbUserId = "fb"; firstName = "Ann"; lastName = "Lee"; userName = "ann"; photoUrl = "p"
            audioUrl = "a"; coverPhotoUrl = "c"; gender = "f"; birthday = "b"; userLink = "l"; age = 30
            countryIdCurrent = 1; stateIdCurrent = 2; cityIdCurrent = 3; townIdCurrent = 4; countryIdOrigin = 5
            stateIdOrigin = 6; cityIdOrigin = 7; townIdOrigin = 8; citynameOrigin = "co"; statenameOrigin = "so"
            townnameOrigin = "to"; countrynameOrigin = "cno"; citynameCurrent = "cc"; statenameCurrent = "sc"
            townnameCurrent = "tc"; countrynameCurrent = "cnc"; introduction = "i"; emailAddress = "e"
            phoneNumber = "ph"; mobileNumber = "m"; district = "d"; divison = "dv"; province = "pr"; status = 9
            language = "ur"; password = "pw"; score = "10"; scoreStats = ScoreStats(); isClipMembere = 1
        }
        val parcel = Parcel.obtain()
        user.writeToParcel(parcel, 0)
        // The parcel must be rewound to position 0 before createFromParcel reads it back.
        parcel.setDataPosition(0)
        val back = TpUser.createFromParcel(parcel)
        fun fields(u: TpUser) = listOf(u.userId, u.fbUserId, u.firstName, u.lastName, u.userName, u.photoUrl,
            u.audioUrl, u.coverPhotoUrl, u.gender, u.birthday, u.userLink, u.age, u.countryIdCurrent,
            u.stateIdCurrent, u.cityIdCurrent, u.townIdCurrent, u.countryIdOrigin, u.stateIdOrigin, u.cityIdOrigin,
            u.townIdOrigin, u.citynameOrigin, u.statenameOrigin, u.townnameOrigin, u.countrynameOrigin,
            u.citynameCurrent, u.statenameCurrent, u.townnameCurrent, u.countrynameCurrent, u.introduction,
            u.emailAddress, u.phoneNumber, u.mobileNumber, u.district, u.divison, u.province, u.status, u.language,
            u.password, u.score, u.isClipMembere)
        // scoreStats is left out of the field list and is only checked for being non-null.
        assertEquals(fields(user), fields(back))
        assertNotNull(back.scoreStats)
    }

    @Test
    fun topicsProviderIsCreatedOrNullWithoutThrowing() {
        // There is no assertion: the test passes when create returns without throwing, whatever it
        // returns.
        TopicsProvider.create(RuntimeEnvironment.getApplication())
    }
}
