/*
 * Declares the commands a MIDI song controller handles: selecting songs, backing and style,
 * playback, song position, repeat and measure. Most of them take a PCR sender, a storage writer
 * and a parameter store, and report through an optional completion with a nullable
 * KotlinErrorType. The recording members have bodies that only forward: prepareRecording runs
 * recordingStandby, which runs recoverSelection, and startRecording runs recordingStart, which
 * runs pausePlayback, so overriding recoverSelection or pausePlayback changes both chains. seek
 * passes the measure, a fixed 1 and no completion to
 * SongRecController.instance.midiSongPositionController, and throws a NullPointerException when
 * that controller is null.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.StorageWriting
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType

interface MidiSongControlSelector {
    /**
     * Returns nothing and takes no completion, so callers get no result from it.
     */
    fun setControlStatus(isSong: Boolean, controlStatus: SongControlStatus)
    /** Stops the recording (song control Stop, as a control status). */
    fun selectAudio(pcrSendable: PCRSendable, storageWriting: StorageWriting, storable: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?)
    /**
     * Has exactly the same parameter list as selectAudio and recoverSelection.
     */
    fun selectBacking(pcrSendable: PCRSendable, storageWriting: StorageWriting, storable: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?)
    /** Puts the recording on standby (song control RecStandby). */
    fun recoverSelection(pcrSendable: PCRSendable, storageWriting: StorageWriting, storable: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?)
    /**
     * Takes no sender or stores, unlike the commands around it.
     */
    fun selectSong(songInfo: SongDataInfo, completion: ((KotlinErrorType?) -> Unit)?)
    /** Plays the song (song control Play). */
    fun startPlayback(pcrSendable: PCRSendable, storageWriting: StorageWriting, storable: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?)
    /** Starts the recording (song control Rec). */
    fun pausePlayback(pcrSendable: PCRSendable = DependencySetup.shared.highLevelPCRSender, storageWriting: StorageWriting = DefaultStorageWriter(), storable: ParameterValueStoreable = parameterStorage, completion: ((KotlinErrorType?) -> Unit)?)
    /** Stops the song (song control Stop). */
    fun resumePlayback(pcrSendable: PCRSendable = DependencySetup.shared.highLevelPCRSender, storageWriting: StorageWriting = DefaultStorageWriter(), storable: ParameterValueStoreable = parameterStorage, completion: ((KotlinErrorType?) -> Unit)?)
    /**
     * Takes no arguments and no completion, so callers can't tell when stopping ends; sendStop, by
     * contrast, takes a completion.
     */
    fun stopPlayback()
    fun nextSong(pcrSendable: PCRSendable, storageWriting: StorageWriting, storable: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?)
    /** New-song recording standby, where the instrument has it. */
    fun previousSong(pcrSendable: PCRSendable, storageWriting: StorageWriting, storable: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?)
    /** Pauses the song (song control Pause); where the instrument can't pause, stops it. */
    fun setStyle(pcrSendable: PCRSendable, storageWriting: StorageWriting, storable: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?)
    val playStatus: SongPlayStatus
    val controlStatus: SongControlStatus
    /**
     * As with pausePlayback and resumePlayback, the default sender is read from
     * DependencySetup.shared on each call. Implementations inherit these defaults and Kotlin
     * forbids redeclaring them in an override.
     */
    fun sendStop(pcrSendable: PCRSendable = DependencySetup.shared.highLevelPCRSender, completion: ((KotlinErrorType?) -> Unit)?)
    fun initialize(storable: ParameterValueStoreable, instType: InstrumentType)
    /**
     * Takes the same parameters as initialize; neither returns a result or takes a completion.
     */
    fun reset(storable: ParameterValueStoreable, instType: InstrumentType)
    fun changeSongPosition(pcrSendable: PCRSendable, storageWriting: StorageWriting, storable: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?)
    fun addDelegate(delegate: MidiSongControllerDelegate)
    fun setRepeatMode(pcrSendable: PCRSendable, storageWriting: StorageWriting, storable: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?)
    fun setMeasure(pcrSendable: PCRSendable, storageWriting: StorageWriting, storable: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?)

    /** 録音スタンバイ（記録の準備） */
    fun recordingStandby(pcrSendable: PCRSendable, storageWriting: StorageWriting, storable: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?) =
        recoverSelection(pcrSendable, storageWriting, storable, completion)

    /** 録音開始 */
    fun recordingStart(pcrSendable: PCRSendable, storageWriting: StorageWriting, storable: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?) =
        pausePlayback(pcrSendable, storageWriting, storable, completion)

    /** 録音の準備（録音スタンバイ） */
    fun prepareRecording(pcrSendable: PCRSendable, storageWriting: StorageWriting, storable: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?) =
        recordingStandby(pcrSendable, storageWriting, storable, completion)

    /** 録音開始 */
    fun startRecording(pcrSendable: PCRSendable, storageWriting: StorageWriting, storable: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?) =
        recordingStart(pcrSendable, storageWriting, storable, completion)

    /** 再生位置を小節の頭に移動する */
    fun seek(measure: Int) =
        SongRecController.instance.midiSongPositionController!!.setSongPlayPosition(measure, 1, null)
}
