package com.dalratix.sp_front.yfup

/**
 * Failure kinds of a firmware update, passed to the update completion callback; null means
 * success.
 */
sealed class YFUPError : Exception() {
    object Cancel : YFUPError()
    object CommunicationError : YFUPError()
    object CommunicationTimeoutError : YFUPError()
    object DuplicatedTransfor : YFUPError()
    object FileOperationError : YFUPError()
    object InvalidParamError : YFUPError()
}
