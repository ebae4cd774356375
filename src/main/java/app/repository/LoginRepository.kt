/*
 * Forwards each account call to ApiService unchanged and returns its Retrofit Response, adding no
 * checks, caching or error handling.
 */
package app.repository

import app.network.ApiService

class LoginRepository(private val service: ApiService) {
    /**
     * phoneNumber is sent as the phone field, and the arguments keep ApiService.register's order.
     */
    suspend fun register(email: String, password: String, userName: String, name: String, phoneNumber: String, appId: String) =
        service.register(email, password, userName, name, phoneNumber, appId)

    suspend fun login(email: String, password: String) = service.login(email, password)

    suspend fun resetPassword(email: String) = service.resetPassword(email)

    /**
     * Arguments are passed by position in ApiService's order, so both parameter lists must change
     * together.
     */
    suspend fun registerTutor(
        phone: String, lastName: String, address: String, city: String, email: String, zip: String,
        firstName: String, selectedCity: String, selectedState: String, selectedCountry: String, appId: String
    ) = service.registerTutor(
        phone, lastName, address, city, email, zip, firstName, selectedCity, selectedState, selectedCountry, appId
    )
}
