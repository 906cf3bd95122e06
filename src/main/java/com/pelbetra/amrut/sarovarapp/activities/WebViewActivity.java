/*
 * Shows a web page whose URL and toolbar title arrive as intent extras, covering the page with a
 * spinner while it loads. The activity shares the reportLoadError flag with its WebViewClient: the
 * flag is reset at the start of each load and set by main-frame errors. onPageFinished then reads
 * the flag to decide whether the page becomes visible or stays hidden. The refresh icon repeats
 * the whole load through initWebView.
 */
package com.pelbetra.amrut.sarovarapp.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.pelbetra.amrut.sarovarapp.R;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.Objects;

public final class WebViewActivity extends AppCompatActivity {
    /**
     * Set only by the client on a main-frame error, cleared at each initWebView, and read in
     * onPageFinished.
     */
    private boolean reportLoadError;
    private String pdfUrl;
    private String toolbarTitle;
    private WebView webview;
    private SpinKitView loader;

    /**
     * These empty strings last only until onCreate, which replaces them with the intent extras;
     * those are null when an extra is absent.
     */
    public WebViewActivity() {
        this.pdfUrl = "";
        this.toolbarTitle = "";
    }

    public final boolean getReportLoadError() {
        return this.reportLoadError;
    }

    public final void setReportLoadError(boolean reportLoadError) {
        this.reportLoadError = reportLoadError;
    }

    @Override
    public void onBackPressed() {
        this.finish();
        // Called after finish so that the slide animation applies to this screen closing.
        this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light theme; this default applies to the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        this.setContentView(R.layout.activity_web_view);
        this.pdfUrl = this.getIntent().getStringExtra("pdfUrl");
        this.toolbarTitle = this.getIntent().getStringExtra("toolbarTitle");
        ((TextView) this.findViewById(R.id.txtToolbarTitle)).setText(this.toolbarTitle);
        // A missing pdfUrl extra throws here, before the WebView is set up; a missing title only
        // leaves the toolbar text empty.
        Objects.requireNonNull(pdfUrl);
        Log.e("pdfUrl..", pdfUrl);
        this.webview = this.findViewById(R.id.webview);
        this.loader = this.findViewById(R.id.loader);
        // Must run after both views are looked up, since initWebView uses webview and loader at
        // once.
        this.initWebView();
        ((ImageView) this.findViewById(R.id.img_refresh)).setOnClickListener((v) -> {
            // A retry clears the error flag, shows the spinner again, installs a fresh client and
            // reloads the same URL.
            initWebView();
        });
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private final void initWebView() {
        this.reportLoadError = false;
        this.loader.setVisibility(View.VISIBLE);
        WebView webView = this.webview;

        // Each call installs a new client that replaces the one from the previous load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // only the page itself failing hides it; a missing image or favicon does not
                if (request.isForMainFrame()) {
                    WebViewActivity.this.setReportLoadError(true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every link opens inside this same WebView; returning true marks the navigation
                // as already handled.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // If the page failed to load, the page and spinner both stay hidden, and only the
                // refresh icon brings the page back.
                if (WebViewActivity.this.getReportLoadError()) {
                    WebViewActivity.this.loader.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    WebViewActivity.this.loader.setVisibility(View.GONE);
                }

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView webview, String url, Bitmap favicon) {
                // INVISIBLE rather than GONE keeps the page's layout space while the spinner
                // covers it.
                webview.setVisibility(View.INVISIBLE);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // pdfUrl cannot be null here because onCreate already required it, so String.valueOf never
        // yields "null".
        webView.loadUrl(String.valueOf(this.pdfUrl));
    }
}
