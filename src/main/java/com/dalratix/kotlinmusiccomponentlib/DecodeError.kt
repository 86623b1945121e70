/*
 * Decode failure type; InvalidValue is one shared object, so every throw reuses a single instance.
 */
package com.dalratix.kotlinmusiccomponentlib

sealed class DecodeError : Exception() {
    object InvalidValue : DecodeError()
}
