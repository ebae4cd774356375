/*
 * Supplies a MainRepository by handing the ApiService from its provider to
 * DataModule.provideHomeRepository.
 */
package modules;

import app.network.ApiService;
import app.repository.MainRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataModule_ProvideHomeRepositoryFactory implements Factory<MainRepository> {
    private final DataModule module;
    private final Provider<ApiService> networkProvider;

    private DataModule_ProvideHomeRepositoryFactory(DataModule module, Provider<ApiService> networkProvider) {
        this.module = module;
        this.networkProvider = networkProvider;
    }

    @Override
    public MainRepository get() {
        // The ApiService is fetched first and passed in. provideHomeRepository constructs a new
        // MainRepository on each call, so repeated get() calls never share one.
        return module.provideHomeRepository(networkProvider.get());
    }

    public static DataModule_ProvideHomeRepositoryFactory create(DataModule module, Provider<ApiService> networkProvider) {
        return new DataModule_ProvideHomeRepositoryFactory(module, networkProvider);
    }
}
