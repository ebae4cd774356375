/*
 * Fetches banners for an app id on the IO dispatcher and reports the outcome through a single
 * LiveData of State. Each call posts loading first, then either success with the response data or
 * an error built from the body message, a generic unknown error, or the caught exception.
 */
package home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorHandler
import app.logging.Log2
import app.repository.MainRepository
import app.web.Presenter
import com.dorvolin.core.model.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(
    private val mainRepository: MainRepository,
    private val appManager: Presenter
) : ViewModel() {

    private val _state = MutableLiveData<State<Any>>()

    /**
     * The read-only view that the fragment observes; only this class writes _state.
     */
    val state: LiveData<State<Any>>
        get() = _state

    fun fetchBanners(appId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread.
            _state.postValue(State.loading())
            try {
                val response = mainRepository.getBanners(appId)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // Only status 1 with non-null data counts as success; any other status reports
                    // the body's message as the error.
                    if (body.status == 1 && body.data != null) {
                        _state.postValue(State.success(body.data))
                    } else {
                        _state.postValue(State.error(body.message))
                    }
                } else {
                    // Reached when the HTTP call fails or returns no body.
                    Log2.logMessage("bannerRequest else not handle")
                    _state.postValue(State.error(ErrorHandler.unknownError()))
                }
            } catch (e: Exception) {
                _state.postValue(State.error(ErrorHandler.fromException(e)))
            }
        }
    }
}
