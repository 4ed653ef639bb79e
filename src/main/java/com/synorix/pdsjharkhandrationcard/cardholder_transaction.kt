/*
 * The same web screen as apna_ration_card_khoje, with pageUrl set to the portal root.
 */
package com.synorix.pdsjharkhandrationcard

class cardholder_transaction : apna_ration_card_khoje() {
    override val pageUrl = "https://aahar.jharkhand.gov.in/"
}
