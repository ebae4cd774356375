package com.dorvolin.core.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import app.ads.LayoutRes
import app.ads.ViewIds
import app.support.Logger
import com.dorvolin.core.base.BaseActivity

class WebActivity : BaseActivity() {
    private var webView: WebView? = null
    private var toolbar: Toolbar? = null
    private var progressLayout: LinearLayout? = null
    private var title: String? = ""
    private var url: String? = ""

    companion object {
        fun start(context: Context, webUrl: String, title: String) {
            var modifiedUrl = webUrl
            if (!webUrl.startsWith("http://") && !webUrl.startsWith("https://")) {
                modifiedUrl = "https://$webUrl"
            }
            Logger.log("webtitle", title)
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("WebLink", modifiedUrl)
                putExtra("WebTitle", title)
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_web)

        try {
            // If the intent has no extras, the exception is logged and title and url keep their
            // empty defaults.
            title = intent.extras!!.getString("WebTitle")
            url = intent.extras!!.getString("WebLink")
        } catch (e: Exception) {
            Logger.log("WebActivity", "Error getting extra: $e")
        }

        setupWebView()
    }

    private fun setupWebView() {
        toolbar = findViewById(ViewIds.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The title is parsed as HTML, so entities and tags in it are rendered instead of
            // shown raw.
            this.title = HtmlCompat.fromHtml(this@WebActivity.title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        webView = findViewById(ViewIds.webView)
        progressLayout = findViewById(ViewIds.progressLayout)
        // Shown before loadUrl so the progress layout is already visible when the first page
        // starts loading.
        progressLayout!!.visibility = View.VISIBLE

        webView!!.apply {
            settings.apply {
                javaScriptEnabled = true
                setSupportZoom(true)
                setBuiltInZoomControls(true)
            }
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            loadUrl(this@WebActivity.url.toString())

            // Each page start shows the progress layout and each finish hides it, so links
            // followed inside the view show it again.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    progressLayout!!.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    progressLayout!!.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Up acts like Back and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        super.onBackPressed()
        return true
    }
}
