/*
 * Collects a name, email, password and phone number with country code, checks them one field at a
 * time and asks an AuthViewModel to register the account. Progress comes back through the view
 * model's authState LiveData. Loading shows the header indicator, Error shows the message and
 * hides it, and Success shows a confirmation and navigates to the login screen. Two text views
 * open the terms and privacy pages in a WebActivity, and the navigation controller drives the
 * toolbar and options menu.
 */
package com.dorvolin.core.ui.accounts.register

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import app.auth.AuthViewModel
import app.base.BaseFragment
import com.dorvolin.core.activity.WebActivity
import com.dorvolin.core.model.State
import app.ui.binding.PhoneInputBinding
import com.dorvolin.core.R
import support.Messages
import support.Validators
import kotlin.random.Random

class RegisterFragment : BaseFragment<PhoneInputBinding>() {

    private val viewModel: AuthViewModel by viewModels { viewModelFactory }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu items whose id matches a navigation destination navigate there; anything else falls
        // back to the default handling.
        return item.onNavDestinationSelected(findNavController()) || super.onOptionsItemSelected(
            item
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar title and up button follow the current navigation destination.
        binding.toolbarBinding.toolbar.setupWithNavController(findNavController())
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PhoneInputBinding {
        return PhoneInputBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {

        binding.submitButton.setOnClickListener { view: View ->
            onSubmitClick(view)
        }
        // The footer text opens the terms page and the terms text opens the privacy page.
        binding.footerText.setOnClickListener { view: View ->
            onTermsClick(view)
        }
        binding.termsText.setOnClickListener { view: View ->
            onPrivacyClick(view)
        }
        observeState()
    }

    private fun onRegisterSuccess() {
        Messages.show(this, "Account created successfully")
        setLoading(false)
        findNavController().navigate(R.id.action_register_to_login)
    }

    private fun observeState() {
        // Subscribed with viewLifecycleOwner so updates stop when the view is destroyed.
        viewModel.authState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun handleState(state: State<*>) {
        when (state) {
            is State.Loading -> setLoading(true)
            is State.Success -> onRegisterSuccess()
            is State.Error -> {
                Messages.show(this, state.message)
                setLoading(false)
            }
        }
    }

    private fun onSubmitClick(view: View) {
        submitForm()
    }

    private fun onTermsClick(view: View) {
        openTermsConditions()
    }

    private fun onPrivacyClick(view: View) {
        openPrivacyPolicy()
    }


    private fun submitForm() {

        // Reset errors.
        binding.nameEdit.error = null
        binding.emailEdit.error = null
        binding.passwordEdit.error = null
        binding.phoneEdit.error = null

        // Store values at the time of the registration attempt.
        val email = binding.emailEdit.text.toString()
        val password = binding.passwordEdit.text.toString()
        val name = binding.nameEdit.text.toString()
        val phone = binding.phoneEdit.text.toString()
        val countryCode = binding.countryCodePicker.selectedCountryCode
        // The country code and local number are joined without a separator, so the length check
        // below counts both; for example "44" plus "7911123456" gives 12 characters.
        val fullPhone = countryCode + phone

        var cancel = false
        var focusView: View? = null

        // Validate the fields in order; stop at the first invalid one.
        if (TextUtils.isEmpty(name)) {
            binding.nameEdit.error = getString(R.string.error_field_required)
            focusView = binding.nameEdit
            cancel = true
        } else if (TextUtils.isEmpty(email)) {
            binding.emailEdit.error = getString(R.string.error_field_required)
            focusView = binding.emailEdit
            cancel = true
        } else if (!Validators.isValidEmail(email)) {
            binding.emailEdit.error = getString(R.string.error_invalid_email)
            focusView = binding.emailEdit
            cancel = true
        } else if (TextUtils.isEmpty(password)) {
            binding.passwordEdit.error = getString(R.string.error_field_required)
            focusView = binding.passwordEdit
            cancel = true
        } else if (!Validators.isValidPassword(password)) {
            binding.passwordEdit.error = getString(R.string.error_invalid_password)
            focusView = binding.passwordEdit
            cancel = true
        } else if (TextUtils.isEmpty(fullPhone)) {
            // Reached only when both the country code and the local number are empty.
            binding.phoneEdit.error = getString(R.string.error_field_required)
            focusView = binding.phoneEdit
            cancel = true
        } else if (fullPhone.length < 12 || fullPhone.length > 17) {
            // Only a joined number of 12 to 17 characters passes; "1" plus a 10-digit number is 11
            // characters and is rejected. An empty local number with a selected code also lands
            // here, since the joined string is not empty.
            binding.phoneEdit.error = getString(R.string.error_invalid_phone)
            focusView = binding.phoneEdit
            cancel = true
        }
        if (cancel) {
            // There was an error; don't attempt registration and focus the first
            // form field with an error.
            focusView?.requestFocus()
        } else {
            // The user name is the email's local part plus a random number.
            val emailParts = email.split("@")
            val randomUserName = emailParts[0] + Random.nextInt(0, 100)
            // The account type is read from an integer resource and passed as text, as the last
            // argument.
            viewModel.register(
                email,
                password,
                randomUserName,
                name,
                fullPhone,
                resources.getInteger(R.integer.account_type).toString()
            )
        }
    }


    private fun openPrivacyPolicy() {
        WebActivity.start(
            requireActivity(),
            "https://app.example/site/privacy-policy",
            getString(R.string.privacy_policy)
        )
    }

    private fun openTermsConditions() {
        WebActivity.start(
            requireActivity(),
            "https://app.example/site/terms-conditions",
            getString(R.string.terms_conditions)
        )
    }

    private fun setLoading(loading: Boolean) {
        if (loading)
            // The header binding's root serves as the loading indicator: visible while loading,
            // gone otherwise.
            binding.headerBinding.root.visibility = View.VISIBLE
        else
            binding.headerBinding.root.visibility = View.GONE

    }

}
