/*
 * Starts the application: it runs StartupInitializer, builds the Dagger component and injects
 * itself, then starts Firebase, Mobile Ads and remote config, and subscribes to push messaging.
 * Injection happens inside onCreate, so the injected fields are usable only after that call.
 */
package com.dorvolin.pakstudies

import app.ads.AppContext
import app.di.DaggerAppComponent
import app.support.RemoteConfigManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import logging.Log
import startup.StartupInitializer
import com.dorvolin.core.prefs.Settings

class PrepApp : AppContext(), HasAndroidInjector {
    /**
     * androidInjector() returns this field, so dagger-android hands it to the components it
     * injects. Because it is lateinit, reading it before appComponent.inject runs throws.
     */
    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var serviceInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> {
      return androidInjector
    }

    override fun onCreate() {
        super.onCreate()
        StartupInitializer.initialize(this)
        val appComponent =
            DaggerAppComponent.builder()
                .application(this)
                .build()

        // Inject the application's members through the AppComponent
        appComponent.inject(this)
        FirebaseApp.initializeApp(this)
        MobileAds.initialize(this) { onAdsInitialized(it) }
        RemoteConfigManager(this).initialize()
        subscribeToAllTopics()
    }

    private fun onAdsInitialized(status: InitializationStatus) {

    }

    private fun subscribeToAllTopics() {
        val app = this
        // The token is fetched asynchronously and handleTokenTask runs when the fetch completes.
        // The subscription to the "all" topic is issued right away and does not wait for the
        // token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> handleTokenTask(app, task) }
        FirebaseMessaging.getInstance().subscribeToTopic("all")
    }

    private fun handleTokenTask(app: PrepApp, task: Task<String>) {
        // On failure nothing is stored, so Settings keeps its previous token, if any.
        if (!task.isSuccessful) {
            Log.debug("getInstanceId failed" + task.exception)
            return
        }

        val token = task.result as String
        // The !! throws if Settings.getInstance returns null, so in that case the token is not
        // stored.
        val storage = Settings.getInstance(app)!!
        storage.setToken(token)
        Log.debug("Token received")

    }



}
