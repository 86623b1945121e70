/*
 * Maps native connection result codes to errors. Code 0 means success and returns null, codes -1
 * to -4 become Failed, and -5 becomes Rejected.
 */
package com.dalratix.sp_front.yamahartp

import app.util.Preconditions

sealed class YamahaRTPMIDIConnectionError: Exception() {
    object Failed: YamahaRTPMIDIConnectionError()
    object Rejected: YamahaRTPMIDIConnectionError()

    companion object {
        fun fromCode(int: Long): YamahaRTPMIDIConnectionError? =
            when (int) {
                0L -> null
                -1L -> Failed
                -2L -> Failed
                -3L -> Failed
                -4L -> Failed
                -5L -> Rejected
                else -> {
                    // Any unknown code trips the assertion, then falls back to Failed.
                    Preconditions.assertTrue(false)
                    Failed
                }
            }
    }
}
