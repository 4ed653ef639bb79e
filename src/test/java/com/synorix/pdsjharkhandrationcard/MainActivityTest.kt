/*
 * Drives MainActivity under Robolectric and checks several behaviours: the title, the share menu,
 * the ad banner and the button labels, and that each button starts its screen, which then loads
 * its page. It also checks how the interstitial ad delays a screen, the share chooser and the exit
 * dialog. The screens table ties each button id to its activity class and expected first URL, and
 * its order must match the labels checked in mainScreenOpens. The stubbed interstitial closes only
 * when the main looper runs, so calls to idle() decide when a screen held back by an ad starts.
 */
package com.synorix.pdsjharkhandrationcard

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with a newly set-up activity
     * and its own ad state.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun button(id: Int) = activity.findViewById<Button>(id)!!

    @Test
    fun mainScreenOpens() {
        assertEquals("Jharkhand Ration Card", activity.supportActionBar!!.title)
        val menu = RoboMenu(activity)
        assertTrue(activity.onCreateOptionsMenu(menu))
        assertEquals("Share", menu.findItem(R.id.share).title)
        assertTrue(activity.findViewById<AdView>(R.id.adView)!!.isShown)
        assertEquals(
            listOf("Ration Card Vivran", "Apna Ration Card Khoje", "Online Avedan", "Avedan Sthiti", "Complaint", "Cardholder Transaction"),
            screens.map { button(it.first).text.toString() })
    }

    @Test
    fun eachButtonOpensItsScreenOnItsPage() {
        for ((id, screen, page) in screens) {
            button(id).performClick()
            // Lets any pending ad close run, so the click's activity has started before it is
            // read.
            idle()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            // Starts the screen from the captured intent to read the URL its WebView loaded first.
            val opened = Robolectric.buildActivity(screen, intent).setup().get()
            assertEquals(page, shadowOf(opened.findViewById<WebView>(R.id.apna_ration_card_khoje_webview)).lastLoadedUrl)
        }
    }

    @Test
    fun loadedAdOpensTheScreenWhenItClosesAndLoadsAgainElseTheScreenOpensAtOnce() {
        // Each round shows a loaded ad holding the screen back until the looper runs; the second
        // round passing means the ad was loaded again after it closed.
        repeat(2) {
            button(R.id.complaint_button).performClick()
            assertNull(shadowOf(activity).nextStartedActivity)
            idle()
            assertEquals(complaint::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }

        // Without idling, this click's ad close is still pending and the ad is no longer loaded,
        // so the next button opens its screen at once, ahead of the held one.
        button(R.id.complaint_button).performClick()
        button(R.id.avedan_sthiti_button).performClick()
        assertEquals(avedan_sthiti::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun shareOffersThePlayStoreMessageThroughAChooser() {
        shadowOf(activity).clickMenuItem(R.id.share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(" VBU Hazaribagh", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The chooser carries the actual send intent as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Ration Card of Jharkhand", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(
            "Jharkhand Ration Card\n\nDownload The App From Google Play Store\n\n" +
                "https://play.google.com/store/apps/details?id=com.synorix.pdsjharkhandrationcard",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun backAsksToExitNoStaysYesFinishes() {
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to exit?", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // The dialog is not cancelable, so only its buttons can dismiss it.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    companion object {
        private const val PORTAL = "https://aahar.jharkhand.gov.in/"

        private val screens = listOf(
            Triple(R.id.ration_card_vivran_button, ration_card_vivran::class.java, PORTAL + "secc_cardholders/searchRation"),
            Triple(R.id.ration_card_khoje_button, apna_ration_card_khoje::class.java, PORTAL + "secc_cardholders/SecccardhloderSearch"),
            Triple(R.id.online_avedan_button, online_avedan::class.java, PORTAL),
            Triple(R.id.avedan_sthiti_button, avedan_sthiti::class.java, PORTAL),
            Triple(R.id.complaint_button, complaint::class.java, "https://pgms.dfcajharkhand.in/"),
            Triple(R.id.cardholder_transaction_button, cardholder_transaction::class.java, PORTAL))
    }
}
