/*
 * Supplies a LoginRepository by handing the ApiService from its provider to
 * DataModule.provideRepository.
 */
package modules;

import app.network.ApiService;
import app.repository.LoginRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataModule_ProvideRepositoryFactory implements Factory<LoginRepository> {
    private final DataModule module;
    private final Provider<ApiService> networkProvider;

    private DataModule_ProvideRepositoryFactory(DataModule module, Provider<ApiService> networkProvider) {
        this.module = module;
        this.networkProvider = networkProvider;
    }

    @Override
    public LoginRepository get() {
        // The ApiService is fetched first and passed in. provideRepository constructs a new
        // LoginRepository on each call, so repeated get() calls never share one.
        return module.provideRepository(networkProvider.get());
    }

    public static DataModule_ProvideRepositoryFactory create(DataModule module, Provider<ApiService> networkProvider) {
        return new DataModule_ProvideRepositoryFactory(module, networkProvider);
    }
}
