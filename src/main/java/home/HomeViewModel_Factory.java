/*
 * Builds a HomeViewModel from a MainRepository and a Presenter, asking both providers again on
 * each get(), so every call yields a new view model. The factory can be made only through create.
 */
package home;

import app.repository.MainRepository;
import app.web.Presenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
    private final Provider<MainRepository> homeRepositoryProvider;
    private final Provider<Presenter> sessionManagerProvider;

    private HomeViewModel_Factory(Provider<MainRepository> homeRepositoryProvider, Provider<Presenter> sessionManagerProvider) {
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public HomeViewModel get() {
        // Whether the same repository or Presenter comes back on each call depends on the
        // providers, not on this class.
        return new HomeViewModel(homeRepositoryProvider.get(), sessionManagerProvider.get());
    }

    public static HomeViewModel_Factory create(Provider<MainRepository> homeRepositoryProvider, Provider<Presenter> sessionManagerProvider) {
        return new HomeViewModel_Factory(homeRepositoryProvider, sessionManagerProvider);
    }
}
