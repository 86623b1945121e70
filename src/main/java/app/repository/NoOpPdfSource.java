/*
 * Implements PdfSource with an empty body, adding no members of its own.
 */
package app.repository;

import app.resource.PdfSource;

public final class NoOpPdfSource implements PdfSource {
}
