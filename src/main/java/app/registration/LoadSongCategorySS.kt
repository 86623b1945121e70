/*
 * Applies a saved registration's song settings to the app. handleSource wraps one sequential chain
 * that writes each value into the AppStore through dispatchUpdate and, for some values, also
 * passes them to audio, MIDI and analysis collaborators. Completable.concat runs one loader per
 * setting, one after another, so a failing loader stops every loader after it. Most loaders first
 * check a flag in store.state.spec and return an already-completed Completable when that flag is
 * off. Per-part values are looked up by part in songData's lists: a supported part with no entry
 * fails the chain, and parts the current settings do not support are skipped.
 */
package app.registration

import app.audio3.AnalysisCommands
import app.audio3.ChangeAudioSongPitchSSProtocol
import app.audio3.PlayerControl
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.sp_front.core.error.logic
import app.di.InjectorHolder
import app.filter.SpeedRate
import app.holder.fromTask
import app.holder.runAfter
import app.midi.TimestampedMIDIMessageProvider
import app.midi.setSongTranspose
import app.model3.PBPart
import app.model3.PBSongPart
import app.model3.RegistSongCategory
import app.rx.enhanceCompletable
import app.settings7.AccessLevel
import app.settings7.AutoFlag
import app.settings7.CenterMode
import app.settings7.ContrastFlag
import app.settings7.FocusFlag
import app.settings7.FooterFlag
import app.settings7.LigatureFlag
import app.settings7.MinMaxTwelveMode
import app.settings7.ScrollToggle
import app.settings7.ToggleSettingCA
import app.settings7.TooltipFlag
import app.song.ABRepeatRange
import app.song.MidiInputChannel
import app.song.ArrangementType
import app.state.KeyboardPart
import app.state.PedalAssignMode
import app.store.AppStore
import app.store.dispatchUpdate
import app.wifi.AudioEffect
import app.wifi.Seekable
import io.reactivex.Completable

/**
 * Each collaborator defaults to the instance from InjectorHolder.component(), so callers can pass
 * their own implementations instead.
 */
class LoadSongCategorySS(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val registrationLoadSongPartOnOffSS: OptionApplier = InjectorHolder.component().registrationLoadSongPartOnOffSS(),
    private val playAudioSS: PlayerControl = InjectorHolder.component().playAudioSS(),
    private val timestampedMIDIMessageProviderForAudioPlay: TimestampedMIDIMessageProvider = InjectorHolder.component().timestampedMIDIMessageProviderForAudioPlay(),
    private val smoothPlayPositionEmitter: Seekable = InjectorHolder.component().smoothPlayPositionEmitter(),
    private val melodyCancel: AudioEffect = InjectorHolder.component().melodyCancel(),
    private val changeAudioSongPitchSS: ChangeAudioSongPitchSSProtocol = InjectorHolder.component().changeAudioSongPitchSS(),
    private val updateAudioAnalysisDataRepoAndStateSS: AnalysisCommands = InjectorHolder.component().updateAudioAnalysisDataRepoAndStateSS(),
    private val registrationLoadSongIDSS: QueryHandler = InjectorHolder.component().registrationLoadSongIDSS(),
    private val updateAudioAnalysisDataSS: LongSetter = InjectorHolder.component().updateAudioAnalysisDataSS(),
) : SourceHandler {

    override fun handleSource(songData: RegistSongCategory): Completable {
        // defer delays building the loader list until subscription, so every spec and settings
        // guard is read at subscribe time, not when handleSource is called. An exception thrown
        // while the list is built, such as the one from the !! in loadSpeedRate, reaches the
        // subscriber as an error before any loader runs.
        val process = Completable.defer { loadAllCategories(songData) }
        return process.enhanceCompletable("LoadSongCategorySS.load")
    }

    /**
     * Every loader below is called while this list is built, in list order, so guards that read
     * store.state.settings use the settings as they are at that moment. loadSongTempo and
     * loadAudioTempo read theirs inside their own Completable.m lambda instead.
     */
    private fun loadAllCategories(songData: RegistSongCategory): Completable {
        // concat subscribes to each loader only after the previous one completes, so this order is
        // the order of side effects. For example, all volumes are stored before any part on/off
        // value, and the transpose is applied before everything else.
        return Completable.concat(
            listOf(
                loadTranspose(songData),
                loadSpeedRate(songData),
                loadAudioTempo(songData),
                loadSongTempo(songData),
                loadPlaybackOption(songData),
                loadMelodySuppressor(songData),
                loadEffectDepth(songData),
                loadEffectType(songData),
                loadLowCut(songData),
                loadReverbSend(songData),
                loadSizeSettings(songData),
                loadEffectSettings(songData),
                loadNoteValue(songData),
                loadPanKnob(songData),
                loadSongPartPanel(songData),
                loadPitchLow(songData),
                loadPitchHigh(songData),
                loadReverbLevel(songData),
                applyVolumeAll(songData),
                applyPartOnOffAll(songData),
                applyPanAll(songData),
                applyReverbDepthAll(songData),
                loadAudioPan(songData),
                loadReverbType(songData),
                loadNoteValueSetting(songData),
                loadPartOnOff(songData),
            )
        )
    }


    /**
     * Covers Channel1 to Channel16 only, not Audio or Master. This is separate from loadPartOnOff,
     * which works per song part through registrationLoadSongPartOnOffSS.
     */
    fun applyPartOnOffAll(songData: RegistSongCategory): Completable =
        loadPartsProcess.map { loadPartOnOffSetting(songData, it) }.let { Completable.concat(it) }

    /**
     * Maps the part to a KeyboardPart and checks support against the current settings. A throw
     * from the check skips the part. A supported part with no volume entry fails the whole chain.
     */
    fun applyVolume(songData: RegistSongCategory, partType: PBPart): Completable {
        val part = KeyboardPart.fromPartType(partType)
        // Parts the current settings do not support are skipped
        try { part.checkVolumeSupported(store.state.settings) } catch (e: Throwable) { return Completable.complete() }
        // If songData lists the same part more than once, the first entry is used.
        val volume = songData.volumes.firstOrNull { it.key == partType }
            ?: return Completable.error(logic("指定されたパートの Volume 情報がありません"))
        return store.dispatchUpdate { it.part.setVolume(part, volume.value) }
    }

    /**
     * partTypes holds 18 parts: Audio, Channel1 to 16 and Master. Volume is the only per-part
     * value here that is also applied to Master.
     */
    fun applyVolumeAll(songData: RegistSongCategory): Completable =
        partTypes.map { applyVolume(songData, it) }.let { Completable.concat(it) }

    /**
     * Same pattern as applyVolume, but it checks pan support and reads from songData.pans.
     */
    fun applyPan(songData: RegistSongCategory, partType: PBPart): Completable {
        val part = KeyboardPart.fromPartType(partType)
        try { part.checkPanSupported(store.state.settings) } catch (e: Throwable) { return Completable.complete() }
        val pan = songData.pans.firstOrNull { it.key == partType }
            ?: return Completable.error(logic("指定されたパートの Pan 情報がありません"))
        return store.dispatchUpdate { it.part.setPan(part, pan.value) }
    }

    /**
     * Uses the 17-part list: Channel1 to 16 plus Audio, without Master.
     */
    fun applyPanAll(songData: RegistSongCategory): Completable =
        loadPartsWithPanProcess.map { applyPan(songData, it) }.let { Completable.concat(it) }

    /**
     * Same lookup and skip rules as applyVolume, applied to songData.reverbDepths.
     */
    fun applyReverbDepth(songData: RegistSongCategory, partType: PBPart): Completable {
        val part = KeyboardPart.fromPartType(partType)
        try { part.checkReverbDepthSupported(store.state.settings) } catch (e: Throwable) { return Completable.complete() }
        val reverb = songData.reverbDepths.firstOrNull { it.key == partType }
            ?: return Completable.error(logic("指定されたパートの ReverbDepth 情報がありません"))
        return store.dispatchUpdate { it.part.setReverbDepth(part, reverb.value) }
    }

    /**
     * Reverb depth uses the same 17 parts as pan.
     */
    fun applyReverbDepthAll(songData: RegistSongCategory): Completable =
        loadPartsWithPanProcess.map { applyReverbDepth(songData, it) }.let { Completable.concat(it) }

    /**
     * Same lookup and skip rules as applyVolume, applied to songData.partOnOffs.
     */
    fun loadPartOnOffSetting(songData: RegistSongCategory, partType: PBPart): Completable {
        val part = KeyboardPart.fromPartType(partType)
        try { part.checkPartOnOffSupported(store.state.settings) } catch (e: Throwable) { return Completable.complete() }
        val partOnOff = songData.partOnOffs.firstOrNull { it.key == partType }
            ?: return Completable.error(logic("指定されたパートの PartOnOff 情報がありません"))
        return store.dispatchUpdate { it.part.setPartOnOff(part, partOnOff.value) }
    }

    /**
     * Writes songData.rightPartChannel, converted by MidiInputChannel.toChannelSetting, into the
     * song state. It does nothing when ligatureFlag is No.
     */
    fun loadReverbType(songData: RegistSongCategory): Completable {
        if (store.state.spec.ligatureFlag == LigatureFlag.No) return Completable.complete()
        return store.dispatchUpdate {
            val reverbType = MidiInputChannel.toChannelSetting(songData.rightPartChannel)
            it.song.rightPartChannel.setValue(reverbType)
        }
    }

    /**
     * Skipped only when both contrastFlag and focusFlag are No. If either flag is on,
     * scoreLeftPartChannel is written.
     */
    fun loadEffectSettings(songData: RegistSongCategory): Completable {
        if (store.state.spec.contrastFlag == ContrastFlag.No && store.state.spec.focusFlag == FocusFlag.No)
            return Completable.complete()
        return store.dispatchUpdate {
            val effect = MidiInputChannel.toChannelSetting(songData.scoreLeftPartChannel)
            it.song.scoreLeftPartChannel.setValue(effect)
        }
    }

    /**
     * Gated on focusFlag alone. It writes leftPartChannel.
     */
    fun loadNoteValueSetting(songData: RegistSongCategory): Completable {
        val focusFlag = store.state.spec.focusFlag
        if (focusFlag == FocusFlag.No) return Completable.complete()

        return store.dispatchUpdate {
            val setting = MidiInputChannel.toChannelSetting(songData.leftPartChannel)
            it.song.leftPartChannel.setValue(setting)
        }
    }

    /**
     * No spec guard: scoreQuantize is always written after conversion through
     * NoteValue.toNoteValue.
     */
    fun loadLowCut(songData: RegistSongCategory): Completable {
        return store.dispatchUpdate {
            val lowCut = NoteValue.toNoteValue(songData.scoreQuantize)
            it.song.scoreQuantize.setValue(lowCut)
        }
    }

    /**
     * Skipped only when both footerFlag and ligatureFlag are No. Otherwise scoreRightPartChannel
     * is written.
     */
    fun loadSizeSettings(songData: RegistSongCategory): Completable {
        if (store.state.spec.footerFlag == FooterFlag.No && store.state.spec.ligatureFlag == LigatureFlag.No)
            return Completable.complete()
        return store.dispatchUpdate {
            val size = MidiInputChannel.toChannelSetting(songData.scoreRightPartChannel)
            it.song.scoreRightPartChannel.setValue(size)
        }
    }

    /**
     * Unconditionally copies showScoreLeftPart.
     */
    fun loadEffectType(songData: RegistSongCategory): Completable {
        return store.dispatchUpdate { it.song.showScoreLeftPart.set(songData.showScoreLeftPart) }
    }

    /**
     * Unconditionally copies showScoreRightPart.
     */
    fun loadEffectDepth(songData: RegistSongCategory): Completable {
        return store.dispatchUpdate { it.song.showScoreRightPart.set(songData.showScoreRightPart) }
    }

    /**
     * Calls the part on/off applier once per song part, in the order Right, Left, Backing. A
     * failure for one part stops the parts after it.
     */
    fun loadPartOnOff(songData: RegistSongCategory): Completable =
        songPartCategories.map { registrationLoadSongPartOnOffSS.apply(songData, it) }.let { Completable.concat(it) }

    /**
     * Unconditionally copies useGreatStaff.
     */
    fun loadNoteValue(songData: RegistSongCategory): Completable {
        return store.dispatchUpdate { it.song.useGreatStaff.set(songData.useGreatStaff) }
    }

    /**
     * The suppressor engine is switched first. The store update runs only after setIsEnabled
     * completes, so if the engine call fails the stored flag is left unchanged.
     */
    fun loadMelodySuppressor(songData: RegistSongCategory): Completable {
        val useMelodySuppressor = songData.useMelodySuppressor
        val t1 = melodyCancel.setIsEnabled(useMelodySuppressor)
        val t2 = store.dispatchUpdate { it.song.useMelodySuppressor.set(useMelodySuppressor) }
        return t1.andThen(t2)
    }

    /**
     * Deferred, so autoFlag and songIdIsValid are checked when the chain reaches this loader. The
     * song is looked up by ID; an empty result or a song without an audioSource completes without
     * analysis. Otherwise analysis starts with useRecommendedPattern.
     */
    fun loadSongTempo(songData: RegistSongCategory): Completable =
        Completable.defer {
            if (store.state.spec.autoFlag == AutoFlag.No || !songData.songIdIsValid)
                return@defer Completable.complete()
            registrationLoadSongIDSS.handleQuery(songData)
                .flatMapCompletable { song ->
                    val source = song.orElse(null)?.audioSource
                    if (source != null) updateAudioAnalysisDataRepoAndStateSS.startAnalysis(source, songData.useRecommendedPattern)
                        .onErrorResumeNext { Completable.error(it) } else Completable.complete()
                }
        }

    /**
     * Same guards and song lookup as loadSongTempo, so the ID query runs a second time. When an
     * audio source exists, that source and the offset from getPlayOffset are passed to
     * updateAudioAnalysisDataSS.
     */
    fun loadAudioTempo(songData: RegistSongCategory): Completable =
        Completable.defer {
            if (store.state.spec.autoFlag == AutoFlag.No || !songData.songIdIsValid)
                return@defer Completable.complete()
            registrationLoadSongIDSS.handleQuery(songData)
                .flatMapCompletable { song ->
                    val source = song.orElse(null)?.audioSource
                    if (source != null) updateAudioAnalysisDataSS.setLongValue(source, getPlayOffset(songData))
                        .onErrorResumeNext { Completable.error(it) } else Completable.complete()
                }
        }

    /**
     * Converts arrangementBacking through ArrangementType.toMusicSourceType. It runs only when
     * toggleSettingCA is not No.
     */
    fun loadPlaybackOption(songData: RegistSongCategory): Completable {
        if (store.state.spec.toggleSettingCA == ToggleSettingCA.No) return Completable.complete()
        return store.dispatchUpdate {
            val option = ArrangementType.toMusicSourceType(songData.arrangementBacking)
            it.song.arrangementBacking.setValue(option)
        }
    }

    /**
     * Copies guideOnOff unless accessLevel is No.
     */
    fun loadSongPartPanel(songData: RegistSongCategory): Completable {
        if (store.state.spec.accessLevel == AccessLevel.No) return Completable.complete()
        return store.dispatchUpdate { it.song.guideOnOff = songData.guideOnOff }
    }

    /**
     * Copies partChannelAuto unless tooltipFlag is No.
     */
    fun loadAudioPan(songData: RegistSongCategory): Completable {
        if (store.state.spec.tooltipFlag == TooltipFlag.No) return Completable.complete()
        return store.dispatchUpdate { it.song.partChannelAuto.set(songData.partChannelAuto) }
    }

    /**
     * Stores midiTranspose unless minMaxTwelveMode is No.
     */
    fun loadReverbLevel(songData: RegistSongCategory): Completable {
        if (store.state.spec.minMaxTwelveMode == MinMaxTwelveMode.No) return Completable.complete()
        return store.dispatchUpdate { it.song.midiTranspose.setLong(songData.midiTranspose) }
    }

    /**
     * Skipped only when both scrollToggle and tooltipFlag are No.
     */
    fun loadReverbSend(songData: RegistSongCategory): Completable {
        if (store.state.spec.scrollToggle == ScrollToggle.No && store.state.spec.tooltipFlag == TooltipFlag.No)
            return Completable.complete()
        return store.dispatchUpdate { it.song.useScorePartChannelAuto.set(songData.useScorePartChannelAuto) }
    }

    /**
     * loadPitchLow and loadPitchHigh test for different centerMode values, so at most one of them
     * writes. Center100 writes midiRelativeTempo, Center65536 writes midiRelativeTempoRaw, and any
     * other mode writes neither.
     */
    fun loadPitchLow(songData: RegistSongCategory): Completable {
        if (store.state.spec.centerMode != CenterMode.Center100) return Completable.complete()
        return store.dispatchUpdate { it.song.midiRelativeTempo = songData.midiRelativeTempo }
    }

    /**
     * The Center65536 branch writes the raw form of the relative tempo.
     */
    fun loadPitchHigh(songData: RegistSongCategory): Completable {
        if (store.state.spec.centerMode != CenterMode.Center65536) return Completable.complete()
        return store.dispatchUpdate { it.song.midiRelativeTempoRaw = songData.midiRelativeTempoRaw }
    }

    fun loadSpeedRate(songData: RegistSongCategory): Completable {
        // A rate that SpeedRate.fromRate cannot map throws here. Because this runs while the
        // loader list is built, the whole load fails before any loader starts.
        val audioTempo = SpeedRate.fromRate(songData.audioTempo)!!
        // The tempo is stored first, and then passed to the player through setSource.
        val t1 = store.dispatchUpdate { it.song.audioTempo = audioTempo }
        val t2 = playAudioSS.setSource(audioTempo)
        val t3 = t1.andThen(t2)
        // The play-position emitter receives the same SpeedRate through runAfter on the combined
        // chain.
        return t3.runAfter { smoothPlayPositionEmitter.addListener(audioTempo) }
    }

    /**
     * Three steps run in order: the MIDI provider gets the transpose, then the store records it,
     * then changeAudioSongPitchSS.execute runs. Each step starts only after the previous one
     * completes.
     */
    fun loadTranspose(songData: RegistSongCategory): Completable {
        val transpose = songData.audioTranspose
        val t1 = fromTask { timestampedMIDIMessageProviderForAudioPlay.setSongTranspose(transpose) }
        val t2 = store.dispatchUpdate { it.song.audioTranspose.setLong(transpose) }
        val t3 = changeAudioSongPitchSS.execute()
        return t1.andThen(t2).andThen(t3)
    }

    fun loadPanKnob(songData: RegistSongCategory): Completable =
        store.dispatchUpdate {
            // When the range is invalid, the stored A-B range is cleared to null. abRepeatMode is
            // written in both cases.
            if (songData.abRepeatRangeIsValid) {
                // The !! depends on abRepeatRangeIsValid being true only when abRepeatRange is
                // non-null.
                val abRepeatRange = songData.abRepeatRange!!
                // Each point is converted from zero-based measure and beat only if its own valid
                // flag is set. Otherwise null is passed to ABRepeatRange.create for that end.
                val pointA = if (abRepeatRange.pointAIsValid) {
                    MusicalPosition.fromZeroBased(abRepeatRange.pointA!!.measure, abRepeatRange.pointA.beat)
                } else null
                val pointB = if (abRepeatRange.pointBIsValid) {
                    MusicalPosition.fromZeroBased(abRepeatRange.pointB!!.measure, abRepeatRange.pointB.beat)
                } else null
                it.song.setAbRepeatRange(ABRepeatRange.create(pointA, pointB))
            } else {
                it.song.setAbRepeatRange(null)
            }
            it.song.abRepeatMode = PedalAssignMode.toBandState(songData.abRepeatMode)
        }

    /**
     * Returns arrangePatternId only if it matches an entry in the store's selectable patterns, and
     * 0 otherwise. For example, with pattern IDs 3 and 7, ID 7 gives 7 and ID 5 gives 0. The store
     * is read when loadAudioTempo's flatMap runs.
     */
    private fun getPlayOffset(song: RegistSongCategory): Long =
        store.state.song.selectableArrangePattern.firstOrNull { it.id == song.arrangePatternId }?.id ?: 0L
    /**
     * Song parts for loadPartOnOff, in application order.
     */
    private val songPartCategories = listOf(PBSongPart.Right, PBSongPart.Left, PBSongPart.Backing)
    /**
     * All 18 parts for volume.
     */
    private val partTypes = listOf(PBPart.Audio, PBPart.Channel1, PBPart.Channel2, PBPart.Channel3, PBPart.Channel4, PBPart.Channel5, PBPart.Channel6, PBPart.Channel7, PBPart.Channel8, PBPart.Channel9, PBPart.Channel10, PBPart.Channel11, PBPart.Channel12, PBPart.Channel13, PBPart.Channel14, PBPart.Channel15, PBPart.Channel16, PBPart.Master)
    /**
     * The 16 MIDI channels, used for part on/off.
     */
    private val loadPartsProcess = listOf(PBPart.Channel1, PBPart.Channel2, PBPart.Channel3, PBPart.Channel4, PBPart.Channel5, PBPart.Channel6, PBPart.Channel7, PBPart.Channel8, PBPart.Channel9, PBPart.Channel10, PBPart.Channel11, PBPart.Channel12, PBPart.Channel13, PBPart.Channel14, PBPart.Channel15, PBPart.Channel16)
    /**
     * The 16 channels plus Audio, used for pan and reverb depth.
     */
    private val loadPartsWithPanProcess = listOf(PBPart.Channel1, PBPart.Channel2, PBPart.Channel3, PBPart.Channel4, PBPart.Channel5, PBPart.Channel6, PBPart.Channel7, PBPart.Channel8, PBPart.Channel9, PBPart.Channel10, PBPart.Channel11, PBPart.Channel12, PBPart.Channel13, PBPart.Channel14, PBPart.Channel15, PBPart.Channel16, PBPart.Audio)
}
