/*
 * Supplies the ApiService. get() pulls the base URL string from its provider and passes it to
 * NetworkModule.provideNetwork.
 */
package modules;

import app.network.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkFactory implements Factory<ApiService> {
    private final NetworkModule module;
    private final Provider<String> sharedPrefsProvider;

    private NetworkModule_ProvideNetworkFactory(NetworkModule module, Provider<String> sharedPrefsProvider) {
        this.module = module;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public ApiService get() {
        // provideNetwork ignores the string and calls ApiService.create(), which reads
        // ApiUrls.baseUrl itself. The provider chain is still run on each call.
        return module.provideNetwork(sharedPrefsProvider.get());
    }

    public static NetworkModule_ProvideNetworkFactory create(NetworkModule module, Provider<String> sharedPrefsProvider) {
        return new NetworkModule_ProvideNetworkFactory(module, sharedPrefsProvider);
    }
}
