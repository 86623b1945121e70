/*
 * Maps numeric result codes onto a closed set of error objects that can be thrown as exceptions.
 */
package com.dalratix.kotlinsmfutilitylib

sealed class KotlinSMFUtilityError : Exception() {
    /**
     * FailedToFileRead, FailedToFileWrite and FailedToConvertSMFData are never returned by
     * fromCode.
     */
    object FailedToFileRead : KotlinSMFUtilityError()

    object FailedToFileWrite : KotlinSMFUtilityError()

    object FailedToSMFAnalysis : KotlinSMFUtilityError()

    object InvalidSMFFormat : KotlinSMFUtilityError()

    object IncompatibleSMFFormat : KotlinSMFUtilityError()

    object FailedToConvertSMFData : KotlinSMFUtilityError()

    object Unexpected : KotlinSMFUtilityError()

    companion object {
        /**
         * Codes 1 to 3 all map to Unexpected; 0 and any code above 6 throw AssertionError instead
         * of returning.
         */
        fun fromCode(code: UInt): KotlinSMFUtilityError {
            return when (code.toLong()) {
                0L -> {
                    // Unreachable
                    throw AssertionError()
                }

                1L,
                2L,
                3L -> Unexpected

                4L -> FailedToSMFAnalysis

                5L -> InvalidSMFFormat

                6L -> IncompatibleSMFFormat

                else -> {
                    throw AssertionError()
                }
            }
        }
    }
}
