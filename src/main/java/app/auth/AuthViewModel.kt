/*
 * Runs registration, login and password-reset requests through the login repository on the IO
 * dispatcher and publishes each outcome as a loading, success or error State on LiveData.
 * Registration and login share one stream, so authState shows the result of whichever of the two
 * ran last, while password reset has its own stream. Each request posts loading first and then one
 * final state: success, the body's message as an error, a default error, or an error mapped from a
 * thrown exception.
 */
package app.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.LoginRepository
import com.dorvolin.core.model.State
import app.error.ErrorHandler
import app.logging.Log2
import app.web.Presenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthViewModel(
    private val loginRepository: LoginRepository,
    private val appManager: Presenter
) : ViewModel() {

    /**
     * Kept private so only this class posts states; observers get the read-only views below.
     */
    private val mutableAuthState = MutableLiveData<State<Any>>()
    private val mutableResetPassState = MutableLiveData<State<Any>>()

    val authState: LiveData<State<Any>>
        get() = mutableAuthState

    val resetPassState: LiveData<State<Any>>
        get() = mutableResetPassState

    fun register(
        email: String,
        pass: String,
        userName: String,
        name: String,
        phoneNumber: String,
        appId: String
    ) {
        // viewModelScope cancels the request when the ViewModel is cleared, and because the work
        // runs off the main thread every update uses postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // postValue coalesces updates posted before the main thread runs them, so a fast
            // response can make an observer see only the final state and never loading.
            mutableAuthState.postValue(State.loading())
            try {
                val response =
                    loginRepository.register(email, pass, userName, name, phoneNumber, appId)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // Success needs both status 1 and non-null data; status 1 with null data is
                    // reported as an error carrying body.message.
                    if (body.status == 1 && body.data != null) {
                        mutableAuthState.postValue(State.success(body.data))
                    } else {
                        mutableAuthState.postValue(State.error(body.message))
                    }
                } else {
                    // Reached for a non-2xx response or a successful response with no body; both
                    // give the same default error.
                    Log2.log("registerAccount else not handle")
                    mutableAuthState.postValue(State.error(ErrorHandler.defaultError()))
                }
            } catch (e: Exception) {
                mutableAuthState.postValue(State.error(ErrorHandler.fromException(e)))
            }
        }
    }

    fun login(email: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableAuthState.postValue(State.loading())
            try {
                val response = loginRepository.login(email, password)
                val body = response.body()
                if (
                    response.isSuccessful
                    && body != null
                ) {
                    // Same rule as registration: status 1 and non-null data.
                    if (body.status == 1 && body.data != null) {
                        mutableAuthState.postValue(State.success(body.data))
                    } else {
                        mutableAuthState.postValue(State.error(body.message))
                    }
                } else {
                    Log2.log("loginRequest else not handle")
                    mutableAuthState.postValue(State.error(ErrorHandler.defaultError()))
                }
            } catch (e: Exception) {
                mutableAuthState.postValue(State.error(ErrorHandler.fromException(e)))
            }
        }
    }

    fun resetPassword(
        email: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableResetPassState.postValue(State.loading())
            try {
                val response = loginRepository.resetPassword(email)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // Here success needs only status 1; data is never read, and the success value
                    // is the server's message.
                    if (body.status == 1) {
                        mutableResetPassState.postValue(State.success(body.message))
                    } else {
                        mutableResetPassState.postValue(State.error(body.message))
                    }
                } else {
                    Log2.log("resetPassRequest else not handle")
                    mutableResetPassState.postValue(State.error(ErrorHandler.defaultError()))
                }
            } catch (e: Exception) {
                mutableResetPassState.postValue(State.error(ErrorHandler.fromException(e)))
            }
        }
    }

}
