/*
 * Reuses apna_ration_card_khoje's web screen and changes only pageUrl, here the portal root.
 */
package com.synorix.pdsjharkhandrationcard

class avedan_sthiti : apna_ration_card_khoje() {
    override val pageUrl = "https://aahar.jharkhand.gov.in/"
}
