/*
 * Gathers stateless helpers for song playback: stopping and preparing play, reading the selected
 * song, picking icons, titles and player status, and formatting numbers. The asynchronous helpers
 * chain callbacks. stopAllPlaying sets the song to stop and then calls
 * stopStyleRhythmMetronomePlaying, which stops the style, sync start, rhythm and metronome one
 * after another. The first error goes straight to the caller and the later steps are skipped. The
 * locking helpers hold InteractionLockManager.shared while they work and unlock it before calling
 * back. State is read from the SongRecController.instance selectors and from parameterStorage,
 * which some helpers here also write.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.graphics.drawable.Drawable
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import app.common.util.view.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.media.songfilemanage.medialibrary.MediaLibraryReader
import jp.co.dalratix.smartpianist.model.global.datatype.BoolParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.EnumParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterBase
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoProviding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ValueChecker
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmControllerProvider
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.AudioPlaybackAbility
import jp.co.dalratix.smartpianistcore.spec.MIDISongPlayRecControlAbility
import jp.co.dalratix.smartpianistcore.spec.MIDISongPlayRecControlExAbility
import jp.co.dalratix.smartpianistcore.spec.WiFiConnectionAbility
import kotlin.NoWhenBranchMatchedException


object SongUtility {

    /**
     * Clears the selection through MediaSessionCompat.k3 on the MIDI song selector. Only on
     * success are SONG_SELECT and SONG_SELECT_INDEX set to "", which getSelectedSongPath reads
     * back as no selection. The callback may itself be null, and it receives either null or the k3
     * error.
     */
    fun clearCurrentSelectSong(function: ((error: KotlinErrorType?) -> Unit)?) {
        // The !! throws if the MIDI song control selector has not been set on
        // SongRecController.instance.
        val selector = SongRecController.instance.midiSongControlSelector!!
        MediaSessionCompat.k3(selector, null, { error: KotlinErrorType? ->
            if (error == null) {
                // Each parameter is written only when its own K2 check passes, so one can be
                // cleared while the other keeps its old value.
                if (MediaSessionCompat.K2(Pid.SONG_SELECT, null, 2)) {
                    parameterStorage.updateValue(Pid.SONG_SELECT, "")
                }
                if (MediaSessionCompat.K2(Pid.SONG_SELECT_INDEX, null, 2)) {
                    parameterStorage.updateValue(Pid.SONG_SELECT_INDEX, "")
                }
                function?.invoke(null)
            } else {
                function?.invoke(error)
            }
        }, 1, null)
    }

    /**
     * shouldSendPCR always ends up equal to doStopMetronomeAndRhythm, and it is passed on to
     * setPlayStatus.
     */
    fun stopAllPlaying(
        doStopMetronomeAndRhythm: Boolean = false,
        function: ((error: KotlinErrorType?) -> Unit)?
    ) {
        val shouldSendPCR: Boolean = if (doStopMetronomeAndRhythm) {
            doStopMetronomeAndRhythm
        } else {
            false
        }
        // Both branches below release the lock just before the callback, so each lock here is
        // matched by one unlock once setPlayStatus answers.
        InteractionLockManager.shared.lock()

        val selector = SongRecController.instance.songControlSelector!!
        selector.setPlayStatus(SongPlayStatus.stop, shouldSendPCR) { error ->
            if (error == null) {
                // This runs only when the song stop succeeded. A song stop error leaves the style,
                // rhythm and metronome running.
                stopStyleRhythmMetronomePlaying { anotherError ->
                    InteractionLockManager.shared.unlock()
                    function?.invoke(anotherError)
                }
            } else {
                InteractionLockManager.shared.unlock()
                function?.invoke(error)
            }
        }
    }

    fun stopAllPlayingWithResetABRepeat(
        doStopMetronomeAndRhythm: Boolean = false,
        function: ((error: KotlinErrorType?) -> Unit)?
    ) {
        // stopAllPlaying has already unlocked by the time this callback runs, so interaction is
        // briefly unlocked between the stop and the A-B repeat reset. After a stop error, the A-B
        // repeat parameters are left untouched.
        stopAllPlaying(doStopMetronomeAndRhythm) { error ->
            if (error == null) {
                InteractionLockManager.shared.lock()
                val controller =
                    SongRecController.instance.abRepeatController!!
                // The caller finally receives this reset's error, or null.
                controller.resetABRepeatParameter { anotherError ->
                    InteractionLockManager.shared.unlock()
                    function?.invoke(anotherError)
                }
            } else {
                function?.invoke(error)
            }
        }
    }

    /**
     * Uses SONG_CONTROL_EX when J2 passes for the instrument type, otherwise SONG_CONTROL. It
     * reports whether that parameter's default enum values include 2. The casts to
     * ParameterInfoCenterBase and EnumParamInfo throw if the info has any other type.
     */
    fun supportsSongControl(
        instType: InstrumentType = dbManagerProvider.getCurrentInstType()
    ): Boolean {
        if (MediaSessionCompat.J2(Pid.SONG_CONTROL_EX, instType)) {
            val providing: ParameterInfoProviding =
                ParameterInfoCenterProvider.getParameterInfoCenter(instType)
            val src =
                (providing as ParameterInfoCenterBase).getDefaultValue(Pid.SONG_CONTROL_EX) as EnumParamInfo
            return 2 in src.values
        } else {
            val providing: ParameterInfoProviding =
                ParameterInfoCenterProvider.getParameterInfoCenter(instType)
            val src =
                (providing as ParameterInfoCenterBase).getDefaultValue(Pid.SONG_CONTROL) as EnumParamInfo
            return 2 in src.values
        }
    }

    /**
     * Recording takes precedence over the selected song. While recording, only the window ordinal
     * and the recording format decide the result, and a window ordinal above 3 throws. Otherwise
     * the song kind's ordinal and the connection choose the status. Ordinals 0 and 5 ignore the
     * connection, and an ordinal above 5 throws.
     */
    fun getSongPlayerStatus(): SongPlayerStatus {
        val statusPCPrepared = SongPlayerStatus.connectedAndSongIsMIDI
        val instControlStatus = SongPlayerStatus.disconnectedAndSongIsMIDI

        val container = SongRecController.instance
        val songPlayer = container.songControlSelector!!
        val songRecorder = container.recordingControlSelector!!
        val recordingWindowManager =
            container
                .recordingDisplayWindowController!!

        if (songRecorder.isRecording()) {
            // The first three recording windows report recording, the last one previewing
            when (recordingWindowManager.window.ordinal) {
                0, 1, 2 -> {
                    return when (songRecorder.getRecordingFormat()) {
                        RecordingFormat.audio -> {
                            SongPlayerStatus.recordingWithAudioFormat
                        }
                        RecordingFormat.midi -> {
                            SongPlayerStatus.recordingWithMidiFormat
                        }
                    }
                }
                3 -> {
                    return when (songRecorder.getRecordingFormat()) {
                        RecordingFormat.audio -> {
                            SongPlayerStatus.previewingAudio
                        }
                        RecordingFormat.midi -> {
                            SongPlayerStatus.previewingMIDI
                        }
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        val playerType = songPlayer.songKind

        val isConnected =
            ViewUtils.isConnectedToInstrument(null, 1)
        // Ordinals 1 and 2 share the two MIDI statuses. Ordinal 2 is reported as disconnected
        // whenever the current instrument type is in e1, even while connected. For example,
        // ordinal 3 while connected gives connectedAndSongIsAudio.
        return when (playerType.ordinal) {
            0 -> SongPlayerStatus.SongIsNone
            1 -> {
                if (isConnected) {
                    statusPCPrepared
                } else {
                    instControlStatus
                }
            }
            2 -> {
                if (MediaSessionCompat.e1(InstrumentType.Companion).contains(dbManagerProvider.getCurrentInstType())) {
                    instControlStatus
                } else if (isConnected) {
                    statusPCPrepared
                } else {
                    instControlStatus
                }
            }
            3 -> {
                if (isConnected) {
                    SongPlayerStatus.connectedAndSongIsAudio
                } else {
                    SongPlayerStatus.disconnectedAndSongIsAudio
                }
            }
            4 -> {
                if (isConnected) {
                    SongPlayerStatus.connectedAndSongIsLss
                } else {
                    SongPlayerStatus.disconnectedAndSongIsLss
                }
            }
            5 -> {
                SongPlayerStatus.pdf
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The defaults read the current connection state and the current app state's spec.
     */
    fun isInstrumentConnected(
        instConnectionState: InstrumentConnectionState = ViewUtils.currentConnectionState(null, 1),
        spec: AbilitySpec = ViewUtils.currentAppState(DependencySetup.Companion).spec
    ): Boolean {
        val connectionStates = getAvailableConnectionStates(spec)
        // A wired MIDI connection is judged by its USB counterpart when USB audio is supported.
        // That state is listed whenever the spec has audio playback. Without USB audio support,
        // connectedByWireWithMIDI itself is looked up, but getAvailableConnectionStates never
        // lists it, so the result is false.
        if (instConnectionState == InstrumentConnectionState.connectedByWireWithMIDI) {
            val defState =
                if (AudioManagerWrapper.isUsbAudioSupported()) {
                    InstrumentConnectionState.connectedByWireWithUSB
                } else {
                    InstrumentConnectionState.connectedByWireWithMIDI
                }
            return connectionStates.contains(defState)
        } else {
            return instConnectionState in connectionStates
        }
    }

    /**
     * Returns true only when the K2 check on AUDIO_BACKING_TYPE passes and the L5 value is the Int
     * 1. A missing or non-Int value gives false, and so does any other number.
     */
    fun isAudioBackingTypeOne(): Boolean {
        if (MediaSessionCompat.K2(Pid.AUDIO_BACKING_TYPE, null, 2)) {
            val k =
                MediaSessionCompat.L5(parameterStorage, Pid.AUDIO_BACKING_TYPE, null, null, 6, null)
                        as? Int

            if (k == null) {
                return false
            } else {
                if (k == 1) {
                    return true
                } else {
                    return false
                }
            }
        }
        return false
    }

    /**
     * Resolution order: the given path first, then the selected path from parameterStorage. A null
     * or empty result returns null without asking MediaFileManager.
     */
    fun findSongDataInfo(songPath: String?): SongDataInfo? {
        var songPath = songPath
        val mediaFileManager = MediaFileManager.sharedInstance
        if (songPath == null) {
            songPath = getSelectedSongPath(parameterStorage)
        }
        if (songPath == null) {
            songPath = ""
        }
        if (songPath != "") {
            return mediaFileManager.findSongDataInfo(songPath)
        } else {
            return null
        }
    }


    /**
     * SONG_SELECT wins whenever its value is a String, and even "" returns null there without
     * looking at SONG_SELECT_INDEX. The index is read only when SONG_SELECT is null or not a
     * String, and "" from it also becomes null. For example, SONG_SELECT "" with SONG_SELECT_INDEX
     * "x" gives null.
     */
    fun getSelectedSongPath(storage: ParameterValueStoreable): String? {
        var result = MediaSessionCompat.L5(storage, Pid.SONG_SELECT, null, null, 6, null) as? String

        if (result != null) {
            if (result == "") {
                result = null
            }
            return result
        }
        result = MediaSessionCompat.L5(storage, Pid.SONG_SELECT_INDEX, null, null, 6, null) as? String

        if (result != null) {
            if (result == "") {
                result = null
            }
            return result
        }
        return null
    }

    /**
     * Maps the song type ordinal to one of four drawables loaded from the application context.
     * Ordinals above 7 throw, and the !! throws if a drawable cannot be loaded.
     */
    fun getSongTypeIcon(forSongType: SongType2): Drawable =
        when (forSongType.ordinal) {
            // user songs, MIDI icon
            0, 5, 7 -> ContextCompat.getDrawable(
                SmartPianistApplication.getInstance().applicationContext,
                2131165593
            )!!
            // user songs, WAV icon
            1 -> ContextCompat.getDrawable(
                SmartPianistApplication.getInstance().applicationContext,
                2131165596
            )!!
            // user songs, AAC icon
            2 -> ContextCompat.getDrawable(
                SmartPianistApplication.getInstance().applicationContext,
                2131165588
            )!!
            // audio song icon
            3, 4, 6 -> ContextCompat.getDrawable(
                SmartPianistApplication.getInstance().applicationContext,
                2131165561
            )!!
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * A null song gives "". Ordinal 6 picks composer_jp or composer_en according to isJAPLanguage,
     * which defaults to the app's current language check.
     */
    fun getSongTitle(songInfo: SongDataInfo?, isJAPLanguage: Boolean = CommonUtility.isJapaneseLanguage()): String {
        var result = ""
        when {
            songInfo != null -> {
                when (songInfo.songType.ordinal) {
                    0, 1, 2, 3 -> {
                        // The !! throws if the song has no date.
                        result = CommonUtility.formatDateTimeForFile(songInfo.date!!)
                    }
                    4 -> {
                        // Artist and album are joined by two spaces, and each missing part becomes
                        // "". So artist "A" with no album gives "A  ", and neither part gives "
                        // ".
                        result = songInfo.musicInfo?.artistName ?: ""
                        result += "  "
                        result += songInfo.musicInfo?.albumName ?: ""
                    }
                    5, 7 -> {
                        result = MediaSessionCompat.V0(songInfo)
                    }
                    6 -> {
                        if (isJAPLanguage) {
                            result = songInfo.composer_jp
                        } else {
                            result = songInfo.composer_en
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        return result
    }

    /**
     * Falls back to the audio song drawable when no song is current or when the chosen drawable is
     * null. Ordinals 5 and 7 use the song's icon ID, and ordinals above 7 throw.
     */
    fun getCurrentSongIcon(): Drawable {
        val songPlayer = SongRecController.instance.songControlSelector!!
        val context = SmartPianistApplication.getInstance().applicationContext
        // audio song icon
        val defaultDrawable = ContextCompat.getDrawable(context, 2131165561)!!

        val songInfo = songPlayer.currentSong ?: return defaultDrawable

        var result: Drawable? = null

        when (songInfo.songType.ordinal) {
            0, 1, 2, 3, 6 -> {
                result = getSongTypeIcon(songInfo.songType)
            }
            4 -> {
                result = MediaLibraryReader.getAlbumArt(
                    context,
                    songInfo.musicInfo?.albumID!!
                )
            }
            5, 7 -> {
                result = ImageManager.getIconResourceDrawable(songInfo.iconID)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        if (result == null) {
            result = defaultDrawable
        }
        return result!!
    }

    /**
     * Without audio playback, no connection state qualifies. Otherwise connectedByWireWithUSB is
     * always listed, and connectedByWireless is added only with Wi-Fi ability.
     * isInstrumentConnected checks against this list.
     */
    fun getAvailableConnectionStates(spec: AbilitySpec): List<InstrumentConnectionState> {
        if (spec.audioPlaybackAbility != AudioPlaybackAbility.yes) {
            return emptyList<InstrumentConnectionState>()
        }

        if (spec.wiFiConnectionAbility === WiFiConnectionAbility.yes) {
            return listOf(
                InstrumentConnectionState.connectedByWireless,
                InstrumentConnectionState.connectedByWireWithUSB
            )
        } else {
            return listOf(InstrumentConnectionState.connectedByWireWithUSB)
        }
    }

    /**
     * Shifts the index by the offset with a step that skips zero. For offset ≤ 0, index 5 with
     * offset -2 gives 3, but index 2 with offset -2 gives a raw 0, which becomes -1. For a
     * positive offset one is taken off, so index 5 with offset 3 gives 7 and index 1 with offset 1
     * gives 1.
     */
    fun getWrappedIndex(index: Int, offset: Int): Int {
        val s =
            if (offset <= 0) {
                val rawIndex = index + offset
                if (rawIndex > 0) {
                    rawIndex
                } else {
                    rawIndex - 1
                }
            } else {
                index + offset - 1
            }
        return s
    }

    /**
     * Pads to three digits, or to four characters counting the sign for negatives. For example, 7
     * gives "007", -7 gives "-007", and 1234 stays "1234". Locale.US keeps the digits ASCII.
     */
    fun formatTrackNumber(number: Int): String {
        val format = if (number < 0) {
            "%1\$04d"
        } else {
            "%1\$03d"
        }
        return String.format(Locale.US, format, number)
    }

    /**
     * Produces whole minutes and the remaining whole seconds, dropping leftover milliseconds. For
     * example, 125000 gives "02:05", and 3725000 gives "62:05" because minutes are not capped at
     * 60.
     */
    fun formatTime(millis: Int): String {
        val mm = millis / 60000
        val ss = (millis % 60000) / 1000
        val m = String.format(Locale.US, "%1\$02d", mm)
        val s = String.format(Locale.US, "%1\$02d", ss)

        return "$m:$s"
    }

    /**
     * Returns false when not connected or when the current instrument type is in C1. A wireless
     * connection counts only with Wi-Fi ability. Otherwise wired MIDI, wired USB and Bluetooth
     * count, and any other state gives false.
     */
    fun isSongConnectionAvailable(
        instConnectionState: InstrumentConnectionState,
        spec: AbilitySpec
    ): Boolean {
        if (instConnectionState != InstrumentConnectionState.notConnected) {
            if (MediaSessionCompat.C1(InstrumentType.Companion).contains(dbManagerProvider.getCurrentInstType())) {
                return false
            } else if (spec.wiFiConnectionAbility === WiFiConnectionAbility.yes) {
                if (instConnectionState == InstrumentConnectionState.connectedByWireless) {
                    return true
                }
            }

            return instConnectionState == InstrumentConnectionState.connectedByWireWithMIDI
                    || instConnectionState ==
                    InstrumentConnectionState.connectedByWireWithUSB
                    || instConnectionState ==
                    InstrumentConnectionState.connectedByBluetooth
        }
        return false
    }

    /**
     * Has the same steps as prepareForFileTransfer: it stops the style, rhythm and metronome with
     * interaction locked, then unlocks before the callback whatever the outcome.
     */
    fun prepareForAudioSongPlayControl(function: ((error: KotlinErrorType?) -> Unit)?) {
        InteractionLockManager.shared.lock()
        stopStyleRhythmMetronomePlaying { error ->
            InteractionLockManager.shared.unlock()
            function?.invoke(error)
        }
    }

    /**
     * The lock is released inside the callback, so it stays held until the whole stop chain
     * reports back.
     */
    fun prepareForFileTransfer(function: ((error: KotlinErrorType?) -> Unit)?) {
        InteractionLockManager.shared.lock()
        stopStyleRhythmMetronomePlaying { error ->
            InteractionLockManager.shared.unlock()
            function?.invoke(error)
        }
    }

    /**
     * Each stage runs only if the previous one reported null; the first error goes to the caller
     * and the rest are skipped. A stage whose K2 check fails, or whose target is not playing, is
     * passed as success.
     */
    fun stopStyleRhythmMetronomePlaying(function: ((error: KotlinErrorType?) -> Unit)?) {
        val style = defaultController
        // Stops style sync start, then the rhythm, its sync start and finally the metronome
        val styleStop: (KotlinErrorType?) -> Unit = { error ->
            if (error == null) {
                val rhythmStop: (KotlinErrorType?) -> Unit = { syncStartError ->
                    if (syncStartError == null) {
                        val rhythmController = RhythmControllerProvider.controller
                        rhythmController.stopRhythmWhenPlaying { rhythmError ->
                            if (rhythmError == null) {

                                rhythmController.stopRhythmSyncStartWhenSyncStartOn { rhythmSyncError ->
                                    if (rhythmSyncError == null) {
                                        val state = ViewUtils.currentAppState(DependencySetup.Companion)
                                        if (state.metronome.isPlaying) {
                                            val usecase =
                                                DependencySetup.shared.changeMetronomePlayStatusUC
                                            // A new CompositeDisposable replaces the field on each
                                            // metronome stop and keeps the subscription referenced
                                            // until it ends. An error that is not a
                                            // KotlinErrorType reaches the caller as null.
                                            compositeDisposable = CompositeDisposable()
                                            val disposable = usecase.changePlayStatus(false).subscribe(
                                                { function?.invoke(null) },
                                                { throwable -> function?.invoke(throwable as? KotlinErrorType) }
                                            )
                                            compositeDisposable!!.add(disposable)
                                        } else {
                                            function?.invoke(null)
                                        }
                                    } else {
                                        function?.invoke(rhythmSyncError)
                                    }
                                }
                            } else {
                                function?.invoke(rhythmError)
                            }
                        }
                    } else {
                        function?.invoke(syncStartError)
                    }
                }
                // Style sync start is turned off only when the K2 check on STYLE_SYNC_START_ON_OFF
                // passes. Otherwise the rhythm stage starts as if that step succeeded.
                if (MediaSessionCompat.K2(Pid.STYLE_SYNC_START_ON_OFF, null, 2)) {
                    style.setSyncStart(false) { syncError -> rhythmStop(syncError) }
                } else {
                    rhythmStop(null)
                }
            } else {
                function?.invoke(error)
            }
        }
        // The style is stopped only when the K2 check on STYLE_CONTROL passes and the style is
        // playing. Otherwise the chain starts with a null error.
        if (MediaSessionCompat.K2(Pid.STYLE_CONTROL, null, 2) &&
            style.isPlaying
        ) {
            style.stop(false, DependencySetup.shared.highLevelPCRSender) { stopError ->
                styleStop(stopError)
            }
        } else {
            styleStop(null)
        }
    }

    /**
     * A-B repeat parameters are reset first. The numeric and boolean parameters are then set to
     * their defaults even if that reset failed, and the reset's error is what the caller receives.
     * AUDIO_BACKING_TYPE is added to the list only when shouldResetBackingType is true.
     */
    fun resetParameterForAudioSong(
        shouldResetBackingType: Boolean,
        function: ((error: KotlinErrorType?) -> Unit)?
    ) {

        val numericPids = mutableListOf(
            Pid.AUDIO_TRANSPOSE,
            Pid.AUDIO_TEMPO,
            Pid.SONG_SCORE_KEY_SIG,
            Pid.SONG_SCORE_QUANTIZE
        )

        var binaryInfo: BoolParamInfo

        if (shouldResetBackingType) {
            numericPids.add(Pid.AUDIO_BACKING_TYPE)
        }

        val binaryPids = listOf(Pid.AUDIO_MELODY_SUPPRESS)

        val controller = SongRecController.instance.abRepeatController!!
        controller.resetABRepeatParameter { error ->
            val dbManager = dbManagerProvider.databaseManager!!
            for (pid in numericPids) {
                val info =
                    dbManager.getParamInfo(pid) as NumericParamInfo
                // Numeric parameters are set to their default value.
                parameterStorage.updateValue(pid, info.defaultValue)
            }
            for (pid in binaryPids) {
                binaryInfo = dbManager.getParamInfo(pid) as BoolParamInfo

                parameterStorage.updateValue(pid, binaryInfo.defaultValue)
            }

            // Called after the storage writes, so it runs with the reset values in place.
            AudioManagerWrapper.updatePlayStatus()

            function?.invoke(error)
        }
    }

    /**
     * EQ is switched on unless the song is recordable, and with no song it is switched on. When
     * the K2 check on AUDIO_EQON_OFF fails, the callback gets null at once.
     */
    fun setAudioEqForSong(songInfo: SongDataInfo?, function: ((error: KotlinErrorType?) -> Unit)?) {
        if (MediaSessionCompat.K2(Pid.AUDIO_EQON_OFF, null, 2)) {
            var willUseEQ = true
            if (songInfo != null) {
                willUseEQ = !songInfo.isRecordable()
            }
            setAudioEqOnOff(willUseEQ) { anotherError ->
                function?.invoke(anotherError)
            }
        } else {
            function?.invoke(null)
        }
    }

    /**
     * Sends only a changed value, and the cast throws if the stored value is not a Boolean.
     * parameterStorage is updated only after sendWithResult reports no error. A failed send leaves
     * the stored value as it was, shows an error alert, and passes the error on.
     */
    fun setAudioEqOnOff(newValue: Boolean, function: ((error: KotlinErrorType?) -> Unit)?) {
        val pid: Pid = Pid.AUDIO_EQON_OFF
        if (MediaSessionCompat.K2(pid, null, 2)) {
            val oldValue = parameterStorage.getValue(pid) as Boolean
            if (ValueChecker.isDifferentValue(oldValue, newValue)) {
                val mediator = DependencySetup.shared.highLevelPCRSender

                mediator.sendWithResult(pid, newValue) { r ->
                    val error = r.error
                    when {
                        error == null -> {
                            parameterStorage.updateValue(Pid.AUDIO_EQON_OFF, newValue)
                            function?.invoke(null)
                        }
                        else -> {
                            ErrorAlertManager.sharedInstance.showErrorAlert(error, null)
                            function?.invoke(error)
                        }
                    }
                }
            } else {
                function?.invoke(null)
            }
        } else {
            function?.invoke(null)
        }
    }

    /**
     * Ordinal 0 is usable only when connected and when the current instrument type is not in e1.
     * Ordinal 5 needs a connection, and ordinal 7 never qualifies. Ordinals 1 to 4 and 6 always
     * qualify, and ordinals above 7 throw.
     */
    fun canUseSongControl(song: SongDataInfo): Boolean {
        when (song.songType.ordinal) {
            0 -> {
                val instType = dbManagerProvider.getCurrentInstType()
                if (MediaSessionCompat.e1(InstrumentType.Companion).contains(instType)) {
                    return false
                } else {
                    return ViewUtils.isConnectedToInstrument(null, 1)
                }
            }
            1, 2, 3, 4, 6 -> {
                return true
            }
            5 -> {
                return ViewUtils.isConnectedToInstrument(null, 1)
            }
            7 -> {
                return false
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** The measure shown for a song position, shifted by the song's first measure (see getWrappedIndex). */
    fun measureWithOffset(measure: Int, offset: Int): Int = getWrappedIndex(measure, offset)

    /** A measure number as the play control shows it (see formatTrackNumber). */
    fun measureString(measure: Int): String = formatTrackNumber(measure)

    /** An audio play time as the play control shows it (see formatTime). */
    fun timeString(millis: Int): String = formatTime(millis)

    /** The line under a song's title in the song lists: its composer, in the app's language. */
    fun subTitleText(song: SongDataInfo): String = when (CommonUtility.locale.language) {
        "ja" -> song.japaneseComposer
        "zh" -> song.chineseComposer
        else -> song.englishComposer
    }

    /** Whether the instrument takes a wireless audio volume. */
    fun canUseWirelessAudioVolume(): Boolean = MediaSessionCompat.K2(Pid.VOLUME_WIRELESS_AUDIO, null, 2)

    /** Whether a MIDI song can only be stopped, not paused (the instrument has no pause control). */
    fun isStopOnlyPlayback(): Boolean = !supportsSongControl()

    /** The style mixer is there for a song whose backing is the style. */
    fun isStyleMixerAvailable(): Boolean = isAudioBackingTypeOne()

    /** The formats the instrument of the spec records in. */
    fun recordingFormats(spec: AbilitySpec): List<RecordingFormat> = RecordingFormat.values().filter {
        // The when has no else, so RecordingFormat has exactly these two values, and the result
        // keeps their enum order.
        when (it) {
            RecordingFormat.audio -> spec.audioPlaybackAbility == AudioPlaybackAbility.yes
            // MIDI is kept when either MIDI play and record ability is yes. A spec with audio
            // playback as well gives both formats.
            RecordingFormat.midi -> spec.mIDISongPlayRecControlAbility == MIDISongPlayRecControlAbility.yes ||
                spec.mIDISongPlayRecControlExAbility == MIDISongPlayRecControlExAbility.yes
        }
    }

    /** The song channel parts whose volume the instrument takes. */
    fun songVolumeParts(spec: AbilitySpec): List<Part> =
        Part.getSongChannelParts().filter { MediaSessionCompat.K2(MediaSessionCompat.j2(it), null, 2) }
}
