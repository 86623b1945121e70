/*
 * Rewrites a text file so that Windows CRLF line endings become LF. It reads the file with the
 * first encoding that works, replaces the endings, deletes the old file and writes the result as
 * UTF-8.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

import jp.co.dalratix.smartpianist.model.global.extensions.contentsOfFile
import jp.co.dalratix.smartpianist.model.global.extensions.replaceAllLiterals
import jp.co.dalratix.smartpianist.model.global.extensions.writeToFile
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.FileManagerProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.Encoding

class FileCRReplaceImpl(private val fileManager: FileManagerProtocol) : FileCRReplace {

    override fun convertLineEndings(path: String) {
        // Use the first encoding that decodes the file
        val fileContent = listOf(Encoding.utf8, Encoding.shiftJIS, Encoding.isoLatin1).firstNotNullOfOrNull {
            try {
                String.contentsOfFile(path, it)
            } catch (exception: Throwable) {
                null
            }
        }
        // This happens only when all three encodings fail, and the file is left untouched.
        if (fileContent == null) {
            throw FileCRReplaceError.failedToDecode
        }
        // For example, "a\r\nb\r\n" becomes "a\nb\n"; a lone \r stays as it is.
        val convertedContent = fileContent.replaceAllLiterals("\r\n", "\n")
        if (fileManager.exists(path)) {
            fileManager.removeItem(path)
        }
        // The file is written as UTF-8 whatever encoding was read, so Shift JIS input changes
        // encoding.
        convertedContent.writeToFile(path, true, Encoding.utf8)
    }

}
