/*
 * Shows a form with an email field and a submit button, and reacts to the reset-password state
 * published by an AuthViewModel. Pressing submit only checks on the device that the email field is
 * not empty. The loading overlay, messages and the move to the main screen follow the Loading,
 * Success and Error states that the observed LiveData emits.
 */
package com.dorvolin.core.ui.accounts.examtype

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.auth.AuthViewModel
import app.base.BaseFragment
import com.dorvolin.core.model.State
import databinding.FragmentExamTypeBinding
import com.dorvolin.core.R
import support.Messages

class ExamTypeFragment : BaseFragment<FragmentExamTypeBinding>() {
    /**
     * The view model is created through viewModelFactory and scoped to this fragment.
     */
    private val viewModel: AuthViewModel by viewModels { viewModelFactory }

    override fun setupViews() {

        binding.submitButton.setOnClickListener { view: View ->
            onButtonClick(view)
        }
        observeState()
        binding.toolbarBinding.toolbar.title = "Test Title"
        binding.toolbarBinding.toolbar.setupWithNavController(findNavController())
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentExamTypeBinding {
        return FragmentExamTypeBinding.inflate(inflater, container, false)
    }


    private fun handleLoginSuccess() {
        Messages.show(this, "login successful")
        setLoading(false)
        // Navigates to the main destination first, then finishes the hosting activity so it is
        // removed from the task.
        findNavController().navigate(R.id.action_exam_type_to_main)
        requireActivity().finish()
    }





    private fun onButtonClick(view: View){
        validateEmail()
    }

    private fun validateEmail() {
        // Clears any earlier error so a now-filled field shows no stale message; the error is set
        // again below only when the text is empty.
        binding.emailEdit.error = null

        var cancel = false
        var focusView: View? = null

        if (TextUtils.isEmpty(binding.emailEdit.text.toString())) {
            focusView = binding.emailEdit
            cancel = true
            binding.emailEdit.error = getString(R.string.error_field_required)
        }

        if (cancel) {
            focusView?.requestFocus()
        }
    }



    private fun observeState() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so updates stop
        // when the view is destroyed.
        viewModel.resetPassState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun handleState(state: State<*>) {
        when (state) {
            is State.Loading -> setLoading(true)
            is State.Success -> handleLoginSuccess()
            is State.Error -> {
                Messages.show(this, state.message)
                setLoading(false)
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        if (loading)
            binding.loadingBinding.root.visibility = View.VISIBLE
        else
            binding.loadingBinding.root.visibility = View.GONE

    }


}
