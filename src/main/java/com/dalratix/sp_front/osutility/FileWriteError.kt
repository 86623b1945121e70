/*
 * Error type for failed file writes: existing file, no storage, or unknown.
 */
package com.dalratix.sp_front.osutility

sealed class FileWriteError : Exception() {
    companion object;

    object FileExists : FileWriteError()
    object LackOfStorage : FileWriteError()
    object Unknown : FileWriteError()
}
