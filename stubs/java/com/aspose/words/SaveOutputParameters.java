// Stand-in for Aspose.Words (com.aspose.words, not served): what Document.save reports.
package com.aspose.words;

public class SaveOutputParameters {

    private final String contentType;

    SaveOutputParameters(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
