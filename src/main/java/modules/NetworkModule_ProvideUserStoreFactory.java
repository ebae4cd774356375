/*
 * Supplies ApiUrls with no dependencies. get() returns ApiUrls.INSTANCE through
 * NetworkModule.provideUserStore, so every call yields the same object.
 */
package modules;

import app.network.ApiUrls;
import dagger.internal.Factory;

public final class NetworkModule_ProvideUserStoreFactory implements Factory<ApiUrls> {
    private final NetworkModule module;

    private NetworkModule_ProvideUserStoreFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public ApiUrls get() {
        return module.provideUserStore();
    }

    public static NetworkModule_ProvideUserStoreFactory create(NetworkModule module) {
        return new NetworkModule_ProvideUserStoreFactory(module);
    }
}
