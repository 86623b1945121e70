/*
 * Defines a closed set of singleton exception cases, none carrying a message or data, so a `when`
 * over them can be exhaustive.
 */
package com.dalratix.kotlinaccellib

sealed class ChordAndKeyCorrectorError: Exception() {
    object resourceNotFournd : ChordAndKeyCorrectorError()
    object invalidFeature : ChordAndKeyCorrectorError()
    object candidateNotFound : ChordAndKeyCorrectorError()
    object noCallback : ChordAndKeyCorrectorError()
    object notSetModel: ChordAndKeyCorrectorError()
    object otherError: ChordAndKeyCorrectorError()
}
