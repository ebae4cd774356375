/*
 * Lets the user ask for a password reset: the submit button runs validateAndSubmit, which checks
 * the typed email and only then calls AuthViewModel.resetPassword. Results come back through
 * resetPassState, and handleState turns them into the loading overlay, a message and, on success,
 * a step back up the navigation stack. setupViews must run for the listener and the observer to
 * exist.
 */
package com.dorvolin.core.ui.accounts.forgotpass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import app.auth.AuthViewModel
import app.base.BaseFragment
import binding.ForgotPassBinding
import com.dorvolin.core.model.State
import com.dorvolin.core.R
import support.Messages
import support.Validators

class ForgotPassFragment : BaseFragment<ForgotPassBinding>() {

    /**
     * Scoped to this fragment and built through viewModelFactory, so it survives configuration
     * changes.
     */
    private val viewModel : AuthViewModel by viewModels { viewModelFactory }

    /**
     * The overlay is hidden before navigating up, and the success data is shown to the user as
     * text.
     */
    private fun onResetSuccess(message : String) {
        Messages.show(this, message)
        setLoading(false)
        findNavController().navigateUp()
    }


    private fun requestReset(email : String) {
        viewModel.resetPassword(email)
    }

    private fun observeState() {
        // Tied to the view lifecycle, so updates stop once the fragment's view is destroyed.
        viewModel.resetPassState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun handleState(state : State<*>) {
        // Errors show their message and clear the overlay, while Loading shows the overlay until
        // another state arrives.
        when(state) {
            is State.Error -> {
                Messages.show(this, (state.message))
                setLoading(false)
            }
            is State.Loading -> setLoading(true)
            is State.Success<*> -> onResetSuccess(state.data.toString())
        }
    }

    private fun onSubmitClicked(view : View) {
        validateAndSubmit()
    }


    override fun setupViews() {
        binding.submitButton.setOnClickListener {
            onSubmitClicked(it)
        }

        observeState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbarLayout.toolbar
        // Connects the toolbar's title and up button to the navigation controller.
        toolbar.setupWithNavController(findNavController())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items whose id matches a navigation destination navigate there, and all others fall back
        // to the default handling.
        return NavigationUI.onNavDestinationSelected(item, findNavController())
                || super.onOptionsItemSelected(item)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ForgotPassBinding {
        return ForgotPassBinding.inflate(inflater, container, false)
    }

    private fun setLoading(loading : Boolean) {
        if (loading) binding.loadingLayout.root.visibility = View.VISIBLE
        else binding.loadingLayout.root.visibility = View.GONE
    }

    fun validateAndSubmit() {
        // Clears the old error so that a corrected field no longer shows it.
        binding.emailInput.error = null

        val email = binding.emailInput.text.toString()

        var isValid = true
        var focusView: TextView? = null

        // Only the first failing check is reported. An empty email gets the required-field error,
        // and a non-empty one that fails Validators.isValidEmail gets the invalid-format error.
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
        }

        // Only a valid email reaches the view model; otherwise the flagged field takes focus.
        if (isValid) {
            requestReset(email)
        } else {
            focusView?.requestFocus()
        }
    }

}
