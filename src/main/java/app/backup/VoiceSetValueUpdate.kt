package app.backup

import app.state.KeyboardPart
import io.reactivex.Completable

/** Applies one value of a voice set to the state (and the instrument). */
interface VoiceSetValueUpdate {
    fun volume(part: KeyboardPart, value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable

    fun reverbType(reverbTypeIndex: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable

    fun octave(part: KeyboardPart, value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable

    fun reverbDepth(part: KeyboardPart, value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable

    fun brightness(value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable
}
