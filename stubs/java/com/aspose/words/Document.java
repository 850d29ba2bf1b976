// Stand-in for Aspose.Words (com.aspose.words, not served): loads a Word document (.docx or .doc,
// told apart by content, not by name) or a plain text file through Apache POI, and saves its text.
package com.aspose.words;

import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Document {

    private final String text;

    public Document(String fileName) throws Exception {
        text = read(fileName);
    }

    private static String read(String fileName) throws Exception {
        if (Files.size(Paths.get(fileName)) == 0) {
            return "";
        }
        try (InputStream in = FileMagic.prepareToCheckMagic(new FileInputStream(fileName))) {
            FileMagic magic = FileMagic.valueOf(in);
            if (magic == FileMagic.OOXML) {
                try (XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(in))) {
                    return extractor.getText();
                }
            } else if (magic == FileMagic.OLE2) {
                try (WordExtractor extractor = new WordExtractor(in)) {
                    return extractor.getText();
                }
            } else {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }

    public SaveOutputParameters save(String fileName, int saveFormat) throws Exception {
        // Any format other than TEXT throws here, unlike Aspose.Words, which also saves formats
        // such as DOCX and PDF.
        if (saveFormat != SaveFormat.TEXT) {
            throw new IllegalArgumentException("Only SaveFormat.TEXT is supported");
        }
        Files.write(Paths.get(fileName), text.getBytes(StandardCharsets.UTF_8));
        return new SaveOutputParameters("text/plain");
    }
}
