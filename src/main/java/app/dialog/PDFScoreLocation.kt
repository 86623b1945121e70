/*
 * Pairs a PdfLocation, aliased on import, with a nullable path string.
 */
package app.dialog

import app.dialog.PdfLocation as PDFFileLocation

data class PDFScoreLocation(
    val pdfFileLocation: PDFFileLocation,
    val jsonFilePath: String?
)
