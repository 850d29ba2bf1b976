/*
 * Declares an empty public class with no members of its own.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext;

public class DataBindingTriggerClass {
}
