/*
 * Shows a titled page of HTML-formatted text. onCreate stores the "title" and "content" intent
 * extras. setupUi then puts the title on the support action bar and renders the content into the
 * text view.
 */
package com.dorvolin.core.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.widget.TextView
import app.ads.LayoutRes
import app.ads.ViewIds
import com.dorvolin.core.base.BaseActivity

class TextActivity : BaseActivity() {

    private var textView: TextView? = null
    private var title: String = ""
    private var content: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_text)

        // Get the title and content from Intent
        title = intent.getStringExtra("title").toString()
        content = intent.getStringExtra("content").toString()

        // Set up UI components
        setupUi()
    }

    private fun setupUi() {
        try {
            // Set up the Toolbar
            setSupportActionBar(findViewById(ViewIds.toolbar))
            supportActionBar!!.apply {
                setDisplayShowTitleEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                this.title = this@TextActivity.title
            }

            textView = findViewById(ViewIds.textContent)
            // Set the HTML text content
            textView!!.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24, fromHtml takes a mode flag, and FROM_HTML_MODE_LEGACY matches the
                // one-argument form used on older versions.
                Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(content)
            }
        } catch (e: Exception) {
            // A failure, such as a missing toolbar, is only logged, leaving the screen partly set
            // up.
            Log.d("TextActivity", "Error while initialize UI components and message =${e.message}")
        }
    }

    /**
     * Up navigation acts as Back: the activity closes first, and then the superclass result is
     * returned.
     */
    override fun onSupportNavigateUp(): Boolean {
        super.onBackPressed()
        return super.onSupportNavigateUp()
    }

    companion object
}
