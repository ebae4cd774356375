package app.repository

import app.network.ApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class LoginRepositoryTest {
    @Test
    fun signInRegisterAndResetReplyWithTheServersStatusAndMessage() = runBlocking {
        Backend.start()
        val repository = LoginRepository(ApiService.create())
        val login = repository.login("demo@example.com", "secret123").body()!!
        assertEquals(listOf(1, "Demo User"), listOf(login.status, login.data.name))
        assertEquals("Incorrect password", repository.login("demo@example.com", "wrong").body()!!.message)
        assertEquals("No account is registered with this email", repository.login("nobody@example.com", "x").body()!!.message)
        val register = repository.register("repo.user@example.com", "pw123456", "repo", "Repo User", "+923001112233", "1").body()!!
        assertEquals(listOf(1, "repo.user@example.com"), listOf(register.status, register.data.email))
        val reset = repository.resetPassword("repo.user@example.com").body()!!
        assertEquals(listOf(1, "A password reset link has been sent to repo.user@example.com"), listOf(reset.status, reset.message))
    }
}
