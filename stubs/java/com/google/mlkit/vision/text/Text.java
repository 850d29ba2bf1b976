// Stand-in for ML Kit text recognition (com.google.mlkit.vision.text): the recognized text.
package com.google.mlkit.vision.text;

public class Text {

    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
