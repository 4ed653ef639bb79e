/*
 * Shows the home screen: six buttons that each open another screen, a banner ad, a share action in
 * the options menu and an exit prompt on Back. onCreate starts the Mobile Ads SDK, loads the
 * banner, and creates one interstitial that all six click handlers share. When a button is tapped,
 * the handler shows the interstitial if it has loaded; otherwise it starts the target screen at
 * once. In both cases the handler then installs an AdListener whose onAdClosed reloads the ad and
 * starts that same screen. There is one interstitial and one listener slot, so the latest tap
 * decides where closing an ad leads.
 */
package com.synorix.pdsjharkhandrationcard

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {

    // Set in onCreate and dereferenced with !! by every click handler, so those handlers depend on
    // onCreate having run. Once shown, it reports isLoaded false until loadAd completes again,
    // which is why each onAdClosed reloads it.
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Runs before the banner and interstitial requests below, so the SDK is started before any
        // ad is asked for.
        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX")

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        // The first interstitial load starts here. A tap that comes before the load completes
        // finds isLoaded false and goes straight to its screen.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        mInterstitialAd!!.loadAd(AdRequest.Builder().build())

        ration_card_vivran_button.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {

                // Example: on the first tap after launch, while the ad is still loading, isLoaded
                // is false and the else branch opens ration_card_vivran. The listener assigned
                // below only matters for a later ad close.
                if (mInterstitialAd!!.isLoaded){

                    mInterstitialAd!!.show()
                }
                else{
                    val intent = Intent(this@MainActivity,ration_card_vivran::class.java)
                    startActivity(intent)
                }
                // Assigned on every tap, after show(). This still catches the close, because
                // onAdClosed fires later. It replaces any listener an earlier tap left, so it also
                // decides the destination for ads opened from other buttons until the next tap.
                mInterstitialAd!!.adListener = object : AdListener(){
                    override fun onAdClosed() {
                        // Reloading before navigating lets the next tap on any button show a fresh
                        // ad. The new screen starts only once the ad is dismissed.
                        mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                        val intent = Intent(this@MainActivity,ration_card_vivran::class.java)
                        startActivity(intent)
                    }

                }
            }

        })

        // Same show-or-open pattern as the first button, ending on apna_ration_card_khoje either
        // directly or after the ad closes.
        ration_card_khoje_button.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if (mInterstitialAd!!.isLoaded){

                    mInterstitialAd!!.show()
                }
                else{
                    val intent = Intent(this@MainActivity,apna_ration_card_khoje::class.java)
                    startActivity(intent)
                }
                mInterstitialAd!!.adListener = object : AdListener(){
                    override fun onAdClosed() {
                        mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                        val intent = Intent(this@MainActivity,apna_ration_card_khoje::class.java)
                        startActivity(intent)
                    }

                }

            }
        })

        // Same pattern again, leading to online_avedan.
        online_avedan_button.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {

                if (mInterstitialAd!!.isLoaded){

                    mInterstitialAd!!.show()
                }
                else{

                    val intent = Intent(this@MainActivity,online_avedan::class.java)
                    startActivity(intent)
                }
                mInterstitialAd!!.adListener = object : AdListener(){
                    override fun onAdClosed() {
                        mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                        val intent = Intent(this@MainActivity,online_avedan::class.java)
                        startActivity(intent)
                    }

                }


            }
        })

        // Same pattern, leading to avedan_sthiti.
        avedan_sthiti_button.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {

                if (mInterstitialAd!!.isLoaded){

                    mInterstitialAd!!.show()
                }
                else{
                    val intent = Intent(this@MainActivity,avedan_sthiti::class.java)
                    startActivity(intent)
                }
                mInterstitialAd!!.adListener = object : AdListener(){
                    override fun onAdClosed() {
                        mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                        val intent = Intent(this@MainActivity,avedan_sthiti::class.java)
                        startActivity(intent)
                    }

                }

            }
        })

        // Same pattern, leading to complaint.
        complaint_button.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {

                if (mInterstitialAd!!.isLoaded){

                    mInterstitialAd!!.show()
                }
                else{
                    val intent = Intent(this@MainActivity,complaint::class.java)
                    startActivity(intent)
                }
                mInterstitialAd!!.adListener = object : AdListener(){
                    override fun onAdClosed() {
                        mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                        val intent = Intent(this@MainActivity,complaint::class.java)
                        startActivity(intent)
                    }

                }


            }
        })

        // Same pattern, leading to cardholder_transaction; it is the last handler registered in
        // onCreate.
        cardholder_transaction_button.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {

                if (mInterstitialAd!!.isLoaded){

                    mInterstitialAd!!.show()
                }
                else{
                    val intent = Intent(this@MainActivity,cardholder_transaction::class.java)
                    startActivity(intent)
                }
                mInterstitialAd!!.adListener = object : AdListener(){
                    override fun onAdClosed() {
                        mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                        val intent = Intent (this@MainActivity,cardholder_transaction::class.java)
                        startActivity(intent)
                    }

                }

            }
        })


    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Returning true makes the inflated menu show; the only item acted on is handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the share item is handled here. Every other item is passed to the superclass, and
        // its result is returned.
        return if (item.itemId == R.id.share){

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val shareBody = "Download the App From Google Play Store"
            val shareSub = "Ration Card of Jharkhand"
            intent.putExtra(Intent.EXTRA_SUBJECT,shareSub)
            intent.putExtra(Intent.EXTRA_TEXT,shareBody)
            val shareMessage = "Jharkhand Ration Card\n\nDownload The App From Google Play Store\n\nhttps://play.google.com/store/apps/details?id=com.synorix.pdsjharkhandrationcard"
            // This second EXTRA_TEXT uses the same key as shareBody and replaces it, so the
            // receiving app gets shareMessage as the text.
            intent.putExtra(Intent.EXTRA_TEXT,shareMessage)
            // Wrapping the intent in a chooser makes the user pick the target app on every share
            // instead of using a saved default.
            startActivity(Intent.createChooser(intent," VBU Hazaribagh"))
            true
        }
        else{
            super.onOptionsItemSelected(item)
        }

    }

    // Overrides the default Back handling, so Back on this screen always asks before closing.
    override fun onBackPressed() {

        val alert = AlertDialog.Builder(this@MainActivity)
        alert.setTitle(R.string.app_name)
        alert.setIcon(R.mipmap.ic_launcher)
        // setCancelable(false) keeps the dialog open when the user taps outside it or presses Back
        // again. Only Yes or No dismisses it.
        alert.setMessage("Do you want to exit?")
            .setCancelable(false)
            .setPositiveButton("Yes",object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Finishing this activity leaves the app only when no other activity of the
                    // task lies beneath it.
                    this@MainActivity.finish()
                }

            })
            .setNegativeButton("No", DialogInterface.OnClickListener { dialog, which ->  dialog!!.cancel()})
        alert.create().show()

    }

}
