/*
 * Two singleton exception cases, for failing to open and failing to read an audio file.
 */
package com.dalratix.kotlinutilitylib

sealed class StereoPCMReaderError : Exception() {
    object FailedToOpenAudioFile : StereoPCMReaderError()
    object FailedToReadAudioFile : StereoPCMReaderError()
}
