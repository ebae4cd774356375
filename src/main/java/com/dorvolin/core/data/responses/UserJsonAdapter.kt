/*
 * Converts User to and from JSON with Moshi. The constructor gets one delegate adapter per value
 * type from the given Moshi instance. fromJson streams the object's keys through the options table
 * into local variables, then checks the required values and builds a User. It calls the
 * constructor directly, or goes through Kotlin's default-argument constructor when username is
 * absent. toJson writes every property back under its JSON key in a fixed order, and the only
 * mutable state is the cached reflective constructor.
 */
package com.dorvolin.core.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * Key order fixes the indices that selectName returns, so each position must match a branch
     * number in fromJson; adding, removing or reordering a name shifts every later branch.
     * Example: "city" sits at index 28.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "username", "name",
            "phone", "image", "is_verified", "login_enabled", "address", "college_name", "college_place",
            "country", "created_at", "department", "device_id", "dob", "field_of_interest", "gender",
            "present_address", "qualification", "role_id", "roll_no", "settings", "slug", "state",
            "subscription_ends_at", "trial_ends_at", "updated_at", "city")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by email and name, both of which must be non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "username")

    /**
     * Int::class.javaObjectType asks for a boxed Integer so JSON null can come back as null; used
     * for is_verified, login_enabled and role_id.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "isVerified")

    /**
     * Serves every Any? property: Moshi reads these as plain values such as String, Double,
     * Boolean, List or Map, and writes them back according to their runtime type.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "collegeName")

    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * The capacity of 26 equals the length of the built text, "GeneratedJsonAdapter(User)".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }

    /**
     * Every local starts null, so after the loop a null required value means its key never
     * appeared. A repeated key simply overwrites the earlier value. Example:
     * {"id":1,"email":"a","name":"b"} leaves username unset and mask0 at -1, so the
     * default-argument path runs.
     */
    override fun fromJson(reader: JsonReader): User {
        var id: Int? = null
        var email: String? = null
        var username: String? = null
        var name: String? = null
        var phone: String? = null
        var image: String? = null
        var isVerified: Int? = null
        var loginEnabled: Int? = null
        var address: String? = null
        var collegeName: Any? = null
        var collegePlace: Any? = null
        var country: String? = null
        var createdAt: String? = null
        var department: Any? = null
        var deviceId: String? = null
        var dob: Any? = null
        var fieldOfInterest: String? = null
        var gender: Any? = null
        var presentAddress: Any? = null
        var qualification: Any? = null
        var roleId: Int? = null
        var rollNo: Any? = null
        var settings: Any? = null
        var slug: String? = null
        var state: String? = null
        var subscriptionEndsAt: Any? = null
        var trialEndsAt: Any? = null
        var updatedAt: String? = null
        var city: String? = null
        // mask0 starts with all bits set, meaning "use the default" for each parameter, and a bit
        // is cleared when the matching key is read. Only bit 2, username's parameter position, is
        // ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required key fails at once with unexpectedNull; a key
                // that never appears is caught only after the loop, through missingProperty.
                0 -> if (intAdapter.fromJson(reader).also { id = it } == null) {
                    throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> if (stringAdapter.fromJson(reader).also { email = it } == null) {
                    throw Util.unexpectedNull("email", "email", reader)
                }
                2 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffb clears just bit 2. A JSON null still counts as present, so
                    // username becomes null here rather than taking its default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> if (stringAdapter.fromJson(reader).also { name = it } == null) {
                    throw Util.unexpectedNull("name", "name", reader)
                }
                4 -> phone = nullableStringAdapter.fromJson(reader)
                5 -> image = nullableStringAdapter.fromJson(reader)
                6 -> isVerified = nullableIntegerAdapter.fromJson(reader)
                7 -> loginEnabled = nullableIntegerAdapter.fromJson(reader)
                8 -> address = nullableStringAdapter.fromJson(reader)
                9 -> collegeName = nullableAnyAdapter.fromJson(reader)
                10 -> collegePlace = nullableAnyAdapter.fromJson(reader)
                11 -> country = nullableStringAdapter.fromJson(reader)
                12 -> createdAt = nullableStringAdapter.fromJson(reader)
                13 -> department = nullableAnyAdapter.fromJson(reader)
                14 -> deviceId = nullableStringAdapter.fromJson(reader)
                15 -> dob = nullableAnyAdapter.fromJson(reader)
                16 -> fieldOfInterest = nullableStringAdapter.fromJson(reader)
                17 -> gender = nullableAnyAdapter.fromJson(reader)
                18 -> presentAddress = nullableAnyAdapter.fromJson(reader)
                19 -> qualification = nullableAnyAdapter.fromJson(reader)
                20 -> roleId = nullableIntegerAdapter.fromJson(reader)
                21 -> rollNo = nullableAnyAdapter.fromJson(reader)
                22 -> settings = nullableAnyAdapter.fromJson(reader)
                23 -> slug = nullableStringAdapter.fromJson(reader)
                24 -> state = nullableStringAdapter.fromJson(reader)
                25 -> subscriptionEndsAt = nullableAnyAdapter.fromJson(reader)
                26 -> trialEndsAt = nullableAnyAdapter.fromJson(reader)
                27 -> updatedAt = nullableStringAdapter.fromJson(reader)
                28 -> city = nullableStringAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        // Required values are checked only after the object is closed, so every key has been seen
        // before a missing one is reported.
        reader.endObject()
        // Equality means username was read, so every argument is known and the ordinary
        // constructor is enough. Example: when username is present, -1 and 0xfffffffb gives
        // 0xfffffffb; when it is absent, the mask stays -1 and the other branch runs.
        if (mask0 == 0xfffffffb.toInt()) {
            return User(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    email = email ?: throw Util.missingProperty("email", "email", reader),
                    username = username,
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    phone = phone,
                    image = image,
                    isVerified = isVerified,
                    loginEnabled = loginEnabled,
                    address = address,
                    collegeName = collegeName,
                    collegePlace = collegePlace,
                    country = country,
                    createdAt = createdAt,
                    department = department,
                    deviceId = deviceId,
                    dob = dob,
                    fieldOfInterest = fieldOfInterest,
                    gender = gender,
                    presentAddress = presentAddress,
                    qualification = qualification,
                    roleId = roleId,
                    rollNo = rollNo,
                    settings = settings,
                    slug = slug,
                    state = state,
                    subscriptionEndsAt = subscriptionEndsAt,
                    trialEndsAt = trialEndsAt,
                    updatedAt = updatedAt,
                    city = city
            )
        } else {
            // "username" was absent: go through the synthetic default-argument constructor,
            // passing the mask of parameters that should take their default values
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    User::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                            Any::class.java, Any::class.java, String::class.java, String::class.java,
                            Any::class.java, String::class.java, Any::class.java, String::class.java,
                            Any::class.java, Any::class.java, Any::class.java, Int::class.javaObjectType, Any::class.java,
                            Any::class.java, String::class.java, String::class.java, Any::class.java, Any::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Arguments follow the order of User's constructor parameters, then the mask and a
            // null marker. Because username's bit is still set, Kotlin substitutes its declared
            // default for the null passed here. Required values are checked before the call, just
            // as in the direct path.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    email ?: throw Util.missingProperty("email", "email", reader),
                    username,
                    name ?: throw Util.missingProperty("name", "name", reader),
                    phone,
                    image,
                    isVerified,
                    loginEnabled,
                    address,
                    collegeName,
                    collegePlace,
                    country,
                    createdAt,
                    department,
                    deviceId,
                    dob,
                    fieldOfInterest,
                    gender,
                    presentAddress,
                    qualification,
                    roleId,
                    rollNo,
                    settings,
                    slug,
                    state,
                    subscriptionEndsAt,
                    trialEndsAt,
                    updatedAt,
                    city,
                    mask0,
                    null

            )
        }
    }

    /**
     * A null User is rejected rather than written as JSON null; the message points callers to
     * nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as the options table. Null properties go through
        // the nullable adapters, and Moshi's JsonWriter leaves out such a name and value unless
        // serializeNulls is enabled.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("is_verified")
        nullableIntegerAdapter.toJson(writer, value.isVerified)
        writer.name("login_enabled")
        nullableIntegerAdapter.toJson(writer, value.loginEnabled)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("college_name")
        nullableAnyAdapter.toJson(writer, value.collegeName)
        writer.name("college_place")
        nullableAnyAdapter.toJson(writer, value.collegePlace)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("department")
        nullableAnyAdapter.toJson(writer, value.department)
        writer.name("device_id")
        nullableStringAdapter.toJson(writer, value.deviceId)
        writer.name("dob")
        nullableAnyAdapter.toJson(writer, value.dob)
        writer.name("field_of_interest")
        nullableStringAdapter.toJson(writer, value.fieldOfInterest)
        writer.name("gender")
        nullableAnyAdapter.toJson(writer, value.gender)
        writer.name("present_address")
        nullableAnyAdapter.toJson(writer, value.presentAddress)
        writer.name("qualification")
        nullableAnyAdapter.toJson(writer, value.qualification)
        writer.name("role_id")
        nullableIntegerAdapter.toJson(writer, value.roleId)
        writer.name("roll_no")
        nullableAnyAdapter.toJson(writer, value.rollNo)
        writer.name("settings")
        nullableAnyAdapter.toJson(writer, value.settings)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("subscription_ends_at")
        nullableAnyAdapter.toJson(writer, value.subscriptionEndsAt)
        writer.name("trial_ends_at")
        nullableAnyAdapter.toJson(writer, value.trialEndsAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.endObject()
    }
}
