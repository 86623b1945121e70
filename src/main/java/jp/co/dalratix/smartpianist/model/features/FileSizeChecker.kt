/*
 * Returns the byte length of a file resolved through a FileManagerProtocol, by default
 * FileManager.instance.
 */
package jp.co.dalratix.smartpianist.model.features

import java.io.File

import jp.co.dalratix.smartpianist.model.managers.managerealmdb.FileManagerProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

class FileSizeChecker(
    val fileManager: FileManagerProtocol = FileManager.instance
) : FileSizeChecking {

    override fun fileSize(filePath: String): Long {
        // The cast throws ClassCastException if getFile returns anything but a File; File.length
        // gives 0 for a missing file.
        val file = fileManager.getFile(filePath) as File
        return file.length()
    }
}
