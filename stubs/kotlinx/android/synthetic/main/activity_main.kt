// Stand-in for Kotlin Android Extensions' synthetic views of activity_main, whose compiler plugin
// runs on no Kotlin compiler that builds here: each view the app uses, found by its id.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.Button
import com.google.android.gms.ads.AdView
import com.synorix.pdsjharkhandrationcard.R

/**
 * Each getter calls findViewById on every access, where the plugin's synthetic properties cache
 * found views per activity.
 */
val Activity.adView get() = findViewById<AdView>(R.id.adView)!!
val Activity.ration_card_vivran_button get() = findViewById<Button>(R.id.ration_card_vivran_button)!!
val Activity.ration_card_khoje_button get() = findViewById<Button>(R.id.ration_card_khoje_button)!!
val Activity.online_avedan_button get() = findViewById<Button>(R.id.online_avedan_button)!!
val Activity.avedan_sthiti_button get() = findViewById<Button>(R.id.avedan_sthiti_button)!!
val Activity.complaint_button get() = findViewById<Button>(R.id.complaint_button)!!
val Activity.cardholder_transaction_button get() = findViewById<Button>(R.id.cardholder_transaction_button)!!
