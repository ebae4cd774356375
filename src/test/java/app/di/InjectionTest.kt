/*
 * Opens the app's screens under Robolectric. It checks that every Presenter field holds one
 * instance, that every BaseFragment reached holds one ViewModelFactory, and that this factory
 * builds each listed fragment's view model.
 */
package app.di

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.auth.AuthViewModel
import app.base.BaseFragment
import com.dorvolin.core.R
import com.dorvolin.core.activity.AddExplanationActivity
import com.dorvolin.core.activity.AddQuestionActivity
import com.dorvolin.core.activity.AddQuestionCopyActivity
import com.dorvolin.core.activity.FeedbackActivity
import com.dorvolin.core.activity.MainActivity
import com.dorvolin.core.activity.ReportQuestion
import com.dorvolin.core.ui.accounts.LoginActivity
import com.dorvolin.core.ui.registertutor.RegisterTutorActivity
import home.HomeFragment
import home.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.RegisterTutorViewModel
import viewmodel.ViewModelFactory

/** What the graph gives the screens the app creates: one session manager, one view-model factory, their view models. */
@RunWith(RobolectricTestRunner::class)
class InjectionTest {
    /**
     * Each extra name is put with the value "1". AddExplanationActivity is opened with questionId,
     * question and answer.
     */
    private fun <T : Activity> open(type: Class<T>, vararg extras: String): T = Robolectric.buildActivity(
        type, Intent(RuntimeEnvironment.getApplication(), type).apply { extras.forEach { putExtra(it, "1") } }
    ).setup().get()

    @Test
    fun screensGetTheGraphsSessionManagerAndViewModels() {
        val main = open(MainActivity::class.java)
        val presenters = listOf(
            main.presenter, open(FeedbackActivity::class.java).presenter, open(ReportQuestion::class.java).reportPresenter,
            open(AddQuestionActivity::class.java).presenter, open(AddQuestionCopyActivity::class.java).presenter,
            open(AddExplanationActivity::class.java, "questionId", "question", "answer").presenter
        )
        // A single distinct value across the six screens means they all hold the same session
        // manager.
        assertEquals(1, presenters.distinct().size)

        val nav = open(LoginActivity::class.java).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Starts on the login fragment, then navigates to each other destination in turn. Idling
        // the main looper lets each navigation finish before the current fragment is read.
        val fragments = listOf(R.id.loginFragment, R.id.registerFragment, R.id.forgotPassFragment, R.id.examTypeFragment).map {
            if (it != R.id.loginFragment) nav.navController.navigate(it)
            shadowOf(getMainLooper()).idle()
            // The primary navigation fragment is the one just shown, paired with the view model it
            // should obtain.
            nav.childFragmentManager.primaryNavigationFragment as BaseFragment<*> to AuthViewModel::class.java
        } + listOf(
            open(RegisterTutorActivity::class.java).supportFragmentManager.fragments.single() as BaseFragment<*> to RegisterTutorViewModel::class.java
        ) + main.supportFragmentManager.fragments.filterIsInstance<BaseFragment<*>>().map {
            // MainActivity's other BaseFragments are paired with null, so only their shared
            // factory is checked.
            it to if (it is HomeFragment) HomeViewModel::class.java else null
        }
        // Four auth fragments, the tutor fragment and three fragments from MainActivity.
        assertEquals(8, fragments.size)
        // single() throws unless exactly one distinct factory was found.
        assertTrue(fragments.map { it.first.viewModelFactory }.distinct().single() is ViewModelFactory)
        for ((fragment, model) in fragments) {
            // ViewModelFactory throws IllegalArgumentException for a class missing from its map,
            // so this also proves each model is registered.
            if (model != null) assertTrue(model.isInstance(ViewModelProvider(fragment, fragment.viewModelFactory).get(model)))
        }
    }
}
