/*
 * Runs the tutor sign-up call in a viewModelScope coroutine on the IO dispatcher and publishes its
 * progress and outcome through a LiveData the screen observes. Clearing the view model cancels the
 * call.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorHandler
import app.repository.LoginRepository
import com.dorvolin.core.model.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Sends the tutor form; `state` reports Loading, then Success(the server's text) or Error(message). */
class RegisterTutorViewModel(private val loginRepository: LoginRepository) : ViewModel() {

    private val mutableState = MutableLiveData<State<Any>>()

    val state: LiveData<State<Any>>
        get() = mutableState

    fun registerTutor(
        phone: String, lastName: String, address: String, city: String, email: String, zip: String,
        firstName: String, selectedCity: String, selectedState: String, selectedCountry: String, appId: String
    ) {
        // postValue is used because the block runs off the main thread. LiveData can merge values
        // posted close together, so an observer may miss Loading and see only the result.
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.postValue(State.loading())
            try {
                // All eleven arguments are Strings, passed in the order declared above, so a
                // swapped pair still compiles. Keep the two lists aligned.
                val response = loginRepository.registerTutor(
                    phone, lastName, address, city, email, zip, firstName, selectedCity, selectedState, selectedCountry, appId
                )
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // Success needs status 1 and non-null data. For example, status 0 yields
                    // Error(body.message), and so does status 1 with null data.
                    if (body.status == 1 && body.data != null) {
                        mutableState.postValue(State.success(body.data))
                    } else {
                        mutableState.postValue(State.error(body.message))
                    }
                } else {
                    // A non-2xx response or an empty body gets the generic message.
                    mutableState.postValue(State.error(ErrorHandler.defaultError()))
                }
            } catch (e: Exception) {
                // A thrown exception becomes an Error whose message ErrorHandler builds from it.
                mutableState.postValue(State.error(ErrorHandler.fromException(e)))
            }
        }
    }
}
