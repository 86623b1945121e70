/*
 * Errors raised by KotlinMaha; DuringAnalysis signals an analysis already in progress.
 */
package com.dalratix.kotlinmahalib

sealed class KotlinMahaError: Exception() {
    object DuringAnalysis: KotlinMahaError()
}
