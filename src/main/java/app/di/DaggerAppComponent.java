/*
 * Builds the app's dependency graph with Dagger and uses it to fill injected fields on the
 * application, ten activities and nine fragments. The builder takes the Application, and build()
 * creates AppComponentImpl, whose initialize wires one provider per binding; the session manager,
 * network and view model factory bindings are cached, so every consumer shares one instance of
 * each. Injecting PrepApp hands it two dispatchers built from a class-keyed map of subcomponent
 * factory providers. When a screen is dispatched, its factory creates a per-instance injector that
 * copies the session manager or the view model factory from the parent into the screen, or sets
 * nothing.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.dorvolin.core.activity.AddExplanationActivity;
import com.dorvolin.core.activity.AddQuestionActivity;
import com.dorvolin.core.activity.AddQuestionCopyActivity;
import com.dorvolin.core.activity.FeedbackActivity;
import com.dorvolin.core.activity.MainActivity;
import com.dorvolin.core.activity.PlayQuizActivity;
import com.dorvolin.core.activity.PlayQuizPrepActivity;
import com.dorvolin.core.activity.ReportQuestion;
import com.dorvolin.core.ui.accounts.LoginActivity;
import com.dorvolin.core.ui.accounts.examtype.ExamTypeFragment;
import com.dorvolin.core.ui.accounts.forgotpass.ForgotPassFragment;
import com.dorvolin.core.ui.accounts.login.LoginFragment;
import com.dorvolin.core.ui.accounts.register.RegisterFragment;
import com.dorvolin.core.ui.registertutor.RegisterTutorActivity;
import com.dorvolin.core.ui.registertutor.RegisterTutorFragment;
import com.dorvolin.pakstudies.PrepApp;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;
import javax.inject.Provider;

import account.AccountViewModel_Factory;
import app.auth.AuthViewModel;
import app.web.Presenter;
import application.BaseApp_MembersInjector;
import base.BaseFragment_MembersInjector;
import builders.AddExplanationActivitySubcomponent;
import builders.AddQuestionActivitySubcomponent;
import builders.AddQuestionCopyActivitySubcomponent;
import builders.CurrentAffairsFragmentSubcomponent;
import builders.ExamTypeFragmentSubcomponent;
import builders.FeedbackActivitySubcomponent;
import builders.ForgotPassFragmentSubcomponent;
import builders.HomeFragmentSubcomponent;
import builders.JobsFragmentSubcomponent;
import builders.LoginActivitySubcomponent;
import builders.LoginFragmentSubcomponent;
import builders.MainActivitySubcomponent;
import builders.PlayQuizActivitySubcomponent;
import builders.PlayQuizPrepActivitySubcomponent;
import builders.RegisterFragmentSubcomponent;
import builders.RegisterTutorActivitySubcomponent;
import builders.RegisterTutorFragmentSubcomponent;
import builders.ReportQuestionSubcomponent;
import builders.VideosFragmentSubcomponent;
import currentaffairs.CurrentAffairsFragment;
import currentaffairs.JobsFragment;
import currentaffairs.VideosFragment;
import home.HomeFragment;
import home.HomeViewModel;
import home.HomeViewModel_Factory;
import injectors.AddExplanationActivity_MembersInjector;
import injectors.AddQuestionActivity_MembersInjector;
import injectors.AddQuestionCopyActivity_MembersInjector;
import injectors.FeedbackActivity_MembersInjector;
import injectors.MainActivity_MembersInjector;
import injectors.PlayQuizPrepActivity_MembersInjector;
import injectors.ReportQuestion_MembersInjector;
import modules.AppModule;
import modules.AppModule_ProvideSessionManagerFactory;
import modules.DataModule;
import modules.DataModule_ProvideHomeRepositoryFactory;
import modules.DataModule_ProvideRepositoryFactory;
import modules.NetworkModule;
import modules.NetworkModule_ProvideNetworkFactory;
import modules.NetworkModule_ProvideSharedPrefsFactory;
import modules.NetworkModule_ProvideUserStoreFactory;
import tutor.TutorViewModel_Factory;
import viewmodel.RegisterTutorViewModel;
import viewmodel.ViewModelFactory_Factory;

/**
 * Has no instance members of its own; builder() is the only public entry point, and every nested
 * class is private.
 */
public abstract class DaggerAppComponent {
  /**
   * Returns a new builder on each call, so separate calls lead to separate graphs, each with its
   * own cached singletons once build() runs.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Holds only the Application until build(); the three modules are created inside build() and are
   * never supplied by the caller.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * Stays null until application(...) is called, and build() refuses to run while it is null.
     */
    private Application application;

    /**
     * Keeps what Preconditions.checkNotNull returns for the given application and returns this, so calls can be
     * chained.
     */
    @Override
    public AppComponentBuilder application(Application application) {
      // A null argument throws NullPointerException here, at the call, instead of surfacing later
      // in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming Application when the field is still null, so a
      // component is never built without it.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each call makes new module instances, so two components built from one builder share only
      // the Application object and none of the cached bindings.
      return new AppComponentImpl(new AppModule(), new NetworkModule(), new DataModule(), application);
    }
  }

  /**
   * Root graph. Its fields are the providers that every injector below reads through its component
   * reference, and each of them is assigned once, in initialize, while the constructor runs.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Same object as this; initialize hands it to each subcomponent factory as the parent
     * component.
     */
    private final AppComponentImpl self = this;

    /**
     * The nineteen fields from here through videosFragmentProvider each yield a new subcomponent
     * factory on every get(); injectorMap keys them by the class they inject, ten activities then
     * nine fragments.
     */
    private Provider loginActivityProvider;

    private Provider mainActivityProvider;

    private Provider addQuestionCopyActivityProvider;

    private Provider addQuestionActivityProvider;

    private Provider feedbackActivityProvider;

    private Provider reportQuestionProvider;

    private Provider addExplanationActivityProvider;

    private Provider registerTutorActivityProvider;

    private Provider playQuizPrepActivityProvider;

    private Provider playQuizActivityProvider;

    private Provider loginFragmentProvider;

    private Provider forgotPassFragmentProvider;

    private Provider registerFragmentProvider;

    private Provider examTypeFragmentProvider;

    private Provider registerTutorFragmentProvider;

    private Provider homeFragmentProvider;

    private Provider jobsFragmentProvider;

    private Provider currentAffairsFragmentProvider;

    private Provider videosFragmentProvider;

    /**
     * Wraps the Application passed to the builder; within this class only the session manager
     * binding reads it.
     */
    private Provider applicationProvider;

    /**
     * Cached by DoubleCheck: the first get() result is kept, so the seven activities that receive
     * a session manager, AccountViewModel_Factory and HomeViewModel_Factory all see the same
     * object.
     */
    private Provider sessionManagerProvider;

    /**
     * Not cached; its only reader is sharedPrefsProvider.
     */
    private Provider userStoreProvider;

    /**
     * Not cached; its only reader is networkProvider, which caches its own result, so this is
     * normally asked only when the network object is first built.
     */
    private Provider sharedPrefsProvider;

    /**
     * Cached by DoubleCheck, so both repository bindings draw on one network object.
     */
    private Provider networkProvider;

    /**
     * Not cached: every get() runs the DataModule method again, so the account and tutor view
     * model factories, which both read it, are not handed one cached repository.
     */
    private Provider repositoryProvider;

    private Provider accountViewModelProvider;

    private Provider tutorViewModelProvider;

    /**
     * Not cached either; each get() runs the DataModule method on the shared network provider.
     */
    private Provider homeRepositoryProvider;

    private Provider homeViewModelProvider;

    /**
     * Class-keyed map of view model providers. It holds providers rather than view models, so no
     * view model is created until one of those providers is asked.
     */
    private Provider mapProvider;

    /**
     * Cached by DoubleCheck: the eight fragments that take a ViewModelProvider.Factory all receive
     * the same instance.
     */
    private Provider viewModelFactoryProvider;

    /**
     * Builds a new dispatcher, and a new nineteen-entry map, on every call. The second argument is
     * the string-keyed map dagger.android also accepts; it is empty, so lookup goes by class
     * alone, and dispatching an instance whose class is not a key throws IllegalArgumentException.
     */
    private DispatchingAndroidInjector activityInjector(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of());
    }

    /**
     * Receives the very same map contents as activityInjector, so this dispatcher also holds the
     * activity entries and the activity one holds the fragment entries; the two are only separate
     * objects.
     */
    private DispatchingAndroidInjector fragmentInjector(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of());
    }

    /**
     * Assigns every provider field exactly once. Order matters in the lower half: factories keep
     * the provider they are given, so a field passed to a later factory must already be assigned,
     * or that factory would hold null.
     */
    private void initialize(final AppModule appModule,
        final NetworkModule networkModule, final DataModule dataModule,
        final Application applicationParam) {
      // Each anonymous provider creates a new factory object on every get(); none is created until
      // the dispatcher looks up the matching class. The eighteen providers below follow the same
      // shape with their own factory class.
      this.loginActivityProvider = new Provider() {
        @Override
        public LoginActivitySubcomponent.Factory get() {
          return new LoginBuilderFactory(self);
        }
      };
      this.mainActivityProvider = new Provider() {
        @Override
        public MainActivitySubcomponent.Factory get() {
          return new MainBuilderFactory(self);
        }
      };
      this.addQuestionCopyActivityProvider = new Provider() {
        @Override
        public AddQuestionCopyActivitySubcomponent.Factory get() {
          return new AddQuestionCopyBuilderFactory(self);
        }
      };
      this.addQuestionActivityProvider = new Provider() {
        @Override
        public AddQuestionActivitySubcomponent.Factory get() {
          return new AddQuestionBuilderFactory(self);
        }
      };
      this.feedbackActivityProvider = new Provider() {
        @Override
        public FeedbackActivitySubcomponent.Factory get() {
          return new FeedbackBuilderFactory(self);
        }
      };
      this.reportQuestionProvider = new Provider() {
        @Override
        public ReportQuestionSubcomponent.Factory get() {
          return new ReportQuestionBuilderFactory(self);
        }
      };
      this.addExplanationActivityProvider = new Provider() {
        @Override
        public AddExplanationActivitySubcomponent.Factory get() {
          return new AddExplanationBuilderFactory(self);
        }
      };
      this.registerTutorActivityProvider = new Provider() {
        @Override
        public RegisterTutorActivitySubcomponent.Factory get() {
          return new RegisterTutorBuilderFactory(self);
        }
      };
      this.playQuizPrepActivityProvider = new Provider() {
        @Override
        public PlayQuizPrepActivitySubcomponent.Factory get() {
          return new PlayQuizPrepBuilderFactory(self);
        }
      };
      this.playQuizActivityProvider = new Provider() {
        @Override
        public PlayQuizActivitySubcomponent.Factory get() {
          return new PlayQuizBuilderFactory(self);
        }
      };
      this.loginFragmentProvider = new Provider() {
        @Override
        public LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentBuilderFactory(self);
        }
      };
      this.forgotPassFragmentProvider = new Provider() {
        @Override
        public ForgotPassFragmentSubcomponent.Factory get() {
          return new ForgotPassBuilderFactory(self);
        }
      };
      this.registerFragmentProvider = new Provider() {
        @Override
        public RegisterFragmentSubcomponent.Factory get() {
          return new RegisterBuilderFactory(self);
        }
      };
      this.examTypeFragmentProvider = new Provider() {
        @Override
        public ExamTypeFragmentSubcomponent.Factory get() {
          return new ExamTypeBuilderFactory(self);
        }
      };
      this.registerTutorFragmentProvider = new Provider() {
        @Override
        public RegisterTutorFragmentSubcomponent.Factory get() {
          return new RegisterTutorFragmentBuilderFactory(self);
        }
      };
      this.homeFragmentProvider = new Provider() {
        @Override
        public HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentBuilderFactory(self);
        }
      };
      this.jobsFragmentProvider = new Provider() {
        @Override
        public JobsFragmentSubcomponent.Factory get() {
          return new JobsFragmentBuilderFactory(self);
        }
      };
      this.currentAffairsFragmentProvider = new Provider() {
        @Override
        public CurrentAffairsFragmentSubcomponent.Factory get() {
          return new CurrentAffairsFragmentBuilderFactory(self);
        }
      };
      this.videosFragmentProvider = new Provider() {
        @Override
        public VideosFragmentSubcomponent.Factory get() {
          return new VideosFragmentBuilderFactory(self);
        }
      };
      // applicationProvider is assigned inside the argument list, so it is set before the session
      // manager factory receives it. DoubleCheck then caches the session manager on its first use.
      this.sessionManagerProvider = DoubleCheck.provider(AppModule_ProvideSessionManagerFactory.create(appModule, applicationProvider = InstanceFactory.create(applicationParam)));
      // Builds a chain innermost first: userStore feeds sharedPrefs, which feeds the cached
      // network, which feeds the repository; the account view model factory takes that repository
      // plus the session manager. Every get() on repositoryProvider runs DataModule again, while
      // every get() on networkProvider after the first returns the cached object.
      this.accountViewModelProvider = AccountViewModel_Factory.create(repositoryProvider = DataModule_ProvideRepositoryFactory.create(dataModule, networkProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkFactory.create(networkModule, sharedPrefsProvider = NetworkModule_ProvideSharedPrefsFactory.create(networkModule, userStoreProvider = NetworkModule_ProvideUserStoreFactory.create(networkModule))))), sessionManagerProvider);
      // Reuses repositoryProvider, so this line must stay below the one that assigns it; moved
      // above, the tutor factory would receive null.
      this.tutorViewModelProvider = TutorViewModel_Factory.create(repositoryProvider);
      // homeRepositoryProvider is built on the networkProvider assigned on the line above, so it
      // depends on that line running first, and it shares the same cached network object as the
      // account path.
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeRepositoryProvider = DataModule_ProvideHomeRepositoryFactory.create(dataModule, networkProvider), sessionManagerProvider);
      // Registers three view model classes, keyed by class: AuthViewModel, RegisterTutorViewModel and
      // HomeViewModel. The 3 passed first equals that entry count. The map receives the field
      // values at this moment, so all three providers must be assigned by the statements above.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapProvider = MapProviderFactory.builder(3).put(AuthViewModel.class, accountViewModelProvider).put(RegisterTutorViewModel.class, tutorViewModelProvider).put(HomeViewModel.class, homeViewModelProvider).build()));
    }

    /**
     * Sets the application's two dispatchers, activity first then fragment. Both are built from
     * the provider fields, so this must run only after initialize, which the constructor
     * guarantees before any caller can reach inject.
     */
    private PrepApp injectPrepApp(PrepApp instance) {
      BaseApp_MembersInjector.injectActivityInjector(instance, activityInjector());
      BaseApp_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }

    // Subcomponent factory providers keyed by the class they inject.
    private Map injectorMap() {
      // Nineteen entries, matching the expected size: ten activities first, then nine fragments.
      // Guava's builder rejects a duplicate key when build() runs, so each class may appear only
      // once. The key alone picks the injector. For example, HomeFragment maps to
      // homeFragmentProvider, whose factory creates HomeFragmentInjectorImpl.
      return ImmutableMap.builderWithExpectedSize(19).put(LoginActivity.class, loginActivityProvider).put(MainActivity.class, mainActivityProvider).put(AddQuestionCopyActivity.class, addQuestionCopyActivityProvider).put(AddQuestionActivity.class, addQuestionActivityProvider).put(FeedbackActivity.class, feedbackActivityProvider).put(ReportQuestion.class, reportQuestionProvider).put(AddExplanationActivity.class, addExplanationActivityProvider).put(RegisterTutorActivity.class, registerTutorActivityProvider).put(PlayQuizPrepActivity.class, playQuizPrepActivityProvider).put(PlayQuizActivity.class, playQuizActivityProvider).put(LoginFragment.class, loginFragmentProvider).put(ForgotPassFragment.class, forgotPassFragmentProvider).put(RegisterFragment.class, registerFragmentProvider).put(ExamTypeFragment.class, examTypeFragmentProvider).put(RegisterTutorFragment.class, registerTutorFragmentProvider).put(HomeFragment.class, homeFragmentProvider).put(JobsFragment.class, jobsFragmentProvider).put(CurrentAffairsFragment.class, currentAffairsFragmentProvider).put(VideosFragment.class, videosFragmentProvider).build()
      ;
    }

    /**
     * The only injection method on the root; it fills the given PrepApp's two dispatcher fields
     * and nothing else.
     */
    @Override
    public void inject(PrepApp app) {
      injectPrepApp(app);
    }

    /**
     * Private, and reached only from AppComponentBuilder.build(). All wiring happens here, so the
     * component can inject as soon as build() returns.
     */
    private AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam,
        DataModule dataModuleParam, Application applicationParam) {
      initialize(appModuleParam, networkModuleParam, dataModuleParam, applicationParam);

    }
  }

  /**
   * Injector for LoginActivity, created per activity by LoginBuilderFactory; it keeps only the
   * parent component.
   */
  private static final class LoginInjectorImpl implements LoginActivitySubcomponent {
    private final LoginInjectorImpl self = this;

    private final AppComponentImpl component;

    /**
     * Sets no fields, so dispatching a LoginActivity only checks it is non-null and builds this
     * object.
     */
    @Override
    public void inject(LoginActivity instance) {
    }

    /**
     * The activity argument is not stored; only the parent reference is kept.
     */
    private LoginInjectorImpl(AppComponentImpl componentParam, LoginActivity arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injector for ExamTypeFragment, created per fragment by ExamTypeBuilderFactory.
   */
  private static final class ExamTypeFragmentInjectorImpl implements ExamTypeFragmentSubcomponent {
    private final ExamTypeFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    @Override
    public void inject(ExamTypeFragment instance) {
      injectExamTypeFragment(instance);
    }

    /**
     * Reads the view model factory from the parent on each call. Because that provider is cached,
     * every injected fragment gets the same factory object.
     */
    private ExamTypeFragment injectExamTypeFragment(ExamTypeFragment instance) {
      // The provider is raw and returns Object, so the cast supplies the type
      // BaseFragment_MembersInjector expects.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      return instance;
    }

    private ExamTypeFragmentInjectorImpl(AppComponentImpl componentParam,
        ExamTypeFragment arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injector for RegisterTutorFragment, created per fragment by
   * RegisterTutorFragmentBuilderFactory.
   */
  private static final class RegisterTutorFragmentInjectorImpl implements RegisterTutorFragmentSubcomponent {
    private final RegisterTutorFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    @Override
    public void inject(RegisterTutorFragment instance) {
      injectRegisterTutorFragment(instance);
    }

    /**
     * Same single step as the other fragment injectors: it copies the cached view model factory
     * into the fragment and returns the same instance.
     */
    private RegisterTutorFragment injectRegisterTutorFragment(
        RegisterTutorFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      return instance;
    }

    private RegisterTutorFragmentInjectorImpl(AppComponentImpl componentParam,
        RegisterTutorFragment arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injects HomeFragment. It is created by HomeFragmentBuilderFactory, reached through
   * homeFragmentProvider.
   */
  private static final class HomeFragmentInjectorImpl implements HomeFragmentSubcomponent {
    private final HomeFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    /**
     * Delegates to injectFragment, which does the only work.
     */
    @Override
    public void inject(HomeFragment instance) {
      injectFragment(instance);
    }

    /**
     * Sets the fragment's view model factory from the cached parent provider, the same object
     * every other fragment receives.
     */
    private HomeFragment injectFragment(HomeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      return instance;
    }

    private HomeFragmentInjectorImpl(AppComponentImpl componentParam, HomeFragment arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injector for FeedbackActivity, created per activity by FeedbackBuilderFactory.
   */
  private static final class FeedbackInjectorImpl implements FeedbackActivitySubcomponent {
    private final FeedbackInjectorImpl self = this;

    private final AppComponentImpl component;

    @Override
    public void inject(FeedbackActivity instance) {
      injectFeedbackActivity(instance);
    }

    /**
     * Copies the parent's cached session manager into the activity, so feedback shares one session
     * object with the other six activities that take it.
     */
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      // The raw provider returns Object; the cast gives the Presenter type that the members
      // injector takes.
      FeedbackActivity_MembersInjector.injectSessionManager(instance, (Presenter) component.sessionManagerProvider.get());
      return instance;
    }

    private FeedbackInjectorImpl(AppComponentImpl componentParam,
        FeedbackActivity arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injects CurrentAffairsFragment. It is reached through currentAffairsFragmentProvider and
   * CurrentAffairsFragmentBuilderFactory.
   */
  private static final class CurrentAffairsFragmentInjectorImpl implements CurrentAffairsFragmentSubcomponent {
    private final CurrentAffairsFragmentInjectorImpl self = this;

    /**
     * Parent component, the only state kept; the fragment argument to the constructor is not
     * stored.
     */
    private final AppComponentImpl component;

    @Override
    public void inject(CurrentAffairsFragment instance) {
      injectFragment(instance);
    }

    /**
     * Gives the fragment the shared view model factory; nothing else is set.
     */
    private CurrentAffairsFragment injectFragment(CurrentAffairsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      return instance;
    }

    private CurrentAffairsFragmentInjectorImpl(AppComponentImpl componentParam, CurrentAffairsFragment arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injector for LoginFragment, created per fragment by LoginFragmentBuilderFactory.
   */
  private static final class LoginFragmentInjectorImpl implements LoginFragmentSubcomponent {
    private final LoginFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    @Override
    public void inject(LoginFragment instance) {
      injectLoginFragment(instance);
    }

    /**
     * Sets only the view model factory, taken from the cached parent provider.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      return instance;
    }

    private LoginFragmentInjectorImpl(AppComponentImpl componentParam, LoginFragment arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injector for ForgotPassFragment, created per fragment by ForgotPassBuilderFactory.
   */
  private static final class ForgotPassFragmentInjectorImpl implements ForgotPassFragmentSubcomponent {
    private final ForgotPassFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    @Override
    public void inject(ForgotPassFragment instance) {
      injectForgotPassFragment(instance);
    }

    /**
     * Sets only the view model factory, the same instance the other fragments receive.
     */
    private ForgotPassFragment injectForgotPassFragment(ForgotPassFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      return instance;
    }

    private ForgotPassFragmentInjectorImpl(AppComponentImpl componentParam,
        ForgotPassFragment arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injects JobsFragment, a fragment, and is created only by JobsFragmentBuilderFactory.
   */
  private static final class JobsFragmentInjectorImpl implements JobsFragmentSubcomponent {
    private final JobsFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    @Override
    public void inject(JobsFragment instance) {
      injectFragment(instance);
    }

    /**
     * Copies the cached view model factory into the fragment and returns it unchanged otherwise.
     */
    private JobsFragment injectFragment(JobsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      return instance;
    }

    private JobsFragmentInjectorImpl(AppComponentImpl componentParam, JobsFragment arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injector for the ReportQuestion screen, keyed in the map among the activities and created by
   * ReportQuestionBuilderFactory.
   */
  private static final class ReportQuestionInjectorImpl implements ReportQuestionSubcomponent {
    private final ReportQuestionInjectorImpl self = this;

    private final AppComponentImpl component;

    @Override
    public void inject(ReportQuestion instance) {
      injectReportQuestion(instance);
    }

    /**
     * Sets only the session manager, read from the parent's cached provider.
     */
    private ReportQuestion injectReportQuestion(ReportQuestion instance) {
      ReportQuestion_MembersInjector.injectSessionManager(instance, (Presenter) component.sessionManagerProvider.get());
      return instance;
    }

    private ReportQuestionInjectorImpl(AppComponentImpl componentParam, ReportQuestion arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injector for AddQuestionActivity, created per activity by AddQuestionBuilderFactory.
   */
  private static final class AddQuestionInjectorImpl implements AddQuestionActivitySubcomponent {
    private final AddQuestionInjectorImpl self = this;

    private final AppComponentImpl component;

    @Override
    public void inject(AddQuestionActivity instance) {
      injectAddQuestionActivity(instance);
    }

    /**
     * Sets only the session manager; the cast matches the Presenter parameter of the members
     * injector.
     */
    private AddQuestionActivity injectAddQuestionActivity(AddQuestionActivity instance) {
      AddQuestionActivity_MembersInjector.injectSessionManager(instance, (Presenter) component.sessionManagerProvider.get());
      return instance;
    }

    private AddQuestionInjectorImpl(AppComponentImpl componentParam, AddQuestionActivity arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injector for RegisterTutorActivity, created by RegisterTutorBuilderFactory; distinct from the
   * injector for RegisterTutorFragment.
   */
  private static final class RegisterTutorActivityInjectorImpl implements RegisterTutorActivitySubcomponent {
    private final RegisterTutorActivityInjectorImpl self = this;

    private final AppComponentImpl component;

    /**
     * Sets no fields on the activity; the fragment of the same name is the one given a view model
     * factory.
     */
    @Override
    public void inject(RegisterTutorActivity instance) {
    }

    private RegisterTutorActivityInjectorImpl(AppComponentImpl componentParam,
        RegisterTutorActivity arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injector for AddExplanationActivity, created per activity by AddExplanationBuilderFactory.
   */
  private static final class AddExplanationInjectorImpl implements AddExplanationActivitySubcomponent {
    private final AddExplanationInjectorImpl self = this;

    private final AppComponentImpl component;

    @Override
    public void inject(AddExplanationActivity instance) {
      injectAddExplanationActivity(instance);
    }

    private AddExplanationActivity injectAddExplanationActivity(
        AddExplanationActivity instance) {
      // Hands the activity the one cached session manager that the other session-taking activities
      // also get.
      AddExplanationActivity_MembersInjector.injectSessionManager(instance, (Presenter) component.sessionManagerProvider.get());
      return instance;
    }

    private AddExplanationInjectorImpl(AppComponentImpl componentParam,
        AddExplanationActivity arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injector for PlayQuizPrepActivity, created per activity by PlayQuizPrepBuilderFactory.
   */
  private static final class PlayQuizPrepInjectorImpl implements PlayQuizPrepActivitySubcomponent {
    private final PlayQuizPrepInjectorImpl self = this;

    private final AppComponentImpl component;

    @Override
    public void inject(PlayQuizPrepActivity instance) {
      injectPlayQuizPrepActivity(instance);
    }

    /**
     * Sets only the session manager from the parent's cached provider.
     */
    private PlayQuizPrepActivity injectPlayQuizPrepActivity(PlayQuizPrepActivity instance) {
      PlayQuizPrepActivity_MembersInjector.injectSessionManager(instance, (Presenter) component.sessionManagerProvider.get());
      return instance;
    }

    private PlayQuizPrepInjectorImpl(AppComponentImpl componentParam,
        PlayQuizPrepActivity arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injector for PlayQuizActivity, created by PlayQuizBuilderFactory.
   */
  private static final class PlayQuizInjectorImpl implements PlayQuizActivitySubcomponent {
    private final PlayQuizInjectorImpl self = this;

    private final AppComponentImpl component;

    /**
     * Sets no fields; unlike PlayQuizPrepActivity, this activity receives no session manager here.
     */
    @Override
    public void inject(PlayQuizActivity instance) {
    }

    private PlayQuizInjectorImpl(AppComponentImpl componentParam, PlayQuizActivity arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injects VideosFragment, sets no members, and is created only by VideosFragmentBuilderFactory.
   */
  private static final class VideosFragmentInjectorImpl implements VideosFragmentSubcomponent {
    private final VideosFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    /**
     * Empty body, so dispatching a VideosFragment builds this object and changes nothing on the
     * fragment.
     */
    @Override
    public void inject(VideosFragment instance) {
    }

    private VideosFragmentInjectorImpl(AppComponentImpl componentParam, VideosFragment arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injector for RegisterFragment, created per fragment by RegisterBuilderFactory.
   */
  private static final class RegisterFragmentInjectorImpl implements RegisterFragmentSubcomponent {
    private final RegisterFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    @Override
    public void inject(RegisterFragment instance) {
      injectRegisterFragment(instance);
    }

    /**
     * Sets only the view model factory, read from the parent's cached provider.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      return instance;
    }

    private RegisterFragmentInjectorImpl(AppComponentImpl componentParam, RegisterFragment arg) {
      this.component = componentParam;

    }
  }

  /**
   * Injector for MainActivity, created per activity by MainBuilderFactory.
   */
  private static final class MainInjectorImpl implements MainActivitySubcomponent {
    private final MainInjectorImpl self = this;

    private final AppComponentImpl component;

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * Sets only the session manager; since the provider is cached, MainActivity and the other
     * screens hold the same object.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectSessionManager(instance, (Presenter) component.sessionManagerProvider.get());
      return instance;
    }

    private MainInjectorImpl(AppComponentImpl componentParam, MainActivity arg) {
      this.component = componentParam;

    }
  }

  /**
   * Handles AddQuestionCopyActivity.
   */
  private static final class AddQuestionCopyInjectorImpl implements AddQuestionCopyActivitySubcomponent {
    private final AddQuestionCopyInjectorImpl self = this;

    private final AppComponentImpl component;

    /**
     * Delegates to the private helper, which does the only work.
     */
    @Override
    public void inject(AddQuestionCopyActivity instance) {
      injectAddQuestionCopyActivity(instance);
    }

    /**
     * Sets only the session manager from the parent's cached provider, as the AddQuestionActivity
     * injector does.
     */
    private AddQuestionCopyActivity injectAddQuestionCopyActivity(
        AddQuestionCopyActivity instance) {
      AddQuestionCopyActivity_MembersInjector.injectSessionManager(instance, (Presenter) component.sessionManagerProvider.get());
      return instance;
    }

    private AddQuestionCopyInjectorImpl(AppComponentImpl componentParam,
        AddQuestionCopyActivity arg) {
      this.component = componentParam;

    }
  }

  /**
   * Every factory below follows one pattern: keep the parent component, pass the incoming instance
   * to Preconditions.checkNotNull, then return a new subcomponent. A subcomponent is made for each injected instance
   * and keeps nothing beyond the parent reference.
   */
  private static final class LoginBuilderFactory implements LoginActivitySubcomponent.Factory {
    /**
     * The parent component passed on to every injector this factory creates.
     */
    private final AppComponentImpl component;

    @Override
    public LoginActivitySubcomponent create(LoginActivity arg) {
      // A null activity throws NullPointerException here, before any injector is built.
      Preconditions.checkNotNull(arg);
      return new LoginInjectorImpl(component, arg);
    }

    private LoginBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Factory for MainActivity; creates MainInjectorImpl.
   */
  private static final class MainBuilderFactory implements MainActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public MainActivitySubcomponent create(MainActivity arg) {
      Preconditions.checkNotNull(arg);
      return new MainInjectorImpl(component, arg);
    }

    private MainBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Factory for AddQuestionCopyActivity; creates AddQuestionCopyInjectorImpl.
   */
  private static final class AddQuestionCopyBuilderFactory implements AddQuestionCopyActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public AddQuestionCopyActivitySubcomponent create(AddQuestionCopyActivity arg) {
      Preconditions.checkNotNull(arg);
      return new AddQuestionCopyInjectorImpl(component, arg);
    }

    private AddQuestionCopyBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Factory for AddQuestionActivity; creates AddQuestionInjectorImpl.
   */
  private static final class AddQuestionBuilderFactory implements AddQuestionActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public AddQuestionActivitySubcomponent create(AddQuestionActivity arg) {
      Preconditions.checkNotNull(arg);
      return new AddQuestionInjectorImpl(component, arg);
    }

    private AddQuestionBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Factory for FeedbackActivity; creates FeedbackInjectorImpl.
   */
  private static final class FeedbackBuilderFactory implements FeedbackActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public FeedbackActivitySubcomponent create(FeedbackActivity arg) {
      Preconditions.checkNotNull(arg);
      return new FeedbackInjectorImpl(component, arg);
    }

    private FeedbackBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Factory for ReportQuestion; creates ReportQuestionInjectorImpl.
   */
  private static final class ReportQuestionBuilderFactory implements ReportQuestionSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public ReportQuestionSubcomponent create(ReportQuestion arg) {
      Preconditions.checkNotNull(arg);
      return new ReportQuestionInjectorImpl(component, arg);
    }

    private ReportQuestionBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Factory for AddExplanationActivity; creates AddExplanationInjectorImpl.
   */
  private static final class AddExplanationBuilderFactory implements AddExplanationActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public AddExplanationActivitySubcomponent create(AddExplanationActivity arg) {
      Preconditions.checkNotNull(arg);
      return new AddExplanationInjectorImpl(component, arg);
    }

    private AddExplanationBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Factory for RegisterTutorActivity; creates RegisterTutorActivityInjectorImpl, not the fragment
   * injector.
   */
  private static final class RegisterTutorBuilderFactory implements RegisterTutorActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public RegisterTutorActivitySubcomponent create(RegisterTutorActivity arg) {
      Preconditions.checkNotNull(arg);
      return new RegisterTutorActivityInjectorImpl(component, arg);
    }

    private RegisterTutorBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Factory for PlayQuizPrepActivity; creates PlayQuizPrepInjectorImpl.
   */
  private static final class PlayQuizPrepBuilderFactory implements PlayQuizPrepActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public PlayQuizPrepActivitySubcomponent create(PlayQuizPrepActivity arg) {
      Preconditions.checkNotNull(arg);
      return new PlayQuizPrepInjectorImpl(component, arg);
    }

    private PlayQuizPrepBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Factory for PlayQuizActivity; creates PlayQuizInjectorImpl.
   */
  private static final class PlayQuizBuilderFactory implements PlayQuizActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public PlayQuizActivitySubcomponent create(PlayQuizActivity arg) {
      Preconditions.checkNotNull(arg);
      return new PlayQuizInjectorImpl(component, arg);
    }

    private PlayQuizBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Factory for LoginFragment; creates LoginFragmentInjectorImpl, separate from the LoginActivity
   * factory.
   */
  private static final class LoginFragmentBuilderFactory implements LoginFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public LoginFragmentSubcomponent create(LoginFragment arg) {
      Preconditions.checkNotNull(arg);
      return new LoginFragmentInjectorImpl(component, arg);
    }

    private LoginFragmentBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Factory for ForgotPassFragment; creates ForgotPassFragmentInjectorImpl.
   */
  private static final class ForgotPassBuilderFactory implements ForgotPassFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public ForgotPassFragmentSubcomponent create(ForgotPassFragment arg) {
      Preconditions.checkNotNull(arg);
      return new ForgotPassFragmentInjectorImpl(component, arg);
    }

    private ForgotPassBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Factory for RegisterFragment; creates RegisterFragmentInjectorImpl.
   */
  private static final class RegisterBuilderFactory implements RegisterFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public RegisterFragmentSubcomponent create(RegisterFragment arg) {
      Preconditions.checkNotNull(arg);
      return new RegisterFragmentInjectorImpl(component, arg);
    }

    private RegisterBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Factory for ExamTypeFragment; creates ExamTypeFragmentInjectorImpl.
   */
  private static final class ExamTypeBuilderFactory implements ExamTypeFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public ExamTypeFragmentSubcomponent create(ExamTypeFragment arg) {
      Preconditions.checkNotNull(arg);
      return new ExamTypeFragmentInjectorImpl(component, arg);
    }

    private ExamTypeBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Factory for RegisterTutorFragment; creates RegisterTutorFragmentInjectorImpl.
   */
  private static final class RegisterTutorFragmentBuilderFactory implements RegisterTutorFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public RegisterTutorFragmentSubcomponent create(RegisterTutorFragment arg) {
      Preconditions.checkNotNull(arg);
      return new RegisterTutorFragmentInjectorImpl(component, arg);
    }

    private RegisterTutorFragmentBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Serves HomeFragment and returns HomeFragmentInjectorImpl.
   */
  private static final class HomeFragmentBuilderFactory implements HomeFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public HomeFragmentSubcomponent create(HomeFragment arg) {
      // Rejects a null fragment with NullPointerException before creating the injector.
      Preconditions.checkNotNull(arg);
      return new HomeFragmentInjectorImpl(component, arg);
    }

    private HomeFragmentBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Serves JobsFragment and returns JobsFragmentInjectorImpl.
   */
  private static final class JobsFragmentBuilderFactory implements JobsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public JobsFragmentSubcomponent create(JobsFragment arg) {
      // Rejects a null fragment with NullPointerException before creating the injector.
      Preconditions.checkNotNull(arg);
      return new JobsFragmentInjectorImpl(component, arg);
    }

    private JobsFragmentBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Serves CurrentAffairsFragment and returns CurrentAffairsFragmentInjectorImpl.
   */
  private static final class CurrentAffairsFragmentBuilderFactory implements CurrentAffairsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public CurrentAffairsFragmentSubcomponent create(CurrentAffairsFragment arg) {
      // Rejects a null fragment with NullPointerException before creating the injector.
      Preconditions.checkNotNull(arg);
      return new CurrentAffairsFragmentInjectorImpl(component, arg);
    }

    private CurrentAffairsFragmentBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }

  /**
   * Serves VideosFragment and returns VideosFragmentInjectorImpl.
   */
  private static final class VideosFragmentBuilderFactory implements VideosFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public VideosFragmentSubcomponent create(VideosFragment arg) {
      // The null check still runs even though the injector it returns sets nothing.
      Preconditions.checkNotNull(arg);
      return new VideosFragmentInjectorImpl(component, arg);
    }

    private VideosFragmentBuilderFactory(AppComponentImpl componentParam) {
      this.component = componentParam;

    }
  }
}
