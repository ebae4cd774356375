/*
 * Shows the asset file index.html in a WebView that fills a window with no title bar.
 */
package com.dorvolin.core.activity;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.dorvolin.core.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(this);
        setContentView(webView);
        try {
            InputStream in = getAssets().open("index.html");
            // available() is used as the full file length. The whole asset is read into one buffer
            // and sent to loadData as HTML.
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            in.close();
            String text = new String(buffer);
            webView.loadData(text, "text/html", "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
