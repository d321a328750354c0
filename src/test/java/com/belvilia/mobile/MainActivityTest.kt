/*
 * Checks MainActivity under Robolectric: the home page load and its progress bar, the error view
 * shown only for a failed main frame, the retry that reloads, NativePlayer.play starting the
 * player with the payload, and a player result reaching the page as a call to
 * window.onNativeProgress.
 */
package com.belvilia.mobile

import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, taken through
     * creation to resume by setup().
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val web = main.findViewById<WebView>(R.id.webView)!!
    private fun shown(id: Int) = main.findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun launchLoadsHomePageWithProgressUntilItFinishes() {
        assertEquals(MainActivity.HOME_URL, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled && web.settings.domStorageEnabled)
        assertTrue(shown(R.id.progress))
        shadowOf(web).webViewClient.onPageFinished(web, MainActivity.HOME_URL)
        assertEquals(false, shown(R.id.progress))
    }

    @Test
    fun failedMainPageShowsErrorViewAndRetryReloads() {
        val client = shadowOf(web).webViewClient
        // A failed sub-resource must leave the page showing. Only the main-frame failure below
        // switches to the error view.
        client.onReceivedError(web, request(mainFrame = false), hostNotFound)
        assertEquals(false, shown(R.id.errorView))
        client.onReceivedError(web, request(mainFrame = true), hostNotFound)
        assertTrue(shown(R.id.errorView) && !shown(R.id.webView))
        main.findViewById<View>(R.id.errorRetry)!!.performClick()
        assertTrue(!shown(R.id.errorView) && shown(R.id.webView))
        // The retry click is the only reload in this test, so exactly one is counted.
        assertEquals(1, shadowOf(web).reloadInvocations)
    }

    @Test
    fun nativePlayerPlayStartsPlayerWithThePayload() {
        (shadowOf(web).getJavascriptInterface("NativePlayer") as MainActivity.NativePlayer).play("{\"items\":[]}")
        // Robolectric records the started intent instead of launching it, so the test reads the
        // target and extra back.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals("{\"items\":[]}", started.getStringExtra(PlayerActivity.EXTRA_PAYLOAD))
    }

    @Test
    fun playerResultReachesThePage() {
        // The item resumes at 5000 ms. Once the engine is seekable, its time event moves playback
        // to the resume point, so the report reads 5000 rather than 1. The length stays 0 because
        // none is set.
        val opened = openPlayer("""{"items":[{"url":"http://localhost/a.mp4","streamId":"a","resumeMs":5000}]}""", main)
        opened.player.engine.run { setSeekable(true); setTime(1) }
        idle()
        // Back closes the player through finish(), which sets the result that deliverResult hands
        // to MainActivity.
        opened.player.onBackPressed()
        assertEquals("""window.onNativeProgress({"items":[{"streamId":"a","positionMs":5000,"durationMs":0,"completed":false}]})""",
            opened.deliverResult())
    }

    /**
     * Only the error code and description are given, since the client here decides by the
     * request's frame alone.
     */
    private val hostNotFound = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "host not found"
    }

    /**
     * Only isForMainFrame varies between the two requests the error test sends.
     */
    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(MainActivity.HOME_URL)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
