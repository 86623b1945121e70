/*
 * Declares one query returning the size of the file at a path as a Long.
 */
package jp.co.dalratix.smartpianist.model.features

interface FileSizeChecking {
    fun fileSize(filePath: String): Long
}
