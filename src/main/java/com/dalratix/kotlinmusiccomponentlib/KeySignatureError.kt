/*
 * Singleton exceptions thrown by the KeySignature factories, one per direction and bound; callers
 * can match them exhaustively.
 */
package com.dalratix.kotlinmusiccomponentlib

sealed class KeySignatureError : Exception() {
    object NumberOfSharpsExceeds14 : KeySignatureError()
    object NumberOfSharpsLessThan0 : KeySignatureError()

    object NumberOfFlatsExceeds14 : KeySignatureError()
    object NumberOfFlatsLessThan0 : KeySignatureError()
}
