/*
 * Declares the instrument control surface as RxJava calls: Completable for writes, Single for one
 * read and Observable for ongoing changes. The members at the end are default methods that only
 * forward to abstract ones. An implementation therefore supplies only the abstract set, and every
 * alias follows whatever its target does.
 */
package jp.co.dalratix.smartpianistcore.protocols

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import jp.co.dalratix.smartpianistcore.SPCModeVersion
import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.Style
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleSectionStatus
import jp.co.dalratix.smartpianistcore.spec.InstrumentLanguageValue
import jp.co.dalratix.smartpianistcore.spec.MidiSongGuideLampTimingValue
import jp.co.dalratix.smartpianistcore.spec.MidiSongRecStartTypeValue
import jp.co.dalratix.smartpianistcore.spec.MidiSongRecStopTypeValue
import jp.co.dalratix.smartpianistcore.spec.SongControlValue
import jp.co.dalratix.smartpianistcore.spec.StyleControlValue

interface Instrument {

    fun observeRecording(): Observable<Boolean>

    fun setRecording(recording: Boolean): Completable

    fun setStylePlaying(playing: Boolean): Completable

    fun setSongPlaying(playing: Boolean): Completable

    fun setSongLoop(loop: Boolean): Completable

    fun observePlayback(): Observable<Boolean>

    fun getPlayback(): Single<Boolean>

    fun setTempo(tempo: Int): Completable

    fun getTempo(): Single<Int>

    fun setMetronomeOn(on: Boolean): Completable

    /**
     * Unlike most setters here, this returns nothing, so a caller gets no Completable to wait on
     * or to receive an error from.
     */
    fun applyStyle(style: Style)

    /**
     * The style is wrapped because RxJava 2 streams cannot emit null, so no current style arrives
     * as a wrapper whose value is null.
     */
    fun observeCurrentStyle(): Observable<NullableWrapper<Style>>

    fun getCurrentStyle(): Single<NullableWrapper<Style>>

    fun getLanguage(): Single<InstrumentLanguageValue>

    fun getModelVersion(): Single<SPCModeVersion>

    fun observeDemoMode(): Observable<Boolean>

    fun setAutoOff(on: Boolean): Completable

    /**
     * Also backs onSystemTempoChanged below, so a change here changes what that alias emits.
     */
    fun observeVolume(): Observable<Int>

    /**
     * Also backs resetSystemTempo below.
     */
    fun getVolume(): Single<Int>

    fun getPartTranspose(part: Part): Single<Int>

    fun getPartVolume(part: Part): Single<Int>

    fun getPartPan(part: Part): Single<Int>

    fun getPartReverb(part: Part): Single<Int>

    fun setSongRecStartType(type: MidiSongRecStartTypeValue): Completable

    fun setSongRecStopType(type: MidiSongRecStopTypeValue): Completable

    /**
     * Returns nothing, and setChordDetectionAreaSoundOnOff forwards here, so that alias returns
     * Unit as well.
     */
    fun setDemoMode(on: Boolean)

    fun setStyleControl(control: StyleControlValue): Completable

    fun setSongControl(control: SongControlValue): Completable

    fun setSongRecording(songRecording: Boolean): Completable

    fun getSongControl(): Single<SongControlValue>

    fun setGuideLampTiming(timing: MidiSongGuideLampTimingValue): Completable

    fun getStyleSectionStatus(): Single<StyleSectionStatus>

    fun getStyleSectionStatusNext(): Single<StyleSectionStatus>

    fun getAutoOff(): Single<Boolean>

    /**
     * Yields an Int rather than a Boolean, so callers compare the number themselves.
     */
    fun getPartOnOff(part: Part): Single<Int>

    fun setTransmitMidiClock(enabled: Boolean): Completable

    fun setSongRecPedalControl(enabled: Boolean): Completable

    /** Whether a pedal turns the pages of the score. */
    fun setPedalTurnScore(on: Boolean): Completable

    fun setStyleSyncStart(enabled: Boolean): Completable

    fun setSpcMode(enabled: Boolean): Completable

    // The names callers use for the calls above (the system tempo, the rhythm and the song and
    // style controls).
    fun onSystemTempoChanged(): Observable<Int> = observeVolume()
    /**
     * Returns whatever getVolume emits; it sends nothing to the instrument by itself.
     */
    fun resetSystemTempo(): Single<Int> = getVolume()
    fun sendSystemTempo2(tempo: Int): Completable = setTempo(tempo)
    /**
     * Being a getter, each read calls observeRecording again, which may hand back a new Observable
     * each time rather than one shared stream.
     */
    val onRhythmStart: Observable<Boolean> get() = observeRecording()
    /**
     * Forwards to setStylePlaying, so starting or stopping here follows the style playback setter.
     */
    fun rhythmStartStop(playing: Boolean): Completable = setStylePlaying(playing)
    fun setMetronomePlaying(on: Boolean): Completable = setMetronomeOn(on)
    fun setTransmitMIDIClock(enabled: Boolean): Completable = setTransmitMidiClock(enabled)
    /**
     * Like onRhythmStart, each read calls getCurrentStyle anew.
     */
    val styleSelect: Single<NullableWrapper<Style>> get() = getCurrentStyle()
    fun setChordDetectionAreaSoundOnOff(on: Boolean) = setDemoMode(on)
    fun setSongGuideLampTiming(timing: MidiSongGuideLampTimingValue): Completable = setGuideLampTiming(timing)
    fun setMidiSongRecStopType(type: MidiSongRecStopTypeValue): Completable = setSongRecStopType(type)
    fun setMIDISongPlayControl(control: SongControlValue): Completable = setSongControl(control)
    fun styleControl(control: StyleControlValue): Completable = setStyleControl(control)
}
