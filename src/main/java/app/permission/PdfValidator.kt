package app.permission

import android.net.Uri

/** Tells whether a PDF file can be opened (it is no PDF, or it asks for a password, otherwise). */
interface PdfValidator {
    fun isValid(url: Uri): Boolean
}
