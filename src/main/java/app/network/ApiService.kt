/*
 * Declares the backend's Retrofit calls: form-encoded POSTs for registration, login, password
 * reset and tutor sign-up, and a GET for banners filtered by app id. Each suspend call returns the
 * raw Response, so callers check the HTTP status and body themselves. create builds the client
 * with Moshi.
 */
package app.network

import com.dorvolin.core.data.responses.ApiResponse
import com.dorvolin.core.data.responses.Banner
import com.dorvolin.core.data.responses.User
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The backend's account and banner calls (Retrofit). */
interface ApiService {
    @FormUrlEncoded
    @POST("api/register.php")
    suspend fun register(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("username") userName: String,
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("app_id") appId: String
    ): Response<ApiResponse<User>>

    @FormUrlEncoded
    @POST("api/login.php")
    suspend fun login(@Field("email") email: String, @Field("password") password: String): Response<ApiResponse<User>>

    /**
     * The reset reply's data is left untyped as Any.
     */
    @FormUrlEncoded
    @POST("api/resetPassword.php")
    suspend fun resetPassword(@Field("email") email: String): Response<ApiResponse<Any>>

    @GET("api/banners.php")
    suspend fun getBanners(@Query("app_id") appId: String): Response<ApiResponse<List<Banner>>>

    /**
     * Callers pass these arguments by position, so LoginRepository.registerTutor must keep this
     * exact parameter order.
     */
    @FormUrlEncoded
    @POST("api/registerTutor.php")
    suspend fun registerTutor(
        @Field("phone") phone: String,
        @Field("last_name") lastName: String,
        @Field("address") address: String,
        @Field("city") city: String,
        @Field("email") email: String,
        @Field("zip") zip: String,
        @Field("first_name") firstName: String,
        @Field("selected_city") selectedCity: String,
        @Field("selected_state") selectedState: String,
        @Field("selected_country") selectedCountry: String,
        @Field("app_id") appId: String
    ): Response<ApiResponse<String>>

    companion object {
        // Builds a new Retrofit client on each call. Reading ApiUrls.baseUrl needs the
        // Application's onCreate to have run, because it reads AppContext's context. Retrofit
        // rejects a base URL that does not end in "/", and paths such as api/login.php are
        // resolved against it.
        fun create(): ApiService = Retrofit.Builder()
            .baseUrl(ApiUrls.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
