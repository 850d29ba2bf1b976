/*
 * Exposes one public integer constant, _all, fixed at zero.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext;

public class BR {
  public static final int _all = 0;
}
