/*
 * Sets up the login activity by injecting its dependencies and then showing the layout inflated
 * through ActivityLoginBinding.
 */
package com.dorvolin.core.ui.accounts

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import binding.ActivityLoginBinding
import injection.AppInjector

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so it comes ahead of anything the superclass does
        // during creation.
        AppInjector.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
