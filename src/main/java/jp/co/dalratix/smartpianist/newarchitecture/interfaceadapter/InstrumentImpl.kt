/*
 * Adapts the Instrument protocol onto a parameter exchange, where each setting is addressed by a
 * Pid. Setters send a value through pcrSender and return its Completable. Getters go through
 * sendPRViaSingle, which sends a request, waits for the reply callback and casts the untyped
 * value. The constructor subscribes to pcReceiver change streams and forwards them into
 * PublishSubjects, which most observe methods return, so observers see only changes that arrive
 * after they subscribe. Those subscriptions live in one CompositeDisposable that is disposed in
 * finalize, and style values travel as names resolved through styleRepo.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

import android.support.v4.media.session.MediaSessionCompat

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterResetRequestSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.PRPCWaiting
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceivable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.translator.StyleTranslator
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.SPCModeVersion
import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.repository.style.StyleRepository
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.Style
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleSectionStatus
import jp.co.dalratix.smartpianistcore.spec.InstrumentLanguageValue
import jp.co.dalratix.smartpianistcore.spec.MidiSongGuideLampTimingValue
import jp.co.dalratix.smartpianistcore.spec.MidiSongRecStartTypeValue
import jp.co.dalratix.smartpianistcore.spec.MidiSongRecStopTypeValue
import jp.co.dalratix.smartpianistcore.spec.SongControlValue
import jp.co.dalratix.smartpianistcore.spec.StyleControlValue

/**
 * Holds no cached parameter values; every getter asks the instrument again and every observer
 * reads a live stream.
 */
class InstrumentImpl(
    val pcrSender: PCRSendable,
    val prpcWaiter: PRPCWaiting,
    val pcReceiver: ParameterChangeReceivable,
    val parameterResetSender: ParameterResetRequestSendable,
    val styleTranslator: StyleTranslator,
    val styleRepo: StyleRepository
) : Instrument {

    /**
     * Holds every subscription made in init; disposing it stops the forwarding but does not
     * complete the subjects.
     */
    val dispose = CompositeDisposable()
    /**
     * Style lookups are wrapped because RxJava 2 rejects null emissions, so a name with no
     * matching style still yields an item.
     */
    val styleSubject = PublishSubject.create<NullableWrapper<Style>>()
    /**
     * Fed from STYLE_CONTROL changes, turned into a Boolean in init.
     */
    val demoModeSubject = PublishSubject.create<Boolean>()
    val playbackSubject = PublishSubject.create<Boolean>()
    val recordingSubject = PublishSubject.create<Boolean>()
    /**
     * Carries each change tagged with its Part, so one stream can serve every part.
     */
    val partVolumeSubject = PublishSubject.create<Pair<Part, Int>>()

    init {
        val partReverbSubject = PublishSubject.create<Pair<Part, Boolean>>()
        val partTransposeSubject = PublishSubject.create<Pair<Part, Int>>()
        PublishSubject.create<Pair<Part, Int>>()

        // Builds one stream per entry of Part.all() and pairs each Int with its part; for example,
        // a value of 100 for one part becomes Pair(part, 100). A non-Int value throws
        // ClassCastException, which ends that stream with an error.
        val streams: List<Observable<Pair<Part, Int>>> = Part.all().map { part: Part ->
            pcReceiver.onChange(MediaSessionCompat.I1(part)).map { it as Int }.map { Pair(part, it) }
        }
        // Merged, an error in any part stream ends them all, and forwarding onError or onComplete
        // leaves partVolumeSubject terminated for every later subscriber as well.
        dispose.add(
            Observable.merge(streams).subscribe(
                { partVolumeSubject.onNext(it) }, { partVolumeSubject.onError(it) },
                { partVolumeSubject.onComplete() }, { partVolumeSubject.onSubscribe(it) }
            )
        )

        // STYLE_SELECT changes carry a style name; each one is looked up in styleRepo, and an
        // unknown name gives an empty wrapper rather than an error.
        dispose.add(
            pcReceiver.onChange(Pid.STYLE_SELECT)
                .doOnNext { }
                .map { it as String }
                .map { NullableWrapper(styleRepo.findStyleByName(it)) }
                .subscribe(
                    { styleSubject.onNext(it) }, { styleSubject.onError(it) },
                    { styleSubject.onComplete() }, { styleSubject.onSubscribe(it) }
                )
        )

        // Zero maps to false and any other Int to true, so 2 becomes true.
        dispose.add(
            pcReceiver.onChange(Pid.STYLE_CONTROL).map { (it as Int) != 0 }.subscribe(
                { demoModeSubject.onNext(it) }, { demoModeSubject.onError(it) },
                { demoModeSubject.onComplete() }, { demoModeSubject.onSubscribe(it) }
            )
        )

        // Assumes the receiver already delivers a Boolean; any other type throws and terminates
        // playbackSubject.
        dispose.add(
            pcReceiver.onChange(Pid.METRO_CONTROL).map { it as Boolean }.subscribe(
                { playbackSubject.onNext(it) }, { playbackSubject.onError(it) },
                { playbackSubject.onComplete() }, { playbackSubject.onSubscribe(it) }
            )
        )

        // The raw value goes through ModelValueConverter, the same conversion sendPRViaSingle
        // applies to RHYTHM_START_STOP replies.
        dispose.add(
            pcReceiver.onChange(Pid.RHYTHM_START_STOP).map { ModelValueConverter().toBoolean(it) }.subscribe(
                { recordingSubject.onNext(it) }, { recordingSubject.onError(it) },
                { recordingSubject.onComplete() }, { recordingSubject.onSubscribe(it) }
            )
        )

    }

    /**
     * Unlike the Completable setters, this sends at once through sendPR and reports failure by
     * throwing on the calling thread.
     */
    override fun applyStyle(style: Style) = sendPR(Pid.STYLE_SELECT, styleTranslator.findPath(style))

    /**
     * The reply is a style name; if no style matches it, the Single succeeds with an empty wrapper
     * instead of failing.
     */
    override fun getCurrentStyle(): Single<NullableWrapper<Style>> {
        return sendPRViaSingle(Pid.STYLE_SELECT).map { it as String }
            .map {
                NullableWrapper(styleRepo.findStyleByName(it))
            }
    }

    /**
     * Sends the enum's raw value, not its ordinal.
     */
    override fun setStyleControl(value: StyleControlValue): Completable {
        return pcrSender.sendCompletable(Pid.STYLE_CONTROL, value.value)
    }

    /**
     * Returns the hot subject itself, so it emits no current value; call getCurrentStyle to read
     * the present style.
     */
    override fun observeCurrentStyle(): Observable<NullableWrapper<Style>> {
        return styleSubject
    }

    /**
     * Passes the Boolean as it is; any encoding is left to pcrSender.
     */
    override fun setStylePlaying(enabled: Boolean): Completable {
        return pcrSender.sendCompletable(Pid.RHYTHM_START_STOP, enabled)
    }

    /**
     * Like applyStyle, this sends at once and throws on failure rather than returning a
     * Completable.
     */
    override fun setDemoMode(enabled: Boolean) = sendPR(Pid.CHORD_DETECTION_AREA_SOUND_ON_OFF, enabled)

    override fun observeDemoMode(): Observable<Boolean> {
        return demoModeSubject
    }

    override fun setTempo(tempo: Int): Completable {
        return pcrSender.sendCompletable(Pid.SYSTEM_TEMPO, tempo)
    }

    override fun getTempo(): Single<Int> {
        return sendPRViaSingle(Pid.SYSTEM_TEMPO).map { it as Int }
    }

    /**
     * Nothing is sent until the Single is subscribed, and each subscription repeats both the reset
     * and the read; andThen starts the read only after the reset completes.
     */
    override fun getVolume(): Single<Int> {
        val pid = Pid.SYSTEM_TEMPO
        // Resets the parameter first, then requests its current value.
        return Completable.create { observer ->
            parameterResetSender.sendResetRequest(pid) { error: KotlinErrorType? ->
                if (error != null) {
                    // A reset error skips the read, and the Single fails with this exception.
                    observer.onError(error.toException())
                } else {
                    observer.onComplete()
                }
            }
        }.andThen(sendPRViaSingle(pid))
            .map { it as Int }
    }


    /**
     * Returns the receiver stream directly rather than a subject, so it does not share the
     * subscriptions made in init.
     */
    override fun observeVolume(): Observable<Int> {
        return pcReceiver.onChange(Pid.SYSTEM_TEMPO).map { it as Int }
    }

    // Song recording and playback go through SONG_CONTROL (SongControlValue), the loop through
    // SONG_REPEAT_MODE; a part's transpose is its octave.
    override fun setRecording(recording: Boolean): Completable =
        setSongControl(if (recording) SongControlValue.Rec else SongControlValue.Stop)

    /**
     * Delegates to setRecording, so true sends Rec and false sends Stop.
     */
    override fun setSongRecording(songRecording: Boolean): Completable = setRecording(songRecording)

    override fun setSongPlaying(playing: Boolean): Completable =
        setSongControl(if (playing) SongControlValue.Play else SongControlValue.Stop)

    /**
     * Encodes the flag as 1 or 0.
     */
    override fun setSongLoop(loop: Boolean): Completable =
        pcrSender.sendCompletable(Pid.SONG_REPEAT_MODE, if (loop) 1 else 0)

    /**
     * True only when the raw value equals Play's value; Stop, Rec or any other value gives false.
     */
    override fun getPlayback(): Single<Boolean> =
        sendPRViaSingle(Pid.SONG_CONTROL).map { it as Int == SongControlValue.Play.value }

    override fun getPartTranspose(part: Part): Single<Int> =
        sendPRViaSingle(MediaSessionCompat.n(part)).map { it as Int }

    override fun observeRecording(): Observable<Boolean> {
        return recordingSubject
    }

    override fun observePlayback(): Observable<Boolean> {
        return playbackSubject
    }

    override fun setMetronomeOn(enabled: Boolean): Completable {
        return pcrSender.sendCompletable(Pid.METRO_CONTROL, enabled)
    }

    override fun setAutoOff(enabled: Boolean): Completable = pcrSender.sendCompletable(Pid.PEDAL_TURN_SCORE, enabled)

    /**
     * Because sendPRViaSingle converts RHYTHM_START_STOP replies, the value is already a Boolean
     * when it reaches this cast.
     */
    override fun getAutoOff(): Single<Boolean> {
        return sendPRViaSingle(Pid.RHYTHM_START_STOP).map { it as Boolean }
    }

    override fun setSongRecStartType(value: MidiSongRecStartTypeValue): Completable {
        return pcrSender.sendCompletable(Pid.MIDI_SONG_REC_START_TYPE, value.value)
    }

    override fun setSongRecStopType(value: MidiSongRecStopTypeValue): Completable {
        return pcrSender.sendCompletable(Pid.MIDI_SONG_REC_STOP_TYPE, value.value)
    }

    override fun setGuideLampTiming(value: MidiSongGuideLampTimingValue): Completable {
        // Sends the enum's index, unlike the neighbouring setters, which send value.
        return pcrSender.sendCompletable(Pid.MIDI_SONG_GUIDE_LAMP_TIMING, value.index)
    }

    override fun setSongControl(value: SongControlValue): Completable {
        return pcrSender.sendCompletable(Pid.SONG_CONTROL, value.value)
    }

    override fun getSongControl(): Single<SongControlValue> {
        // first throws NoSuchElementException when no enum entry matches the raw value, and map
        // turns that into a failed Single.
        return sendPRViaSingle(Pid.SONG_CONTROL).map { it as Int }.map { raw -> SongControlValue.values().first { it.value == raw } }
    }

    override fun getLanguage(): Single<InstrumentLanguageValue> {
        // Indexes the enum by position; an out-of-range number throws inside map and fails the
        // Single.
        return sendPRViaSingle(Pid.INSTRUMENT_LANGUAGE).map { InstrumentLanguageValue.values()[it as Int] }
    }

    override fun getModelVersion(): Single<SPCModeVersion> {
        return sendPRViaSingle(Pid.INSTRUMENT_VERSION).map { SPCModeVersion(it as String) }
    }

    override fun getStyleSectionStatus(): Single<StyleSectionStatus> {
        // getOrElse falls back to None for any index outside the enum, negative or too large, so
        // an unknown status never fails the Single.
        return sendPRViaSingle(Pid.SECTION_STATUS_RESERVE).map { StyleSectionStatus.values().getOrElse(it as Int) { StyleSectionStatus.None } }
    }

    override fun getStyleSectionStatusNext(): Single<StyleSectionStatus> {
        // Same fallback to None as getStyleSectionStatus.
        return sendPRViaSingle(Pid.SECTION_STATUS_CURRENT).map { StyleSectionStatus.values().getOrElse(it as Int) { StyleSectionStatus.None } }
    }

    /**
     * Each part accessor requests the Pid produced for that part and casts the reply to Int.
     */
    override fun getPartVolume(part: Part): Single<Int> {
        return sendPRViaSingle(MediaSessionCompat.j2(part)).map { it as Int }
    }

    override fun getPartOnOff(part: Part): Single<Int> {
        return sendPRViaSingle(MediaSessionCompat.K1(part)).map { it as Int }
    }

    override fun getPartPan(part: Part): Single<Int> {
        return sendPRViaSingle(MediaSessionCompat.I1(part)).map { it as Int }
    }

    override fun getPartReverb(part: Part): Single<Int> {
        return sendPRViaSingle(MediaSessionCompat.Q1(part)).map { it as Int }
    }

    override fun setTransmitMidiClock(enabled: Boolean): Completable {
        return pcrSender.sendCompletable(Pid.TRANSMIT_MIDI_CLOCK, enabled)
    }

    override fun setPedalTurnScore(on: Boolean): Completable = pcrSender.sendCompletable(Pid.PEDAL_TURN_SCORE, on)

    override fun setSongRecPedalControl(enabled: Boolean): Completable {
        return pcrSender.sendCompletable(Pid.MIDI_SONG_REC_PEDAL_CONTROL, enabled)
    }

    override fun setStyleSyncStart(enabled: Boolean): Completable {
        return pcrSender.sendCompletable(Pid.STYLE_SYNC_START_ON_OFF, enabled)
    }

    override fun setSpcMode(enabled: Boolean): Completable {
        return pcrSender.sendCompletable(Pid.SPC_MODE_ON_OFF, enabled)
    }

    /**
     * Reads the error from the returned result right away and rethrows it as an exception, so
     * applyStyle and setDemoMode fail by throwing rather than through Rx.
     */
    private fun sendPR(pid: Pid, value: Any) {
        val error = MediaSessionCompat.r4(pcrSender, pid, value, false, 4, null).error
        if (error != null) {
            throw error.toException()
        }
    }

    /**
     * Single.create defers the request, so each subscription sends a new request for this one pid,
     * and the reply map is read by that same pid.
     */
    private fun sendPRViaSingle(pid: Pid): Single<Any> = Single.create<Any> { observer ->
        prpcWaiter.sendPRAndWaitPC(listOf(pid)) { error: KotlinErrorType?, values: Map<Pid, Any?> ->
            if (error != null) {
                // A transport or instrument error fails the Single with the converted exception.
                observer.onError(error.toException())
            } else {
                // Rhythm start/stop arrives as a raw value and is converted to a Boolean.
                val value = if (pid == Pid.RHYTHM_START_STOP) {
                    ModelValueConverter().toBoolean(values[pid])
                } else {
                    values[pid]
                }
                // A reply that lacks the pid or holds null makes !! throw NullPointerException,
                // since onSuccess cannot take null in RxJava 2.
                observer.onSuccess(value!!)
            }
        }
    }

    /**
     * Runs only when the garbage collector finalizes this object; the isDisposed check skips a
     * second disposal, and observers of the subjects see no completion.
     */
    protected fun finalize() {
        if (!dispose.isDisposed) {
            dispose.dispose()
        }
    }
}
