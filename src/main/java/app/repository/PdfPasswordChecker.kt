/*
 * Reports whether a PDF file is password protected by trying to open it without a password;
 * unreadable files raise InvalidPDF.
 */
package app.repository

import android.net.Uri
import com.tom_roush.pdfbox.pdmodel.PDDocument as PdfDocumentLoader
import app.permission.PdfValidator
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import com.dalratix.sp_front.core.error.CoreError
import java.io.File

class PdfPasswordChecker : PdfValidator {
    override fun isValid(url: Uri): Boolean {
        // The path is read outside the try, so a URI without a path throws here instead of
        // becoming InvalidPDF.
        val file = File(url.path!!)
        return try {
            PdfDocumentLoader.load(file).close()
            // パスワード無なのでfalse
            false
        } catch (it: InvalidPasswordException) {
            // パスワード有なのでtrue
            true
        } catch (t: Throwable) {
            // 不正なPDFなのでエラー
            throw CoreError.InvalidPDF
        }
    }
}
