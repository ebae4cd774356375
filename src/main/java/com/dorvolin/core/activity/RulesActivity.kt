package com.dorvolin.core.activity

import android.os.Bundle
import android.view.Window
import app.ads.LayoutRes
import com.dorvolin.core.base.BaseActivity

/**
 * An activity for showing quiz rules to the user
 */
class RulesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this runs even before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.layoutRules)

    }
}
