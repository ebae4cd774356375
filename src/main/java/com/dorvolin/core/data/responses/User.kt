/*
 * Describes the user object that is read from and written to JSON, with each property tied to a
 * snake_case key through @Json. UserJsonAdapter handles the conversion: id, email and name must be
 * present and non-null, while every other key may be missing or null.
 */
package com.dorvolin.core.data.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Properties typed Any? hold whatever JSON value arrives. Only username has a default, and only
 * fieldOfInterest is var, so it can be changed after decoding.
 */
@JsonClass(generateAdapter = true)
data class User (
    @Json(name = "id") val id: Int,
    @Json(name = "email") val email: String,
    @Json(name = "username") val username: String? = null,
    @Json(name = "name") val name: String,
    @Json(name = "phone") val phone: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "is_verified") val isVerified: Int?,
    @Json(name = "login_enabled") val loginEnabled: Int?,
    @Json(name = "address") val address: String?,
    @Json(name = "college_name") val collegeName: Any?,
    @Json(name = "college_place") val collegePlace: Any?,
    @Json(name = "country") val country: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "department") val department: Any?,
    @Json(name = "device_id") val deviceId: String?,
    @Json(name = "dob") val dob: Any?,
    @Json(name = "field_of_interest") var fieldOfInterest: String?,
    @Json(name = "gender") val gender: Any?,
    @Json(name = "present_address") val presentAddress: Any?,
    @Json(name = "qualification") val qualification: Any?,
    @Json(name = "role_id") val roleId: Int?,
    @Json(name = "roll_no") val rollNo: Any?,
    @Json(name = "settings") val settings: Any?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "subscription_ends_at") val subscriptionEndsAt: Any?,
    @Json(name = "trial_ends_at") val trialEndsAt: Any?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "city") val city: String?
)
