/*
 * Supplies the base URL string by passing the ApiUrls from its provider to
 * NetworkModule.provideSharedPrefs. A String is what NetworkModule_ProvideNetworkFactory asks for.
 */
package modules;

import app.network.ApiUrls;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkModule_ProvideSharedPrefsFactory implements Factory<String> {
    private final NetworkModule module;
    private final Provider<ApiUrls> userStoreProvider;

    private NetworkModule_ProvideSharedPrefsFactory(NetworkModule module, Provider<ApiUrls> userStoreProvider) {
        this.module = module;
        this.userStoreProvider = userStoreProvider;
    }

    @Override
    public String get() {
        // provideSharedPrefs reads the static ApiUrls.baseUrl, not the object passed in, so the
        // result is whatever that field holds at the moment of the call.
        return module.provideSharedPrefs(userStoreProvider.get());
    }

    public static NetworkModule_ProvideSharedPrefsFactory create(NetworkModule module, Provider<ApiUrls> userStoreProvider) {
        return new NetworkModule_ProvideSharedPrefsFactory(module, userStoreProvider);
    }
}
