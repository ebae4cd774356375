/*
 * Collects a tutor's contact details and a city picked from a spinner, checks them, and hands them
 * to RegisterTutorViewModel. setupViews wires the save button and fills the spinner from
 * locations.json, putting a placeholder at the front. It then starts observing the view model's
 * state. A save tap runs validateAndSubmit, which stops at the first failed check, so only a form
 * that passes every check reaches processRegister. Loading, success and error states from the view
 * model show or hide the header container and display messages.
 */
package com.dorvolin.core.ui.registertutor

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import com.dorvolin.core.model.Locations
import com.dorvolin.core.model.State
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.ui.binding.ProfileFormBinding
import com.dorvolin.core.R
import app.support.BlogConfig
import app.support.Dialogs
import support.Messages
import support.Validators
import viewmodel.RegisterTutorViewModel

class RegisterTutorFragment : BaseFragment<ProfileFormBinding>() {
    private val viewModel: RegisterTutorViewModel by viewModels { viewModelFactory }
    /**
     * validateAndSubmit treats a selection whose title is "Select City" as no city chosen, which
     * is how this placeholder is caught.
     */
    val defaultLocation = Locations("Select City", "")
    /**
     * setupViews assigns this before the save button can be tapped, and the spinner listener
     * updates it; reading it earlier throws because it is lateinit.
     */
    lateinit var selectedLocation: Locations

    /**
     * Inflates the layout using ViewBinding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProfileFormBinding {
        return ProfileFormBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        binding.saveButton.setOnClickListener{
            onSubmitClicked(it)
        }

        // Fill the city spinner from the bundled locations list
        val json = context?.let { BlogConfig.loadJson(it, "locations.json") }!!
        val moshi: Moshi = Moshi.Builder().build()
        // Moshi needs the parameterized List<Locations> type to decode a JSON array; a JSON null
        // decodes to null and fails at the !!.
        val locations: List<Locations> = moshi.adapter<List<Locations>>(Types.newParameterizedType(MutableList::class.java, Locations::class.java)).fromJson(json)!!

        val spinnerItems: MutableList<Locations> = locations.toMutableList()
        selectedLocation = defaultLocation
        // The placeholder goes into the copy only, so locations stays one shorter than the
        // spinner, and the listener depends on that offset.
        spinnerItems.add(0, defaultLocation)

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, spinnerItems)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.countrySpinner.adapter = adapter

        // Position 0 is the placeholder entry, so real items are shifted by one
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // locations lacks the placeholder, so spinner position 3 maps to locations[2].
                selectedLocation = if (position > 0) {
                    locations[position - 1]
                } else {
                    defaultLocation
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        observeState()
    }

    private fun onSubmitClicked(view: View) {
        validateAndSubmit()
    }

    private fun validateAndSubmit() {
        // Clear the errors from the previous attempt so that only the field failing this time is
        // flagged.
        binding.phoneEdit.error = null
        binding.lastNameEdit.error = null
        binding.addressEdit.error = null
        binding.emailEdit.error = null
        binding.cityEdit.error = null
        binding.zipEdit.error = null
        binding.firstNameEdit.error = null

        val phoneNumber = binding.phoneEdit.text.toString()
        val lastName = binding.lastNameEdit.text.toString()
        val addressLine1 = binding.addressEdit.text.toString()
        val email = binding.emailEdit.text.toString()
        val city = binding.cityEdit.text.toString()
        val zipCode = binding.zipEdit.text.toString()

        val firstName = binding.firstNameEdit.text.toString()

        var focusView: View? = null
        var hasError = false

        // when takes only the first matching branch, so each tap reports one problem, in this
        // order: phone, city, email, zip, address, address length, last name, email format, first
        // name, spinner city. For example, an empty phone and an empty email flag only the phone
        // field.
        when {
            TextUtils.isEmpty(phoneNumber) -> {
                binding.phoneEdit.error = getString(R.string.required)
                focusView = binding.phoneEdit
                hasError = true
            }
            TextUtils.isEmpty(city) -> {
                binding.cityEdit.error = getString(R.string.required)
                focusView = binding.cityEdit
                hasError = true
            }
            TextUtils.isEmpty(email) -> {
                binding.emailEdit.error = getString(R.string.required)
                focusView = binding.emailEdit
                hasError = true
            }
            TextUtils.isEmpty(zipCode) -> {
                binding.zipEdit.error = getString(R.string.required)
                focusView = binding.zipEdit
                hasError = true
            }
            TextUtils.isEmpty(addressLine1) -> {
                binding.addressEdit.error = getString(R.string.required)
                focusView = binding.addressEdit
                hasError = true
            }
            // The address is known to be non-empty here, and its length must be 12 to 17
            // characters inclusive; 11 or 18 characters fail.
            addressLine1.length < 12 || addressLine1.length > 17 -> {
                binding.addressEdit.error = getString(R.string.invalidLength)
                focusView = binding.addressEdit
                hasError = true
            }
            TextUtils.isEmpty(lastName) -> {
                binding.lastNameEdit.error = getString(R.string.required)
                focusView = binding.lastNameEdit
                hasError = true
            }
            // This runs only after email is known to be non-empty, so an empty email shows the
            // required error rather than the format error.
            !Validators.isValidEmail(email) -> {
                binding.emailEdit.error = getString(R.string.invalidEmail)
                focusView = binding.emailEdit
                hasError = true
            }
            TextUtils.isEmpty(firstName) -> {
                binding.firstNameEdit.error = getString(R.string.required)
                focusView = binding.firstNameEdit
                hasError = true
            }
            // A spinner has no error text, so a dialog reports the problem; at position 0 the
            // selection is still the placeholder.
            selectedLocation.title == "Select City" -> {
                focusView = binding.countrySpinner
                Dialogs().showMessage(requireContext(), "Select City", "Please Select City", false)
                hasError = true
            }
        }

        // Every branch above sets hasError, so any failed check stops submission here.
        if (hasError) {
            focusView?.requestFocus()
            return
        }

        // selectedLocation is a real entry here, because the placeholder case was rejected above.
        processRegister(phoneNumber, lastName, addressLine1, city, email, zipCode, firstName, selectedLocation.city(), selectedLocation.state(), selectedLocation.country())
    }

    private fun processRegister(phone: String, lastName: String, address: String, city: String, email: String, zip: String, firstName: String, selectedCity: String, selectedState: String, selectedCountry: String) {
        // The integer resource goes last, as a string; the result is not returned here but arrives
        // later through viewModel.state.
        viewModel.registerTutor(phone, lastName, address, city, email, zip, firstName, selectedCity, selectedState, selectedCountry, resources.getInteger(R.integer.layout).toString())
    }

    private fun observeState() {
        // Tied to viewLifecycleOwner, so updates stop when the fragment's view is destroyed; State
        // values other than the three handled are ignored.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    setLoading(true)
                }

                is State.Success -> {
                    // The success payload is shown through toString, and showMessage also hides
                    // the loading header.
                    showMessage(state.data.toString())
                }

                is State.Error -> {
                    showError(state.message)
                }

                else -> {}
            }
        }
    }

    // Utility methods

    private fun setLoading(isLoading: Boolean) {
        // The header container acts as the loading view; only the Loading state turns it on, and
        // only showMessage and showError turn it off.
        if (isLoading) {
            // Show loading view
            binding.headerContainer.root.visibility = View.VISIBLE
        } else {
            // Hide loading view
            binding.headerContainer.root.visibility = View.GONE
        }
    }

    private fun showMessage(message: String) {
        Messages.show(this, message)
        setLoading(false)
    }

    private fun showError(error: String) {
        Messages.show(this, error)
        setLoading(false)
    }

}
