/*
 * Declares file-system operations addressed by string paths; implementors supply all behaviour,
 * and this interface fixes only the signatures.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import java.io.File

interface FileManagerProtocol {
    fun exists2(path: String): Boolean
    fun listFiles2(path: String): List<String>
    fun copyFile(from: String, to: String)
    fun createDirectory(path: String, bool: Boolean): Boolean
    fun isDirectory(path: String): Boolean
    fun renameFile(from: String, to: String)
    /**
     * The result is nullable, so callers must handle null apart from an empty list.
     */
    fun readLines(path: String) : List<String>?
    fun getFile(path: String): File?
    fun exists(path: String): Boolean
    fun listFiles(path: String): List<String>
    fun removeItem(path: String): Boolean
}
