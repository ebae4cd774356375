/*
 * Fetches the banners for an app id through ApiService and returns the raw Retrofit Response.
 */
package app.repository

import app.network.ApiService

class MainRepository(private val service: ApiService) {
    suspend fun getBanners(appId: String) = service.getBanners(appId)
}
