/*
 * Error type for failed file creation, with only an unknown case.
 */
package com.dalratix.sp_front.osutility

sealed class FileCreateError : Exception() {
    object Unknown : FileCreateError()

    companion object;
}
