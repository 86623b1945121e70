/*
 * Lists the singleton error cases that score analysis throws, including those mapped from native
 * result codes.
 */
package com.dalratix.kotlinpaalib

sealed class KotlinPAAError : Exception() {
    object Other : KotlinPAAError()
    object FailedToAnalyze : KotlinPAAError()
    object InvalidSMFFormat : KotlinPAAError()
    object IncompatibleSMFFormat : KotlinPAAError()
    object FailedToFileOpen : KotlinPAAError()
}
