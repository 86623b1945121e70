/*
 * Errors from line-ending conversion; failedToDecode means no tried encoding could read the file.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

sealed class FileCRReplaceError() : Exception() {
    object failedToDecode : FileCRReplaceError()
}
