/*
 * Error type for SMF parsing, with one detail-free case.
 */
package com.dalratix.kotlinmidiparserlib.smf

sealed class SMFParseError: Exception() {
    object FailedToParse: SMFParseError()
}
