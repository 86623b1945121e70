/*
 * Pairs a parsed PDFVersion with a URL string, with data-class equality.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

data class PDFVersionAndUrl(
    val version: PDFVersion,
    val url: String
)
