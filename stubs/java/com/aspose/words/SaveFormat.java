// Stand-in for Aspose.Words (com.aspose.words, not served): the save format the app uses.
package com.aspose.words;

public final class SaveFormat {

    public static final int TEXT = 70;

    private SaveFormat() {
    }
}
