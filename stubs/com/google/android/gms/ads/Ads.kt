// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here. It serves blank ads:
// only the members the app calls, enough for the app's code to run both of its branches.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

object MobileAds {
    fun initialize(context: Context, appId: String) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(request: AdRequest) {}
}

open class AdListener {
    open fun onAdClosed() {}
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false
        private set

    /**
     * Marks the ad loaded at once and fetches nothing, whereas the real InterstitialAd loads
     * asynchronously over the network.
     */
    fun loadAd(request: AdRequest) {
        isLoaded = true
    }

    // The blank ad closes once the main looper runs, telling the listener set at that moment.
    fun show() {
        isLoaded = false
        Handler(Looper.getMainLooper()).post { adListener?.onAdClosed() }
    }
}
