// Stand-in for the barteksc pdf viewer's page fit policy (the library is not served).
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT
}
