/*
 * Shows one web page in a WebView with a progress indicator and browser-style Back navigation.
 * onCreate loads pageUrl, configures the view's settings and then installs the final client.
 * Because the class and pageUrl are open, a subclass can reuse the whole screen for a different
 * page. MyWebViewClient keeps every link inside this WebView and shows a toast on load errors. The
 * anonymous subclass adds progress-bar toggling on page start and finish. Back steps through the
 * WebView history and finishes the activity only when no history remains.
 */
package com.synorix.pdsjharkhandrationcard

import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import kotlinx.android.synthetic.main.activity_apna_ration_card_khoje.*

open class apna_ration_card_khoje : AppCompatActivity() {

    // The portal page this screen shows; each other portal screen overrides it with its own page.
    open val pageUrl = "https://aahar.jharkhand.gov.in/secc_cardholders/SecccardhloderSearch"

    var  progressBar : ProgressBar ? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apna_ration_card_khoje)

        progressBar = findViewById(R.id.apna_ration_card_khoje_progress_Bar)

        apna_ration_card_khoje_webview.webViewClient = MyWebViewClient(this)
        // pageUrl is read after construction, so a subclass's overriding value is the one that is
        // loaded here.
        apna_ration_card_khoje_webview.loadUrl(pageUrl)



        // Turns on JavaScript, DOM storage, a wide viewport with overview mode, and zoom controls,
        // so pages laid out for desktop screens fit the display and can be zoomed.
        val ws : WebSettings = apna_ration_card_khoje_webview.settings
        ws.javaScriptEnabled = true
        ws.setAppCacheEnabled(true)
        ws.cacheMode = WebSettings.LOAD_DEFAULT
        ws.setAppCachePath(this.cacheDir.path)
        ws.setSupportZoom(true)
        ws.builtInZoomControls = true
        ws.displayZoomControls = true
        ws.blockNetworkImage = false
        ws.loadsImagesAutomatically = true
        ws.useWideViewPort = true
        ws.loadWithOverviewMode = true
        ws.setPluginState(WebSettings.PluginState.ON)
        ws.javaScriptCanOpenWindowsAutomatically = true
        ws.domStorageEnabled = true
        ws.setSupportMultipleWindows(true)
        ws.loadWithOverviewMode = true
        ws.allowContentAccess = true
        ws.setGeolocationEnabled(true)
        ws.allowFileAccess = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ws.safeBrowsingEnabled = true  // api 26
        }


        // Assigning webViewClient replaces the client set earlier, so this object extends it to keep
        // its link handling and error toast, and shows the progress bar from each page start until
        // that page finishes.
        apna_ration_card_khoje_webview.webViewClient = object : MyWebViewClient(this@apna_ration_card_khoje){

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

                // Uses the layout's synthetic view rather than the progressBar field; both resolve
                // the same view id.
                apna_ration_card_khoje_progress_Bar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {

                apna_ration_card_khoje_progress_Bar.visibility = View.GONE
            }

        }
    }

    // Example: after following two links, the first two Back presses move back through the WebView
    // history. The third finishes this activity and returns to the screen that started it.
    override fun onBackPressed() {

        if (apna_ration_card_khoje_webview.canGoBack()){
            apna_ration_card_khoje_webview.goBack()
        }
        else{
            finish()
        }

    }

    // Open so that onCreate can extend it. The activity is kept only as the Context for the error
    // toast.
    open class MyWebViewClient(private val activity: Activity): WebViewClient(){


        /**
         * The platform calls this overload from API 24 and the String overload below on older
         * versions. Both load the URL in this same view and return true, so no link is handed to
         * an outside browser.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

            val url : String = request?.url.toString()
            view?.loadUrl(url)
            return true
        }

        override fun shouldOverrideUrlLoading(webView: WebView, url: String) : Boolean{
            webView.loadUrl(url)
            return true
        }

        /**
         * This callback can fire for any resource the page requests, not only the main document,
         * so a single failing subresource also raises the toast.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            Toast.makeText(activity,"Got Error! $error", Toast.LENGTH_SHORT).show()
        }

    }


}
