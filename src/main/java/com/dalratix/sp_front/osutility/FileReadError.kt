/*
 * Error type for failed file reads: missing file or anything else.
 */
package com.dalratix.sp_front.osutility

sealed class FileReadError : Exception() {
    companion object;

    object NoSuchFile : FileReadError()
    object Unknown : FileReadError()
}
