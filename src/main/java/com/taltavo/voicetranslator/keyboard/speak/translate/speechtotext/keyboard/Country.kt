/*
 * Holds one read-only country name and has no other state or behaviour.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.keyboard

class Country(val countryName: String)
