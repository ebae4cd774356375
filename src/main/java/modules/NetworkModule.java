package modules;

import app.network.ApiService;
import app.network.ApiUrls;

/** The network chain: the backend's URLs, its base URL, the Retrofit service built on it. */
public class NetworkModule {
    public ApiUrls provideUserStore() {
        return ApiUrls.INSTANCE;
    }

    public String provideSharedPrefs(ApiUrls urls) {
        return ApiUrls.baseUrl;
    }

    /** ApiService.create() builds the service on ApiUrls.baseUrl. */
    public ApiService provideNetwork(String baseUrl) {
        return ApiService.Companion.create();
    }
}
