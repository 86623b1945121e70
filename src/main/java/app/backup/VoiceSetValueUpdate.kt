/*
 * Five operations each take a value plus two flags and return a Completable. The update-prefixed
 * defaults forward to them unchanged, so an implementation writes only the short-named five, and
 * callers may use either name.
 */
package app.backup

import app.state.KeyboardPart
import io.reactivex.Completable

/** Applies one value of a voice set to the state (and the instrument). */
interface VoiceSetValueUpdate {
    fun volume(part: KeyboardPart, value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable

    /**
     * Reverb type and brightness take no part, unlike volume, octave and reverb depth.
     */
    fun reverbType(reverbTypeIndex: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable

    fun octave(part: KeyboardPart, value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable

    fun reverbDepth(part: KeyboardPart, value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable

    fun brightness(value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable

    // The same updates under the names the voice set initializers call them by
    fun updateVolume(part: KeyboardPart, value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable = volume(part, value, updateByVoiceSetValue, useGivenValue)

    /**
     * Each forwarder passes its arguments in the same order, so overriding the short-named method
     * changes what both names do.
     */
    fun updateReverbType(reverbTypeIndex: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable = reverbType(reverbTypeIndex, updateByVoiceSetValue, useGivenValue)

    fun updatePartOctave(part: KeyboardPart, value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable = octave(part, value, updateByVoiceSetValue, useGivenValue)

    fun updateReverbDepth(part: KeyboardPart, value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable = reverbDepth(part, value, updateByVoiceSetValue, useGivenValue)

    fun updateBrightness(value: Long, updateByVoiceSetValue: Boolean, useGivenValue: Boolean): Completable = brightness(value, updateByVoiceSetValue, useGivenValue)
}
