package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.dorvolin.core.R

/** Lets the user choose preparation mode or test mode. */
class TestModeDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(R.layout.dialog_test_mode)
    }

    fun prepButton(): View = findViewById(R.id.prep_mode_button)

    fun testButton(): View = findViewById(R.id.test_mode_button)
}
