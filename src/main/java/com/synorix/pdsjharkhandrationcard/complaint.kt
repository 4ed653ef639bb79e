/*
 * Reuses apna_ration_card_khoje's web screen but points pageUrl at a different host than its
 * sibling screens.
 */
package com.synorix.pdsjharkhandrationcard

class complaint : apna_ration_card_khoje() {
    override val pageUrl = "https://pgms.dfcajharkhand.in/"
}
