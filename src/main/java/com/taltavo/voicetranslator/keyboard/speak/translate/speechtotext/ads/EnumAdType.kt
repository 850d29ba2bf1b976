package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads

/** Which native ad layout is filled: Small shows headline and button, Large also the body. */
enum class EnumAdType {
    Small, Large
}
