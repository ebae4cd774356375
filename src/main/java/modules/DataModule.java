/*
 * Wraps the ApiService it is handed in a new LoginRepository or MainRepository on every call, so
 * both repositories use that service.
 */
package modules;

import app.network.ApiService;
import app.repository.LoginRepository;
import app.repository.MainRepository;

/** The repositories on the network service. */
public class DataModule {
    public LoginRepository provideRepository(ApiService service) {
        return new LoginRepository(service);
    }

    public MainRepository provideHomeRepository(ApiService service) {
        return new MainRepository(service);
    }
}
