/*
 * WorkManager task that asks NetworkController for daily questions, with this app's id as a
 * string, only when the settings allow question notifications. Both branches return success, so
 * WorkManager counts the run as done even when nothing was requested.
 */
package com.dorvolin.core.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.Worker
import app.network.NetworkController
import com.dorvolin.core.R
import com.dorvolin.core.prefs.Settings

class DailyQuestionWorker(appContext: Context, workerParams: WorkerParameters) :
	Worker(appContext, workerParams) {

	companion object {
		@JvmField
		var TAG = "DailyQuestionWorker"
	}

	override fun doWork(): Result {
		val settings = Settings.get(applicationContext)!!

		if (settings.shouldNotifyQuestion()) {
			NetworkController.getInstance().getDailyQuestions(
				23, 1, applicationContext.resources.getInteger(
					R.integer.app_id
				).toString()
			)
		}
		return Result.success()
	}

}
