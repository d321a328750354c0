package com.belvilia.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belvilia.mobile.databinding.ActivityMainBinding

/**
 * Launcher: a WebView shell of the web app. The page opens the native player through the
 * `NativePlayer` JavaScript interface and gets the player's progress report back through
 * `window.onNativeProgress`.
 */
class MainActivity : Activity() {

    companion object {
        // The web app's home page. Nothing names the site, so it points at this machine.
        const val HOME_URL = "http://localhost:8080/"
        private const val REQUEST_PLAYER = 1
    }

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val web = binding.webView
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                binding.progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.progress.visibility = View.GONE
            }

            // Only a failed main page replaces the page with the error view; a failed image or
            // script leaves it as it is.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (!request.isForMainFrame) return
                web.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
            }
        }
        web.addJavascriptInterface(NativePlayer(), "NativePlayer")
        binding.errorRetry.setOnClickListener {
            binding.errorView.visibility = View.GONE
            web.visibility = View.VISIBLE
            web.reload()
        }
        web.loadUrl(HOME_URL)
    }

    inner class NativePlayer {
        // Called on the WebView's bridge thread, so the player is started on the UI thread.
        @JavascriptInterface
        fun play(payload: String) {
            runOnUiThread {
                val intent = Intent(this@MainActivity, PlayerActivity::class.java)
                    .putExtra(PlayerActivity.EXTRA_PAYLOAD, payload)
                startActivityForResult(intent, REQUEST_PLAYER)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val report = data?.getStringExtra(PlayerActivity.EXTRA_PROGRESS) ?: return
        if (requestCode == REQUEST_PLAYER) {
            binding.webView.evaluateJavascript("window.onNativeProgress($report)", null)
        }
    }

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
