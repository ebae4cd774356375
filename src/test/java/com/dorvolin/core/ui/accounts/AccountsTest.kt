/*
 * Drives LoginActivity's navigation graph against the Backend helper across login, sign-up,
 * forgotten-password and exam-type screens. screen waits on the backend and then returns the
 * binding of the fragment currently shown. submit fills fields, clicks a button and returns each
 * field's error. posted reads what the backend recorded, so tests can show that form errors send
 * nothing. Server replies are checked through toasts and the current destination. One test
 * replaces the architecture task executor so each LiveData post is shown before the next, and
 * tearDown clears that delegate after every test.
 */
package com.dorvolin.core.ui.accounts

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseFragment
import app.ui.binding.PhoneInputBinding
import binding.ForgotPassBinding
import binding.LoginBinding
import com.dorvolin.core.R
import databinding.FragmentExamTypeBinding
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Backend
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * The activity is built when the test instance is created, before setUp starts the backend.
     */
    private val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    private val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    /**
     * Written as a getter so every read returns the host's controller at that moment.
     */
    private val nav get() = host.navController

    @Before
    fun setUp() = Backend.start()

    @After
    fun tearDown() = ArchTaskExecutor.getInstance().setDelegate(null)

    /** The binding of the screen the graph shows now. */
    @Suppress("UNCHECKED_CAST")
    private fun <B> screen(): B {
        // The cast to B is unchecked, so a wrong type argument fails only where the binding is
        // later used.
        Backend.await { true }
        return (host.childFragmentManager.primaryNavigationFragment as BaseFragment<*>).binding as B
    }

    private fun text(id: Int) = activity.getString(id)

    private fun posted(form: String) = JSONArray(URL(text(R.string.backend_url) + "_posted?form=$form").readText())

    /** Fills [fields], clicks [button] and returns the error each field shows. */
    private fun submit(button: View, vararg fields: Pair<TextView, String>): List<CharSequence?> {
        fields.forEach { (field, value) -> field.setText(value) }
        button.performClick()
        // Errors are read straight after the click, so they reflect validation that ran
        // synchronously. The i-th error belongs to the i-th pair passed.
        return fields.map { it.first.error }
    }

    /**
     * takeIf turns false into null so await keeps waiting; the result is true only if done became
     * true before await gave up.
     */
    private fun until(done: () -> Boolean) = Backend.await { done().takeIf { it } } != null

    /**
     * An empty prefix accepts any toast, while a prefix skips an older toast that may still be the
     * latest one.
     */
    private fun toast(startsWith: String = "") =
        Backend.await { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith(startsWith) } }

    @Test
    fun loginChecksTheFormThenSignsInOrShowsTheServersMessage() {
        val b = screen<LoginBinding>()
        val before = posted("login").length()
        // submit sets only the fields it is given and earlier values stay, so the cases build up:
        // empty email, "demo@", a valid email with an empty password, then a five-character
        // password.
        assertEquals(text(R.string.error_field_required), submit(b.loginButton, b.emailInput to "")[0])
        assertEquals(text(R.string.error_invalid_email), submit(b.loginButton, b.emailInput to "demo@")[0])
        assertEquals(text(R.string.error_field_required), submit(b.loginButton, b.emailInput to "demo@example.com", b.passwordInput to "")[1])
        assertEquals(text(R.string.error_invalid_password), submit(b.loginButton, b.passwordInput to "12345")[0])
        // An unchanged count shows that none of the rejected forms reached the server.
        assertEquals(before, posted("login").length())

        submit(b.loginButton, b.passwordInput to "wrong-pass")
        assertEquals("Incorrect password", toast())
        assertEquals(View.GONE, b.loadingLayout.root.visibility)

        // A local reply can follow Loading within a millisecond and LiveData would merge the two:
        // each posted state is let reach the screen before the next one is posted.
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            // Off the main thread this blocks for up to ten seconds until the runnable has run, so
            // Loading is observed before the result replaces it. On the main thread it must not
            // wait, because the runnable can only run after this call returns.
            override fun postToMainThread(runnable: Runnable) {
                val shown = CountDownLatch(1)
                super.postToMainThread { runnable.run(); shown.countDown() }
                if (!isMainThread) shown.await(10, TimeUnit.SECONDS)
            }
        })
        submit(b.loginButton, b.passwordInput to "secret123")
        assertTrue(until { b.loadingLayout.root.visibility == View.VISIBLE })
        assertTrue(until { activity.isFinishing })
        // A successful login shows as the activity finishing after starting MainActivity.
        assertEquals("com.dorvolin.core.activity.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun loginLinksOpenForgotPasswordAndSignUpAndCloseFinishes() {
        screen<LoginBinding>().forgotPassButton.performClick()
        assertEquals(R.id.forgotPassFragment, nav.currentDestination!!.id)
        nav.navigateUp()
        screen<LoginBinding>().signUpButton.performClick()
        assertEquals(R.id.registerFragment, nav.currentDestination!!.id)
        nav.navigateUp()
        screen<LoginBinding>().closeButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun registerChecksEachRuleInOrderThenCreatesAnAccountThatCanLogIn() {
        screen<LoginBinding>().signUpButton.performClick()
        val b = screen<PhoneInputBinding>()
        val before = posted("register").length()
        val required = text(R.string.error_field_required)
        assertEquals(required, submit(b.submitButton, b.nameEdit to "")[0])
        assertEquals(required, submit(b.submitButton, b.nameEdit to "New User", b.emailEdit to "")[1])
        assertEquals(text(R.string.error_invalid_email), submit(b.submitButton, b.emailEdit to "new.user")[0])
        // nanoTime makes the address differ on every run, so the backend does not treat it as
        // already registered.
        val email = "new${System.nanoTime()}@example.com"
        assertEquals(required, submit(b.submitButton, b.emailEdit to email, b.passwordEdit to "")[1])
        assertEquals(text(R.string.error_invalid_password), submit(b.submitButton, b.passwordEdit to "12345")[0])
        // The picker's code always counts, so an empty number is too short rather than missing.
        assertEquals(text(R.string.error_invalid_phone), submit(b.submitButton, b.passwordEdit to "secret123", b.phoneEdit to "")[1])
        // Six digits still fail the phone check.
        assertEquals(text(R.string.error_invalid_phone), submit(b.submitButton, b.phoneEdit to "300123")[0])
        assertEquals(before, posted("register").length())

        submit(b.submitButton, b.phoneEdit to "3001234567")
        assertEquals("Account created successfully", toast())
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        // The posted phone is the picker's selected country code followed by the typed number.
        assertEquals(b.countryCodePicker.selectedCountryCode + "3001234567", posted("register").getJSONObject(before).getString("phone"))

        // After registration the graph is back at login, and the new email and password must sign
        // in.
        val login = screen<LoginBinding>()
        submit(login.loginButton, login.emailInput to email, login.passwordInput to "secret123")
        assertTrue(until { activity.isFinishing })
    }

    @Test
    fun registerShowsTheServersMessageForAnEmailAlreadyRegistered() {
        screen<LoginBinding>().signUpButton.performClick()
        val b = screen<PhoneInputBinding>()
        submit(b.submitButton, b.nameEdit to "Demo", b.emailEdit to "demo@example.com", b.passwordEdit to "secret123", b.phoneEdit to "3001234567")
        // The reply for the demo email is an error toast, and the graph stays on the register
        // screen.
        assertEquals("An account with this email already exists", toast())
        assertEquals(R.id.registerFragment, nav.currentDestination!!.id)
    }

    @Test
    fun forgotPasswordChecksTheEmailThenShowsTheServersMessage() {
        screen<LoginBinding>().forgotPassButton.performClick()
        val b = screen<ForgotPassBinding>()
        val before = posted("resetPassword").length()
        assertEquals(text(R.string.error_field_required), submit(b.submitButton, b.emailInput to "")[0])
        assertEquals(text(R.string.error_invalid_email), submit(b.submitButton, b.emailInput to "demo")[0])
        assertEquals(before, posted("resetPassword").length())

        submit(b.submitButton, b.emailInput to "nobody@example.com")
        assertEquals("No account is registered with this email", toast())
        assertEquals(R.id.forgotPassFragment, nav.currentDestination!!.id)

        submit(b.submitButton, b.emailInput to "demo@example.com")
        // The prefix is needed because the earlier "No account" toast may still be the latest one.
        assertEquals("A password reset link has been sent to demo@example.com", toast("A password"))
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
    }

    @Test
    fun examTypeChecksTheEmailAndItsToolbarFollowsTheGraph() {
        nav.navigate(R.id.examTypeFragment) // no action of the app leads here
        val b = screen<FragmentExamTypeBinding>()
        val toolbar = b.toolbarBinding.toolbar
        assertEquals(text(R.string.title_exam_type), toolbar.title.toString())
        assertEquals(text(R.string.error_field_required), submit(b.submitButton, b.emailEdit to "")[0])
        // A valid email shows no error.
        assertNull(submit(b.submitButton, b.emailEdit to "demo@example.com")[0])
        Backend.await { true }
        assertEquals(View.GONE, b.loadingBinding.root.visibility)
        // A valid submit leaves the loading layout hidden and shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast())

        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is ImageButton && it.drawable == toolbar.navigationIcon }.performClick()
        // The toolbar's navigation button is found as the ImageButton showing the navigation icon.
        // Clicking it returns to login, so the toolbar follows the nav controller.
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
    }
}
