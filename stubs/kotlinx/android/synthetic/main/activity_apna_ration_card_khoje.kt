// Stand-in for Kotlin Android Extensions' synthetic views of activity_apna_ration_card_khoje,
// whose compiler plugin runs on no Kotlin compiler that builds here: each view, found by its id.
package kotlinx.android.synthetic.main.activity_apna_ration_card_khoje

import android.app.Activity
import android.webkit.WebView
import android.widget.ProgressBar
import com.synorix.pdsjharkhandrationcard.R

/**
 * Looks the view up on every access, without the plugin's view cache.
 */
val Activity.apna_ration_card_khoje_webview get() = findViewById<WebView>(R.id.apna_ration_card_khoje_webview)!!
val Activity.apna_ration_card_khoje_progress_Bar get() = findViewById<ProgressBar>(R.id.apna_ration_card_khoje_progress_Bar)!!
