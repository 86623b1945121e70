/*
 * Error type for failed extraction, carrying a numeric code, here 1.
 */
package com.dalratix.sp_front.osutility

sealed class UnzipError(val rawValue: Long) : Exception() {

    object CouldNotUnzip : UnzipError(1)
}
