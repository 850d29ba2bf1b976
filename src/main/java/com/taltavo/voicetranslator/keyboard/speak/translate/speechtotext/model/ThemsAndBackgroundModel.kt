/*
 * Pairs a resource id or JSON string with selection and ad flags.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model

data class ThemsAndBackgroundModel (var file: Int?,var jsonString: String?){
    var isSelected: Boolean? = false
    var isAd: Boolean? = false
}
