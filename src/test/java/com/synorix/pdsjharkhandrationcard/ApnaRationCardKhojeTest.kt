/*
 * Checks apna_ration_card_khoje under Robolectric, whose WebView fetches nothing, so the tests
 * call the installed WebViewClient's callbacks directly and read the shadow's record of loaded
 * URLs and back calls. JUnit builds a new test instance for each test, so each test gets a freshly
 * set-up activity.
 */
package com.synorix.pdsjharkhandrationcard

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApnaRationCardKhojeTest {
    private val activity = Robolectric.buildActivity(apna_ration_card_khoje::class.java).setup().get()
    private val webView = activity.findViewById<WebView>(R.id.apna_ration_card_khoje_webview)!!

    @Test
    fun loadsTheSeccSearchPageAndItsLinksShowingProgressFromStartToFinish() {
        val page = "https://aahar.jharkhand.gov.in/secc_cardholders/SecccardhloderSearch"
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        val progress = activity.findViewById<ProgressBar>(R.id.apna_ration_card_khoje_progress_Bar)!!
        // Finish comes first, so the bar must be hidden even when no start was seen.
        client.onPageFinished(webView, page)
        assertEquals(View.GONE, progress.visibility)
        client.onPageStarted(webView, page, null)
        assertEquals(View.VISIBLE, progress.visibility)
        client.onPageFinished(webView, page)
        assertEquals(View.GONE, progress.visibility)

        // A true result means the client took the link itself and loaded it into this same
        // WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://aahar.jharkhand.gov.in/"))
        assertEquals("https://aahar.jharkhand.gov.in/", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun backGoesBackInThePageHistoryThenCloses() {
        // Two entries leave one page to go back to, so the first back press steps back rather than
        // closing.
        shadowOf(webView).pushEntryToHistory(shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).pushEntryToHistory("https://aahar.jharkhand.gov.in/")
        activity.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
