/*
 * Errors delivered through the analyzer's Observable, each a singleton object, so callers can
 * match them by identity.
 */
package com.dalratix.kotlinmahalib.rxmusicstructureanalyzer

sealed class RxMusicStructureAnalyzerError : Exception() {
    object FailedToReadAudioFile : RxMusicStructureAnalyzerError()
    object DuringMusicStructureAnalyzer : RxMusicStructureAnalyzerError()
    object FailedToStartMusicStructureAnalysis : RxMusicStructureAnalyzerError()
}
