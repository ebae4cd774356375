/*
 * Shows a static help screen whose only setup is the toolbar: up navigation, a custom title text
 * in place of the default title, and a hidden profile image.
 */
package com.dorvolin.core.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dorvolin.core.base.BaseActivity
import com.dorvolin.core.R

class HelpActivity : BaseActivity() {
    private var toolbar: Toolbar? = null

    private fun initToolbar() {
        // Exceptions are printed and ignored, so onCreate still completes.
        try {
            toolbar = findViewById(R.id.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            toolbar!!.findViewById<TextView>(R.id.toolbar_title).text = " Help "

            // Looked up inside the toolbar, not the whole layout.
            val imgProfile = toolbar!!.findViewById<ImageView>(R.id.img_profile)
            imgProfile.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_help)
        initToolbar()
    }

    companion object {
    }
}
