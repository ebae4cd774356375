/*
 * Builds a RegisterTutorViewModel around the LoginRepository from its provider. Each get() asks
 * the provider again and makes a new view model.
 */
package tutor;

import app.repository.LoginRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import viewmodel.RegisterTutorViewModel;

/** Makes the tutor screen's view model (tutor.TutorViewModel is viewmodel.RegisterTutorViewModel). */
public final class TutorViewModel_Factory implements Factory<RegisterTutorViewModel> {
    private final Provider<LoginRepository> repositoryProvider;

    private TutorViewModel_Factory(Provider<LoginRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RegisterTutorViewModel get() {
        // The view model keeps this repository for its registerTutor network call.
        return new RegisterTutorViewModel(repositoryProvider.get());
    }

    public static TutorViewModel_Factory create(Provider<LoginRepository> repositoryProvider) {
        return new TutorViewModel_Factory(repositoryProvider);
    }
}
