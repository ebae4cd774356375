/*
 * Injects the graph's dispatching injectors into a PrepApp by plain field assignment, one field
 * per static method, so they must run before PrepApp reads those fields.
 */
package application;

import com.dorvolin.pakstudies.PrepApp;

import dagger.android.DispatchingAndroidInjector;

/** Sets the application's two dispatching injectors (PrepApp.androidInjector and serviceInjector). */
public final class BaseApp_MembersInjector {
    public static void injectActivityInjector(PrepApp instance, DispatchingAndroidInjector<Object> injector) {
        instance.androidInjector = injector;
    }

    public static void injectFragmentInjector(PrepApp instance, DispatchingAndroidInjector<Object> injector) {
        instance.serviceInjector = injector;
    }
}
