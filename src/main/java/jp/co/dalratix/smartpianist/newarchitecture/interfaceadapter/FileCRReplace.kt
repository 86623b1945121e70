/*
 * Contract for rewriting the line endings of the file at a path, in place.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

interface FileCRReplace {
    fun convertLineEndings(path: String)
}
