/*
 * Lists stored favorite questions, or an empty-state view when there are none. The list is read
 * from FavoriteQuestionStore once in onCreate, so later changes show only after the activity is
 * created again. Two-pane mode is decided by whether the layout includes a detail container, and
 * the result is passed to QuestionAdapter.
 */
package com.dorvolin.core.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dorvolin.core.base.BaseActivity
import com.dorvolin.core.R
import app.ui.home.QuestionAdapter
import app.storage.FavoriteQuestionStore

class FavoriteListActivity : BaseActivity() {

    private var hasDetailPane = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite_list)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.title = title
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // Applied after the toolbar's own title, so the action bar shows the favorites string.
            title = getString(R.string.favorites)
        }

        // Remember whether this layout includes the detail container.
        if (findViewById<View?>(R.id.question_detail_container) != null) hasDetailPane = true

        val list = findViewById<RecyclerView>(R.id.question_list)
        val emptyTxt = findViewById<LinearLayout>(R.id.empty_txt)
        val frameContainer = findViewById<FrameLayout>(R.id.frame_container)

        val items = FavoriteQuestionStore().getAll()
        // frame_container and empty_txt are toggled in opposite directions, so only one of them is
        // visible.
        if (items.size > 0) {
            frameContainer.visibility = View.VISIBLE
            emptyTxt.visibility = View.GONE
            list.adapter = QuestionAdapter(this, items!!, hasDetailPane)
        } else {
            emptyTxt.visibility = View.VISIBLE
            frameContainer.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow behaves like back.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
