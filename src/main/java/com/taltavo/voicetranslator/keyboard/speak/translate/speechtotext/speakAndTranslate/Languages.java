package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.speakAndTranslate;

/**
 * One entry of the raw languages file, filled by Gson.
 */
public class Languages {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
