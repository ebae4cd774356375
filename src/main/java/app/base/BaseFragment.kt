/*
 * Holds a fragment's view binding only while its view exists. onAttach injects dependencies,
 * onCreateView stores the binding from inflateBinding, onViewCreated runs setupViews, and
 * onDestroyView drops the binding.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * View-binding fragment base. Injected the dagger-android way
 * through the Application's injector; subclasses give the binding under inflateBinding or
 * createBinding and set up their views under setupViews, setupView or initViews.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: VB? = null

    /**
     * Throws NullPointerException when read outside the view's lifetime, for example from a
     * callback that fires after onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        createBinding(inflater, container)

    /**
     * A subclass must override inflateBinding or createBinding, or onCreateView fails with this
     * exception.
     */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        throw IllegalStateException("${javaClass.name} gives no binding")

    open fun setupViews() {
        setupView()
        initViews()
    }

    open fun setupView() {}

    open fun initViews() {}

    /**
     * Injection runs before super.onAttach, so viewModelFactory is set before the base onAttach
     * runs. The application must implement HasAndroidInjector, or the cast throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        (requireActivity().application as HasAndroidInjector).androidInjector().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // The binding is cleared after the view goes, so a fragment kept on the back stack does
        // not hold on to its old views.
        super.onDestroyView()
        _binding = null
    }
}
