/*
 * Shows one favorite question in a QuestionFragment, read from the "question" Parcelable extra,
 * under a toolbar whose up arrow navigates to FavoriteListActivity.
 */
package com.dorvolin.core.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import binding.FavoriteDetailBinding
import com.dorvolin.core.R
import com.dorvolin.core.models.Question

class FavoriteDetailActivity : AppCompatActivity() {

    private lateinit var binding: FavoriteDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FavoriteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = "Question"
        }

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val question = intent.getParcelableExtra<Question>("question")
            supportFragmentManager.beginTransaction()
                .add(R.id.question_detail_container, QuestionFragment.newInstance(question!!))
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // navigateUpTo finishes this activity and returns to the list screen.
            navigateUpTo(Intent(this, FavoriteListActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
