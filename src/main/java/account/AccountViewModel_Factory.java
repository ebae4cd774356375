/*
 * A Dagger factory that builds an AuthViewModel from a LoginRepository provider and a Presenter
 * provider. Each get() asks both providers again and constructs a new view model, so nothing is
 * cached here. Whether the dependencies themselves are shared depends on the providers passed to
 * create, which is the only way to obtain this factory.
 */
package account;

import app.auth.AuthViewModel;
import app.repository.LoginRepository;
import app.web.Presenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Makes the account screens' view model (account.AccountViewModel is app.auth.AuthViewModel). */
public final class AccountViewModel_Factory implements Factory<AuthViewModel> {
    private final Provider<LoginRepository> repositoryProvider;
    private final Provider<Presenter> sessionManagerProvider;

    private AccountViewModel_Factory(Provider<LoginRepository> repositoryProvider, Provider<Presenter> sessionManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public AuthViewModel get() {
        return new AuthViewModel(repositoryProvider.get(), sessionManagerProvider.get());
    }

    public static AccountViewModel_Factory create(Provider<LoginRepository> repositoryProvider, Provider<Presenter> sessionManagerProvider) {
        return new AccountViewModel_Factory(repositoryProvider, sessionManagerProvider);
    }
}
