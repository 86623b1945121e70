/*
 * Declares one method taking a MidiSongGuideLampTimingValue and returning a Completable.
 */
package jp.co.dalratix.smartpianistcore.usecase.song

import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.spec.MidiSongGuideLampTimingValue

interface MIDISongGuideLampTimingUC {
    fun changeMidiSongGuideLampTiming(value: MidiSongGuideLampTimingValue): Completable
}
