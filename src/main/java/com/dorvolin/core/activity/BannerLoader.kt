package com.dorvolin.core.activity

import kotlinx.coroutines.flow.FlowCollector

// Reloads the banner each time the checker's flow emits.
internal class BannerLoader(
    private val activity: MainActivity
) : FlowCollector<Boolean> {
    /**
     * The emitted value is ignored because loadBannerAd re-checks consent itself.
     */
    override suspend fun emit(value: Boolean) {
        activity.loadBannerAd()
    }
}
