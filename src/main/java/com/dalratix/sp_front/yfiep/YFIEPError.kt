package com.dalratix.sp_front.yfiep

/**
 * Failure kinds of a file transfer, delivered to completion callbacks; success is reported as null
 * instead.
 */
sealed class YFIEPError : Exception() {
    object Cancel : YFIEPError()
    object CommunicationError : YFIEPError()
    object CommunicationTimeoutError : YFIEPError()
    object DuplicatedTransfor : YFIEPError()
    object FileOperationError : YFIEPError()
    object InvalidParamError : YFIEPError()
}
