/*
 * Another apna_ration_card_khoje screen whose only change is pageUrl, again the portal root.
 */
package com.synorix.pdsjharkhandrationcard

class online_avedan : apna_ration_card_khoje() {
    override val pageUrl = "https://aahar.jharkhand.gov.in/"
}
