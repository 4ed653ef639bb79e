/*
 * Reuses apna_ration_card_khoje's web screen with pageUrl set to a search path on the portal.
 */
package com.synorix.pdsjharkhandrationcard

class ration_card_vivran : apna_ration_card_khoje() {
    override val pageUrl = "https://aahar.jharkhand.gov.in/secc_cardholders/searchRation"
}
