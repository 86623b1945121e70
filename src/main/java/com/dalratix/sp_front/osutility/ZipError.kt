/*
 * Error type for failed archive creation, with a single case.
 */
package com.dalratix.sp_front.osutility

sealed class ZipError : Exception() {

    object CouldNotZip : ZipError()
}
