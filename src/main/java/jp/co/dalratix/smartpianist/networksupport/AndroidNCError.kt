package jp.co.dalratix.smartpianist.networksupport

/**
 * Sealed set of singleton errors, so a when over AndroidNCError can be exhaustive.
 */
sealed class AndroidNCError : Exception() {
    object notConnectedToInternet : AndroidNCError()
    object connectionTimedOut : AndroidNCError()
    object notFound : AndroidNCError()
    object wrongType : AndroidNCError()
    object failedSaveFile : AndroidNCError()

    /** The error itself, as the callers hand it on. */
    val error: AndroidNCError get() = this
}
