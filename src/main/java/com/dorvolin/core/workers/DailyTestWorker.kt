/*
 * WorkManager task that requests the daily test from NetworkController, with this app's id as a
 * string, only when the settings allow test notifications. Both branches return success, so
 * WorkManager treats the run as finished even when no request was made.
 */
package com.dorvolin.core.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.Worker
import app.network.NetworkController
import com.dorvolin.core.R
import com.dorvolin.core.prefs.Settings

class DailyTestWorker(appContext: Context, workerParams: WorkerParameters) :
	Worker(appContext, workerParams) {

	companion object {
		@JvmField
		var TAG = "DailyTestWorker"
	}

	override fun doWork(): Result {
		val settings = Settings.get(applicationContext)!!

		if (settings.shouldNotifyTest()) {
			// Test size set to 20 questions
			NetworkController.getInstance().getDailyTest(
				23, 20, applicationContext.resources.getInteger(
					R.integer.app_id
				).toString()
			)
		}
		return Result.success()
	}

}
