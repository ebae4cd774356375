/*
 * Drives the sign-in screen: the login button runs validateAndLogin, which checks the email and
 * then the password and only then calls AuthViewModel.login. The other buttons close the host
 * activity or navigate to sign-up or password reset. authState flows back through handleState,
 * which toggles the loading overlay, shows errors, and on success navigates onward and finishes
 * the activity. setupViews wires every listener, sets the visibility of the optional section and
 * starts observing.
 */
package com.dorvolin.core.ui.accounts.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.AuthViewModel
import app.base.BaseFragment
import binding.LoginBinding
import com.dorvolin.core.model.State
import com.dorvolin.core.R
import support.Messages
import support.Validators

class LoginFragment : BaseFragment<LoginBinding>() {
    private val viewModel : AuthViewModel by viewModels { viewModelFactory }

    /**
     * Navigation is issued while the activity is still running, and finish then removes the login
     * activity, so Back does not return to it. The overlay is hidden first.
     */
    private fun onLoginSuccess() {
        setLoading(false)
        findNavController().navigate(R.id.action_login_success)
        requireActivity().finish()
    }

    private fun login(email: String, password: String) {
        viewModel.login(email, password)
    }

    private fun observeState() {
        // Stops delivering states once the fragment's view is destroyed.
        viewModel.authState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun handleState(state : State<*>) {
        // Success ignores its data, and only Error carries a message to show.
        when(state) {
            is State.Error -> {
                Messages.show(this, (state.message))
                setLoading(false)
            }
            is State.Loading -> setLoading(true)
            is State.Success<*> -> onLoginSuccess()
        }
    }

    private fun closeScreen() {
        // Finishes the whole host activity rather than popping this fragment off the navigation
        // stack.
        requireActivity().finish()
    }

    private fun navigateToSignUp() {
        findNavController().navigate(R.id.action_sign_up)
    }

    private fun onCloseClicked(view : View) {
        closeScreen()
    }

    private fun onForgotClicked(view: View) {
        navigateToForgotPass()
    }

    private fun onSignUpClicked(view : View) {
        navigateToSignUp()
    }

    private fun onLoginClicked(view : View) {
        validateAndLogin()
    }

    private fun navigateToForgotPass() {
        findNavController().navigate(R.id.action_forgot_pass)
    }

    /**
     * GONE takes the overlay out of the layout, not just out of sight.
     */
    private fun setLoading(loading : Boolean) {
        if (loading) binding.loadingLayout.root.visibility = View.VISIBLE
        else binding.loadingLayout.root.visibility = View.GONE
    }


    override fun setupViews() {
        binding.closeButton.setOnClickListener { onCloseClicked(it) }

        binding.forgotPassButton.setOnClickListener { onForgotClicked(it) }

        binding.signUpButton.setOnClickListener { onSignUpClicked(it) }

        binding.loginButton.setOnClickListener { onLoginClicked(it) }


        // Visibility of this section is controlled by a resource flag
        if (resources.getBoolean(R.bool.show_optional_section)) {
            binding.optionalSection.visibility = View.VISIBLE
        } else {
            binding.optionalSection.visibility = View.GONE
        }


        observeState()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LoginBinding {
        return LoginBinding.inflate(inflater, container, false)
    }

    fun validateAndLogin() {
        // Both errors are cleared up front so that stale messages from an earlier attempt
        // disappear.
        binding.emailInput.error = null
        binding.passwordInput.error = null

        val email = binding.emailInput.text.toString()
        val password = binding.passwordInput.text.toString()

        var isValid = true
        var focusView: TextView? = null

        // Checks run in order and stop at the first failure, so only one field is flagged. With an
        // empty email and an empty password, only the email gets the required-field error and
        // focus, and the password is not checked until the email passes.
        when {
            email.isEmpty() -> {
                binding.emailInput.error = getString(R.string.error_field_required)
                focusView = binding.emailInput
                isValid = false
            }
            !Validators.isValidEmail(email) -> {
                binding.emailInput.error = getString(R.string.error_invalid_email)
                focusView = binding.emailInput
                isValid = false
            }
            password.isEmpty() -> {
                binding.passwordInput.error = getString(R.string.error_field_required)
                focusView = binding.passwordInput
                isValid = false
            }
            !Validators.isValidPassword(password) -> {
                binding.passwordInput.error = getString(R.string.error_invalid_password)
                focusView = binding.passwordInput
                isValid = false
            }
        }

        // Only input that passes every check reaches the view model; otherwise focus jumps to the
        // flagged field.
        if (isValid) {
            login(email, password)
        } else {
            focusView?.requestFocus()
        }
    }
}
