// Stand-in for the barteksc pdf viewer's file source (the library is not served): the PDF file to show.
package com.github.barteksc.pdfviewer.source;

import java.io.File;

public class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }
}
