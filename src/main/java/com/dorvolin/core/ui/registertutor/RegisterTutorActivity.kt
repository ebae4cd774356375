/*
 * Hosts the tutor registration screen. onCreate inflates the view binding and installs the
 * layout's toolbar as the support action bar. The toolbar's own TextView shows the heading, and
 * the bar's built-in title is hidden. The up arrow is enabled, and onSupportNavigateUp sends its
 * tap to back handling.
 */
package com.dorvolin.core.ui.registertutor

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import databinding.RegisterTutorActivityBinding
import com.dorvolin.core.R

class RegisterTutorActivity : AppCompatActivity() {
    private lateinit var binding: RegisterTutorActivityBinding

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        binding = RegisterTutorActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.findViewById<TextView>(R.id.title).text = " Register As a Tutor"

        // This must run after setSupportActionBar, because until then supportActionBar is null and
        // the !! would throw.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        supportActionBar!!.setDisplayShowHomeEnabled(true);
    }

}
