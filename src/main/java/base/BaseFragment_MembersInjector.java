package base;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

/** Sets the graph's view-model factory on a fragment (base.BaseFragment is app.base.BaseFragment). */
public final class BaseFragment_MembersInjector {
    public static void injectViewModelFactory(BaseFragment<?> instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
