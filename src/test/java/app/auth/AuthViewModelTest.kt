/*
 * Drives AuthViewModel against the test backend through a real LoginRepository and ApiService. It
 * checks the states that login, register and resetPassword post.
 */
package app.auth

import app.network.ApiService
import app.repository.LoginRepository
import app.web.Presenter
import com.dorvolin.core.data.responses.User
import com.dorvolin.core.model.State
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    /**
     * Lazy, so the service is created on first use, after each test has called Backend.start().
     */
    private val model by lazy { AuthViewModel(LoginRepository(ApiService.create()), Presenter()) }

    /** Runs [call] and waits for the new state that follows Loading. */
    private fun after(state: () -> State<Any>?, call: () -> Unit): State<Any> {
        val before = state()
        call()
        // A new state must be non-null, a different object from the one before, and not Loading.
        // Identity matters because an equal Error may already be stored.
        return Backend.await { state().takeIf { it != null && it !== before && it !is State.Loading } }!!
    }

    @Test
    fun loginSucceedsOrShowsTheServersReason() {
        Backend.start()
        val auth = { model.authState.value }
        val user = (after(auth) { model.login("demo@example.com", "secret123") } as State.Success).data as User
        assertEquals(listOf(1, "Demo User"), listOf(user.id, user.name))
        // Each error state must carry the server's text unchanged, compared by value.
        assertEquals(State.Error("Incorrect password"), after(auth) { model.login("demo@example.com", "wrong") })
        assertEquals(State.Error("No account is registered with this email"), after(auth) { model.login("nobody@example.com", "x") })
    }

    @Test
    fun registerThenResetPassword() {
        Backend.start()
        val user = (after({ model.authState.value }) {
            model.register("new@example.com", "pw123456", "new", "New User", "+923001112233", "1")
        } as State.Success).data as User
        assertEquals("new@example.com", user.email)
        // The reset targets the account registered just above.
        assertEquals(State.Success("A password reset link has been sent to new@example.com"),
            after({ model.resetPassState.value }) { model.resetPassword("new@example.com") })
    }
}
