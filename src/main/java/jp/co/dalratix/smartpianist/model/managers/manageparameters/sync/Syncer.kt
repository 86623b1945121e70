/*
 * Brings a connected instrument in line with the app's stored parameters for a chosen set of
 * registration categories. sync does all its work on one CustomThread in a fixed order: it calls
 * sendAllNotifyValidity(false), stops running style, song, metronome and rhythm control, compares
 * regions and the content version, and enables MIDI clock. Where the model calls for it, it also
 * reads style and part state from the instrument, then hands the prepared parameter list to
 * executeCategories. Each step is gated by MediaSessionCompat.H2 on the error left by the step
 * before. Callback- and Rx-based calls are made blocking with a Semaphore released in their
 * callbacks, so the steps stay strictly ordered on that thread. executeCategories sends song and
 * voice selections, then each parameter with per-Pid handling and progress, then per-key voice
 * values, and capabilities are read through abilitySpec.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat

import app.common.util.view.ViewUtils

import io.reactivex.Completable

import java.util.concurrent.Semaphore

import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.configtables.RegistCategory
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ValueChecker
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.storedPids
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.AllNotifyValiditySendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.NotifyValiditySendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.PRPCWaiting
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.SettingDataManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.DependsOnSender
import jp.co.dalratix.smartpianist.parametercontroller.EachKeySender
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmControllerProvider
import jp.co.dalratix.smartpianist.parametercontroller.song.PresetSongFileImporting
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongDataInfoProviding
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongSelecting
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController as styleController
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.ContentsVersion
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.KotlinException
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.repository.style.StyleRepository
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.ChordDetectionAreaSoundOnOffAbility
import jp.co.dalratix.smartpianistcore.spec.FirmwareUpdateAbility
import jp.co.dalratix.smartpianistcore.spec.MIDISongRecPedalControlAbility
import jp.co.dalratix.smartpianistcore.spec.MIDISongRecStartTypeAbility
import jp.co.dalratix.smartpianistcore.spec.MidiSongRecStartTypeValue
import jp.co.dalratix.smartpianistcore.spec.NewMIDISongSelectAbility
import jp.co.dalratix.smartpianistcore.spec.PartOnOffMainAbility
import jp.co.dalratix.smartpianistcore.spec.SpcModeOnOffAbility
import jp.co.dalratix.smartpianistcore.spec.SyncStyleSelectPriorityAbility
import jp.co.dalratix.smartpianistcore.spec.TransmitMIDIClockAbility

import kotlin.Pair

/**
 * 同期クラス
 */
class Syncer(
    val instType: InstrumentType,
    val allNotifyValiditySender: AllNotifyValiditySendable,
    val notifyValiditySender: NotifyValiditySendable,
    val instrument: Instrument,
    val styleRepo: StyleRepository,
    val pcrSender: PCRSendable,
    val storage: ParameterValueStoreable,
    val prpcWaiter: PRPCWaiting,
    val songSelector: SongSelecting,
    val presetSongImporter: PresetSongFileImporting,
    val songDataInfoProvider: SongDataInfoProviding,
    val songAnalyzer: SongAnalyzing,
    val targetParamIDFilter: SyncTargetParameterFiltering
) : SyncerProtocol {

    /**
     * Returns at once; all work runs on a new CustomThread, and every Semaphore wait below blocks
     * that thread, not the caller. completion is invoked from that thread, either early when
     * reading the style from the instrument fails or at the end with the error left by the last
     * step reached. progressHandler is forwarded to executeCategories and is called once per
     * synced parameter.
     */
    override fun sync(targetCategories: List<RegistCategory>,
                         progressHandler: (Float) -> Unit,
                         completion: (KotlinErrorType?) -> Unit) {
        CustomThread("Syncer: execute") {
            // Captured once so that the Pid filter and the later part-state read compare
            // partOnOffMainAbility against the same value.
            val observationOnly = PartOnOffMainAbility.observationOnly
            CommonUtility.isOnMainThread

            // まず、オール通知を無効にする
            allNotifyValiditySender.sendAllNotifyValidity(false)

            // SPCモードの通知を有効にする
            val pid = Pid.SPC_MODE_ON_OFF
            MediaSessionCompat.j4(notifyValiditySender, pid, true)
            // On models whose spcModeOnOffAbility is pcrOnly this wait is skipped and error starts
            // as null; otherwise error is the first element of the pair returned by
            // MediaSessionCompat.V3 for the SPC mode Pid.
            var error: KotlinErrorType? = if (abilitySpec.spcModeOnOffAbility != SpcModeOnOffAbility.pcrOnly) {
                MediaSessionCompat.V3(prpcWaiter, listOf(pid), null, 2.0, 2).first
            } else {
                null
            }

            // Everything after this depends on H2 accepting the SPC error; if it does not,
            // completion receives that error and sendAllNotifyValidity(true) is never called.
            if (MediaSessionCompat.H2(error)) {
                // targetParamIDFilter decides which Pids belong to the chosen categories; the list
                // is filtered and paired with values before any instrument state is changed.
                val paramIDs = targetParamIDFilter.getSyncTargetParamIDs(targetCategories)

                // 観測のみの機種ではスタイル・パート関連の Pid は除外
                val filteredParamIDs = paramIDs.filterNot {
                    (if (abilitySpec.partOnOffMainAbility == observationOnly) {
                        // Applied only when partOnOffMainAbility equals observationOnly. These
                        // style and keyboard part Pids are then never sent from syncParams, and
                        // the Completable chain further down reads volume, reverb, transpose, pan
                        // and section state from the instrument instead.
                        listOf(Pid.STYLE_SELECT,
                            Pid.STYLE_SECTION_SELECT,
                            Pid.PAN_STY_CHORD1,
                            Pid.PAN_STY_CHORD2,
                            Pid.PAN_STY_PHRASE1,
                            Pid.PAN_STY_PHRASE2,
                            Pid.PAN_STY_RHYTHM1,
                            Pid.PAN_STY_RHYTHM2,
                            Pid.PAN_STY_BASS,
                            Pid.PAN_STY_PAD,
                            Pid.PAN_STY_ALL,
                            Pid.VOLUME_STY_CHORD1,
                            Pid.VOLUME_STY_CHORD2,
                            Pid.VOLUME_STY_PHRASE1,
                            Pid.VOLUME_STY_PHRASE2,
                            Pid.VOLUME_STY_RHYTHM1,
                            Pid.VOLUME_STY_RHYTHM2,
                            Pid.VOLUME_STY_BASS,
                            Pid.VOLUME_STY_PAD,
                            Pid.VOLUME_STY_ALL,
                            Pid.REV_DEPTH_STY_CHORD1,
                            Pid.REV_DEPTH_STY_CHORD2,
                            Pid.REV_DEPTH_STY_PHRASE1,
                            Pid.REV_DEPTH_STY_PHRASE2,
                            Pid.REV_DEPTH_STY_RHYTHM1,
                            Pid.REV_DEPTH_STY_RHYTHM2,
                            Pid.REV_DEPTH_STY_BASS,
                            Pid.REV_DEPTH_STY_PAD,
                            Pid.REV_DEPTH_STY_ALL,
                            Pid.PART_ON_OFF_STY_CHORD1,
                            Pid.PART_ON_OFF_STY_CHORD2,
                            Pid.PART_ON_OFF_STY_PHRASE1,
                            Pid.PART_ON_OFF_STY_PHRASE2,
                            Pid.PART_ON_OFF_STY_RHYTHM1,
                            Pid.PART_ON_OFF_STY_RHYTHM2,
                            Pid.PART_ON_OFF_STY_BASS,
                            Pid.PART_ON_OFF_STY_PAD,
                            Pid.PAN_MAIN,
                            Pid.PAN_LAYER,
                            Pid.PAN_LEFT,
                            Pid.PAN_MIC,
                            Pid.VOLUME_MAIN,
                            Pid.VOLUME_LAYER,
                            Pid.VOLUME_LEFT,
                            Pid.VOLUME_MIC,
                            Pid.REV_DEPTH_MAIN,
                            Pid.REV_DEPTH_LAYER,
                            Pid.REV_DEPTH_LEFT,
                            Pid.REV_DEPTH_MIC,
                            Pid.PART_ON_OFF_MAIN,
                            Pid.PART_ON_OFF_LAYER,
                            Pid.PART_ON_OFF_LEFT,
                            Pid.PART_ON_OFF_MIC)
                    } else {
                        // An empty list removes nothing, so on other models every Pid from the
                        // filter is kept.
                        listOf()
                    }).contains(it)
                }

                // 同期を実行する項目を決定 STORED_PIDに含まれるPidは値の代わりに-999を入れる
                val syncParams: List<Pair<Pid, Any>> = filteredParamIDs.map {
                    // Values are read and converted here, before the stop step, so they reflect
                    // storage at this moment; Pids in storedPids are not read from storage at all.
                    if (!storedPids.contains(it)) {
                        // 変換
                        val value = storage.getConvertedValue(it, ModelValueConverter(), instType)
                        Pair(it, value as Any)
                    } else {
                        Pair(it, -999)
                    }
                }

                // appState is a snapshot taken before controls are stopped and before any song
                // selection is cleared; executeCategories later reads the system tempo, guide lamp
                // timing and style from it.
                val appState = ViewUtils.getAppState(DependencySetup.Companion)
                // lowLevelPCRSender is used only by the stop step; every later send goes through
                // pcrSender.
                val lowLevelPCRSender = DependencySetup.shared.lowLevelPCRSender

                // まず、スタイルやソングの制御を停止する
                val stopParams = listOf<Pair<Pid, Any>>(Pair(Pid.STYLE_CONTROL, 0),
                    Pair(Pid.SONG_CONTROL, 0),
                    Pair(Pid.SONG_CONTROL_EX, 0),
                    Pair(Pid.STYLE_SYNC_START_ON_OFF, false),
                    Pair(Pid.METRO_CONTROL, false),
                    Pair(Pid.RHYTHM_START_STOP, false)
                ).filter { MediaSessionCompat.J2(it.first, instType) }
                // One Semaphore starting at zero is shared by every asynchronous stop: each such
                // case waits for one release from its own callback, so the count is back at zero
                // before the next stop Pid.
                val semaphore = Semaphore(0)
                // 現在値を取得
                val originalResult = MediaSessionCompat.V3(prpcWaiter, stopParams.map { it.first }, null, 6.0, 2)
                var stopError = originalResult.first
                val originalValueMap = originalResult.second as Map<*, *>
                // If this query's error is not accepted, no control is stopped and that error goes
                // straight to completion.
                if (MediaSessionCompat.H2(stopError)) {
                    // The labeled run block lets the loop hand back the first failing stop's error
                    // as the block value; a failure skips the remaining stops and the audio stop
                    // below.
                    stopError = run stop@{
                        for ((stopPid, stopValue) in stopParams) {
                            // Every queried stop Pid must have an entry in the map, or the
                            // non-null assertion throws on the sync thread.
                            val originalValue = originalValueMap[stopPid]!!
                            // 差分があるときのみ停止する
                            if (ValueChecker.isDifferentValue(originalValue, stopValue)) {
                                var stopControlError: KotlinErrorType? = null
                                // STYLE_CONTROL and STYLE_SYNC_START_ON_OFF return their error
                                // directly; the song, metronome and rhythm cases report through a
                                // callback or Rx and wait on the shared semaphore.
                                when (stopPid) {
                                    Pid.SONG_CONTROL, Pid.SONG_CONTROL_EX -> {
                                        // Both song control Pids go through
                                        // midiSongControlSelector, which must be set or the
                                        // assertion throws; the callback's value becomes
                                        // stopControlError.
                                        val selector = SongRecController.instance.midiSongControlSelector!!
                                        selector.resumePlayback(lowLevelPCRSender, DefaultStorageWriter(), parameterStorage) {
                                            stopControlError = it
                                            semaphore.release()
                                        }
                                        semaphore.acquire()
                                    }
                                    Pid.METRO_CONTROL -> {
                                        // updateState is built from the app state editor and sets
                                        // metronome.isPlaying to false. Chained with andThen, it
                                        // runs only after setMetronomePlaying(false) completes, so
                                        // a failed instrument call leaves the app state unchanged.
                                        val updateState = MediaSessionCompat.P5(ViewUtils.getAppStateEditor(DependencySetup.Companion)) {
                                            it.value.metronome.isPlaying = false
                                        }
                                        instrument.setMetronomePlaying(false)
                                            .andThen(updateState)
                                            .subscribe({
                                                semaphore.release()
                                            }, {
                                                // Throwables that are not KotlinException become
                                                // ERROR_TYPE_UNKNOWN_ERROR; every Rx error handler
                                                // in this class maps errors the same way.
                                                stopControlError = (it as? KotlinException)?.errorType
                                                    ?: KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
                                                semaphore.release()
                                            })
                                        semaphore.acquire()
                                    }
                                    Pid.RHYTHM_START_STOP -> {
                                        // The rhythm stop reports through its callback, whose
                                        // value becomes stopControlError before the release.
                                        RhythmControllerProvider.controller.stopRhythmSound(lowLevelPCRSender) {
                                            stopControlError = it
                                            semaphore.release()
                                        }
                                        semaphore.acquire()
                                    }
                                    Pid.STYLE_CONTROL -> {
                                        stopControlError = styleController.setStyleControl(false, lowLevelPCRSender)
                                    }
                                    Pid.STYLE_SYNC_START_ON_OFF -> {
                                        stopControlError = styleController.setSyncStartSync(false, lowLevelPCRSender)
                                    }
                                    else -> {
                                    }
                                }

                                // 1つでもエラーが発生したら処理を中断する
                                if (!MediaSessionCompat.H2(stopControlError)) return@stop stopControlError
                            }
                        }
                        // Reached only when no stop failed: playback in AudioManagerWrapper is
                        // stopped if it is running, and null becomes the stop step's result.
                        if (AudioManagerWrapper.isPlaying()) {
                            AudioManagerWrapper.shared.stopPlayingJNI()
                        }
                        null
                    }
                }

                // stopError is set to null once accepted, so the later assignment of stopError to
                // error hands on null.
                if (MediaSessionCompat.H2(stopError)) {
                    stopError = null
                    val activeSensingPid = Pid.ACTIVE_SENSING_TRANSMIT
                    // Only when K2 accepts the active sensing Pid. Connection type ordinal 3 sends
                    // ACTIVE_SENSING_TRANSMIT as false through pcrSender, ordinals 0, 1, 2 and 4
                    // send nothing, and any other ordinal throws.
                    error = if (MediaSessionCompat.K2(activeSensingPid, null, 2)) {
                        when (ViewUtils.getAppState(DependencySetup.Companion).connectionType.ordinal) {
                            0, 1, 2 -> null
                            3 -> MediaSessionCompat.r4(pcrSender, activeSensingPid, false, false, 4, null).error
                            4 -> null
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        null
                    }

                    if (MediaSessionCompat.H2(error)) {
                        // アプリのリージョンと音源のリージョンを比較
                        val regionPid = Pid.INSTRUMENT_REGION
                        error = null
                        // The app's region comes from storage; a missing or non-Int value fails
                        // the sync with ERROR_TYPE_INVALID_VALUE_ERROR before the instrument is
                        // queried.
                        val regionID = MediaSessionCompat.L5(storage, regionPid, null, null, 6, null) as? Int
                        if (regionID == null) {
                            error = KotlinErrorType.ERROR_TYPE_INVALID_VALUE_ERROR
                        } else {
                            // SONG_POSITION is passed along with the region Pid, after the list
                            // goes through E0 with instType.
                            val pidList = MediaSessionCompat.E0(listOf(regionPid, Pid.SONG_POSITION), instType)
                            val regionResult = MediaSessionCompat.V3(prpcWaiter, pidList, null, 6.0, 2)
                            val regionError = regionResult.first
                            val regionValueMap = regionResult.second as Map<*, *>
                            if (MediaSessionCompat.H2(regionError)) {
                                // For example, app region 1 and instrument region 2 clear the song
                                // selection but leave error null, so the sync carries on. A region
                                // answer that is not an Int fails with
                                // ERROR_TYPE_INVALID_VALUE_ERROR.
                                val instRegionID = regionValueMap[regionPid] as? Int
                                if (instRegionID == null) {
                                    error = KotlinErrorType.ERROR_TYPE_INVALID_VALUE_ERROR
                                } else if (regionID != instRegionID) {
                                    // リージョンが異なる場合はソング選択を解除する
                                    clearSongSelect()
                                }
                            } else {
                                // A failed region query becomes the step error, and the version
                                // check and everything after it are skipped.
                                error = regionError
                            }
                        }

                        if (MediaSessionCompat.H2(error)) {
                            // 同期中判定
                            val pidList = if (abilitySpec.firmwareUpdateAbility == FirmwareUpdateAbility.yes)
                                listOf(Pid.INSTRUMENT_VERSION,
                                    Pid.INST_VERSION_DATA)
                            else listOf(Pid.INSTRUMENT_VERSION)
                            val versionResult = MediaSessionCompat.V3(prpcWaiter, pidList, null, 2.0, 2)
                            error = versionResult.first
                            val versionValueMap = versionResult.second as Map<*, *>
                            if (MediaSessionCompat.H2(error)) {
                                // コンテンツバージョンがゼロの場合はエラーとする
                                val versionData = versionValueMap[Pid.INST_VERSION_DATA] as? String
                                // Only a String version for which ContentsVersion reports
                                // isZeroVersion fails, with FIRMWARE_UPDATE_ERROR_TYPE_OTHERS; a
                                // missing or non-String entry gives a null error.
                                error = if (versionData == null || !ContentsVersion(versionData).isZeroVersion) {
                                    null
                                } else {
                                    KotlinErrorType.FIRMWARE_UPDATE_ERROR_TYPE_OTHERS
                                }
                            }

                            if (MediaSessionCompat.H2(error)) {
                                // MIDIクロックの送信を有効にする
                                error = if (abilitySpec.transmitMIDIClockAbility == TransmitMIDIClockAbility.yes) {
                                    val waitSemaphore = Semaphore(0)
                                    var clockError: KotlinErrorType? = null
                                    val disposable = instrument.setTransmitMIDIClock(true)
                                        .subscribe({
                                            waitSemaphore.release()
                                        }, {
                                            clockError = (it as? KotlinException)?.errorType
                                                ?: KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
                                            waitSemaphore.release()
                                        })
                                    waitSemaphore.acquire()
                                    disposable.dispose()
                                    clockError
                                } else {
                                    null
                                }

                                if (MediaSessionCompat.H2(error)) {
                                    // With instFirst priority the instrument's style wins: the
                                    // wait returns once a styleSelect emission has been written
                                    // into the app state store through StyleSelectStateUpdate, and
                                    // the subscription is then disposed.
                                    if (abilitySpec.syncStyleSelectPriorityAbility == SyncStyleSelectPriorityAbility.instFirst) {
                                        // 音源からスタイルを取得
                                        val styleSemaphore = Semaphore(0)
                                        var styleError: KotlinErrorType? = null
                                        val disposable = instrument.styleSelect
                                            .subscribe({ styleWrapper ->
                                                DependencySetup.shared.appStateStore.update(StyleSelectStateUpdate(styleWrapper))
                                                styleSemaphore.release()
                                            }, {
                                                styleError = (it as? KotlinException)?.errorType
                                                    ?: KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
                                                styleSemaphore.release()
                                            })
                                        styleSemaphore.acquire()
                                        disposable.dispose()
                                        error = styleError

                                        // スタイル取得エラーの場合は同期失敗扱い
                                        if (!MediaSessionCompat.H2(error)) {
                                            // Unlike the other failures, this one calls completion
                                            // directly and returns from the thread body, so
                                            // completion is not called again at the end.
                                            completion(error)
                                            return@CustomThread
                                        }
                                    }

                                    // Completable.concat subscribes to these reads one after
                                    // another and stops at the first error. The order is volume,
                                    // reverb and transpose for the style parts, then pan for the
                                    // keyboard main, layer, left and style track parts, then next
                                    // and current section status. ignoreElement drops the values
                                    // read, so only success or failure is observed.
                                    error = if (abilitySpec.partOnOffMainAbility == observationOnly) {
                                        // 音源から各パートの状態を取得
                                        val all = Part.getStyleOverallParts().map { instrument.getPartVolume(it).ignoreElement() } +
                                            Part.getStyleOverallParts().map { instrument.getPartReverb(it).ignoreElement() } +
                                            Part.getStyleOverallParts().map { instrument.getPartTranspose(it).ignoreElement() } +
                                            (listOf(Part.keyboardMain,
                                                Part.keyboardLayer,
                                                Part.keyboardLeft) + Part.getStyleTrackParts()).map { instrument.getPartPan(it).ignoreElement() } +
                                            listOf(instrument.getStyleSectionStatusNext().ignoreElement(),
                                                instrument.getStyleSectionStatus().ignoreElement())
                                        val concatSemaphore = Semaphore(0)
                                        var concatError: KotlinErrorType? = null
                                        val disposable = Completable.concat(all)
                                            .subscribe({
                                                concatSemaphore.release()
                                            }, {
                                                concatError = (it as? KotlinException)?.errorType
                                                    ?: KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
                                                concatSemaphore.release()
                                            })
                                        concatSemaphore.acquire()
                                        disposable.dispose()
                                        concatError
                                    } else {
                                        null
                                    }

                                    if (MediaSessionCompat.H2(error)) {
                                        // G runs before H because Completable.concat subscribes in
                                        // list order; on a model lacking either ability, that slot
                                        // holds MediaSessionCompat.z0() instead.
                                        val operations = listOf(
                                            // G.ソングレコーダー再生/録音スタート型
                                            (if (abilitySpec.midiSongRecStartTypeAbility == MIDISongRecStartTypeAbility.yes) {
                                                instrument.setSongRecStartType(MidiSongRecStartTypeValue.Normal)
                                            } else {
                                                MediaSessionCompat.z0()
                                            }),
                                            // H.ソングレコーダー再生一時停止指定
                                            (if (abilitySpec.midiSongRecPedalControlAbility == MIDISongRecPedalControlAbility.yes) {
                                                instrument.setSongPlaying(false)
                                            } else {
                                                MediaSessionCompat.z0()
                                            })
                                        )
                                        var operationError: KotlinErrorType? = null
                                        val operationSemaphore = Semaphore(0)
                                        val disposable = Completable.concat(operations)
                                            .subscribe({
                                                operationSemaphore.release()
                                            }, {
                                                operationError = (it as? KotlinException)?.errorType
                                                    ?: KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
                                                operationSemaphore.release()
                                            })
                                        operationSemaphore.acquire()
                                        disposable.dispose()
                                        // An error from either operation ends the sync before any
                                        // category or parameter is sent.
                                        error = operationError

                                        // executeCategories receives the list built before the
                                        // stop step and the appState snapshot taken then.
                                        if (MediaSessionCompat.H2(error)) {
                                            // 各カテゴリと各パラメータを送信
                                            error = executeCategories(targetCategories,
                                                syncParams,
                                                appState,
                                                progressHandler)

                                            // Only a successful executeCategories calls
                                            // sendAllNotifyValidity(true); error then takes
                                            // stopError, which was set to null above.
                                            if (MediaSessionCompat.H2(error)) {
                                                // オール通知を有効に戻す
                                                allNotifyValiditySender.sendAllNotifyValidity(true)
                                                error = stopError
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The stop step failed, so its error is reported: either the current-value
                    // query error or the first failing stop.
                    error = stopError
                }
            }

            // Called on each path that reaches the end of the thread body; an uncaught exception
            // on the way skips it.
            completion(error)
        }.start()
    }

    /**
     * ソング選択を解除し、モデルを更新する
     */
    private fun clearSongSelect() {
        // Blocks the caller until selectSong's callback has posted the updateModelByDevice
        // notification and intent and released the lock. The callback's argument is ignored, so
        // any result counts as done.
        val lock = Semaphore(0)
        songSelector.selectSong("", false) { _ ->
            // モデルを更新
            MediaSessionCompat.f2(NotificationName.updateModelByDevice)
            // Besides MediaSessionCompat.f2, an Intent with the action updateModelByDevice carries
            // paramID and data extras to NotificationCenter listeners.
            val intent = Intent("updateModelByDevice")
            // Pid.SONG_SELECT
            intent.putExtra("paramID", 107)
            intent.putExtra("data", "")
            NotificationCenter.shared.sendIntent(intent)
            lock.release()
        }
        lock.acquire()
    }

    /**
     * Runs the category work in a fixed order and returns the first error met: mic preset, song
     * repeat mode, song selection, voice part settings, each entry of syncParams, then per-key
     * voice values. Callback- and Rx-based sends block the calling thread on semaphores.
     */
    fun executeCategories(targetCategories: List<RegistCategory>,
                          syncParams: List<Pair<Pid, Any>>,
                          appState: AppState,
                          progressCallback: (Float) -> Unit): KotlinErrorType? {
        if (targetCategories.contains(RegistCategory.others)) {
            // The mic preset is applied only for the others category and only on cnp, csp_p,
            // csp_295, csp_275 and csp_255. A missing or non-Int stored MIC_PRESET_TYPE skips it,
            // and its outcome never becomes an error.
            if (instType == InstrumentType.cnp ||
                instType == InstrumentType.csp_p ||
                instType == InstrumentType.csp_295 ||
                instType == InstrumentType.csp_275 ||
                instType == InstrumentType.csp_255) {

                val mcPreset = MediaSessionCompat.L5(storage, Pid.MIC_PRESET_TYPE, null, null, 6, null) as? Int
                mcPreset?.let {
                    SettingDataManager().applyMicPreset(it, true)
                }
            }
        }

        // ソングのリピートモードを送信
        val pidReplay = Pid.SONG_REPEAT_MODE
        // SONG_REPEAT_MODE is sent as 0 when K2 accepts it; if H2 does not accept the resulting
        // error, every later step is skipped and that error is returned.
        val error = if (MediaSessionCompat.K2(pidReplay, null, 2)) {
            MediaSessionCompat.p4(pcrSender, pidReplay, 0, null, null, 12, null).error
        } else {
            null
        }

        if (MediaSessionCompat.H2(error)) {
            // 音楽のソング名を含める
            if (targetCategories.contains(RegistCategory.song)) {
                val songPath = SongUtility.getSelectedSongPath(storage)
                // A null selected song path, or a path MediaFileManager cannot find song data for,
                // leads to sendNewSongSelect.
                val songError = if (songPath == null) {
                    sendNewSongSelect()
                } else {
                    val mediaFileManager = MediaFileManager.sharedInstance
                    val songDataInfo = mediaFileManager.findSongDataInfo(songPath)
                    if (songDataInfo == null) {
                        sendNewSongSelect()
                    } else when (songDataInfo.songType.ordinal) {
                        0 -> {
                            // ユーザーソングを音源にエクスポート
                            val userSongDataInfo = mediaFileManager.findSongDataInfo(songPath)!!
                            CommonUtility.isOnMainThread
                            val lock = Semaphore(0)
                            var exportError: KotlinErrorType? = null
                            // When parameterManager.instrumentType is in the set from e1, nothing
                            // is exported and the song step yields null; otherwise the export
                            // callback is waited for.
                            if (MediaSessionCompat.e1(InstrumentType.Companion).contains(parameterManager.instrumentType)) {
                                null
                            } else {
                                mediaFileManager.exportUserSong(userSongDataInfo) { result, errorValue ->
                                    try {
                                        // On a failed export the selection is cleared before the
                                        // error is recorded; finally releases the lock even if
                                        // clearSongSelect throws, so the waiting thread is not
                                        // left blocked.
                                        if (!result) {
                                            // ソング選択を解除
                                            clearSongSelect()
                                            exportError = KotlinErrorType.fromValue(errorValue)
                                        }
                                    } finally {
                                        lock.release()
                                    }
                                }
                                lock.acquire()
                                exportError
                            }
                        }
                        1, 2, 3, 6 -> {
                            sendSongSelectForAudioSong(songPath, instType)
                        }
                        4 -> {
                            sendSongSelectForAudioSong(songPath, instType)
                        }
                        5 -> {
                            val indexPid = Pid.SONG_SELECT_INDEX
                            // When K2 accepts SONG_SELECT_INDEX, songPath's external form must be
                            // an Int string, because toInt throws otherwise; for example "12" is
                            // sent as 12.
                            if (MediaSessionCompat.K2(indexPid, null, 2)) {
                                val strIndex = ModelValueConverter().toExternal(songPath, indexPid) as String
                                val intIndex = strIndex.toInt()
                                MediaSessionCompat.r4(pcrSender, indexPid, intIndex, false, 4, null).error
                            } else {
                                // ファイル名でソング選択
                                val converter = ModelValueConverter()
                                val selectPid = Pid.SONG_SELECT
                                val value = converter.toExternal(songPath, selectPid)
                                // Selecting by name sends the converted path first. Only if that
                                // send succeeds is the preset file imported, and only if the
                                // import succeeds is the song analyzed; the analysis result does
                                // not affect the returned error.
                                val ltestPcr = MediaSessionCompat.r4(pcrSender, selectPid, value, false, 4, null)
                                if (MediaSessionCompat.H2(ltestPcr.error)) {
                                    val importError = presetSongImporter.importPresetSongFile(songPath)
                                    if (MediaSessionCompat.H2(importError)) {
                                        // ソング選択後にソング分析を開始する
                                        val dataInfo = songDataInfoProvider.findSongDataInfo(songPath)
                                        if (dataInfo != null) {
                                            songAnalyzer.analyze(dataInfo, true)
                                        }
                                        null
                                    } else {
                                        importError
                                    }
                                } else {
                                    ltestPcr.error
                                }
                            }
                        }
                        7 -> {
                            sendNewSongSelect()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                // A song error ends executeCategories before voice settings and parameters are
                // sent.
                if (!MediaSessionCompat.H2(songError)) return songError
            }

            // 音色名を含める
            if (targetCategories.contains(RegistCategory.voice)) {
                // On models that are not observationOnly, the layer part is handled first and the
                // left part only if the layer returned null; a layer error is returned without
                // touching the left part.
                val voiceError = if (abilitySpec.partOnOffMainAbility != PartOnOffMainAbility.observationOnly) {
                    syncPartSettings(
                        Part.keyboardLayer) ?: syncPartSettings(Part.keyboardLeft)
                } else null

                if (!MediaSessionCompat.H2(voiceError)) return voiceError
            }

            CommonUtility.isOnMainThread

            // 各パラメータを送信
            val normalError: KotlinErrorType? = run sendLoop@{
                // With no parameters, the loop is skipped and progressCallback is never called,
                // yet the per-key voice step below still runs.
                if (syncParams.isEmpty()) return@sendLoop null
                // One lock is reused by the asynchronous cases; each waits for exactly one release
                // from its own callback before the next Pid.
                val lock = Semaphore(0)
                val totalCount = syncParams.size

                // Progress is reported before each send, counting from 1: with 4 parameters the
                // calls are 0.25, 0.5, 0.75 and 1.0.
                syncParams.forEachIndexed { index, (pid, value) ->
                    progressCallback((index + 1.0f) / totalCount)

                    var paramError: KotlinErrorType? = null
                    when (pid) {
                        Pid.CHORD_DETECTION_AREA_SOUND_ON_OFF -> {
                            // Sent only when the chord detection ability is not no. A thrown
                            // KotlinException gives its errorType; any other throwable is passed
                            // to MediaSessionCompat.H with a fixed message and becomes
                            // ERROR_TYPE_UNKNOWN_ERROR.
                            if (abilitySpec.chordDetectionAreaSoundOnOffAbility != ChordDetectionAreaSoundOnOffAbility.no) {
                                try {
                                    instrument.setChordDetectionAreaSoundOnOff(value as Boolean)
                                } catch (throwable: Throwable) {
                                    val exception = throwable as? KotlinException
                                    if (exception != null) {
                                        paramError = exception.errorType
                                    } else {
                                        MediaSessionCompat.H("KotlinErrorType\u4ee5\u5916\u304c\u767a\u751f\u3057\u306a\u3044\u60f3\u5b9a\u3067\u3057\u305f\u3002",
                                            null, 0, 6)
                                        paramError = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
                                    }
                                }
                            }
                        }
                        Pid.DEPENDS_ON_MAIN -> {
                            // DependsOnSender wraps pcrSender; a non-null callback result becomes
                            // the error, and the lock is released either way.
                            val sender = DependsOnSender(pcrSender)
                            val booleanValue = value as Boolean
                            sender.sendDependsOnMain(booleanValue) { result ->
                                if (result != null) {
                                    paramError = result
                                }
                                lock.release()
                            }
                            lock.acquire()
                        }
                        Pid.MIDI_SONG_GUIDE_LAMP_TIMING -> {
                            // The guide lamp timing comes from the appState snapshot, not from the
                            // value in syncParams.
                            instrument.setSongGuideLampTiming(appState.song.guideLampTiming)
                                .subscribe({
                                    lock.release()
                                }, {
                                    paramError = (it as? KotlinException)?.errorType
                                        ?: KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
                                    lock.release()
                                })
                            lock.acquire()
                        }
                        Pid.CHANNEL_SET_TR1 -> {
                            val channelPid = Pid.CHANNEL_SET_TR1
                            // TR1 and TR2 are both set to 0 before TR1 gets its value, all in one
                            // MediaSessionCompat.i4 call; for example, value 3 sends TR1=0, then
                            // TR2=0, then TR1=3.
                            val params = listOf(Pair(channelPid, 0),
                                Pair(Pid.CHANNEL_SET_TR2, 0),
                                Pair(channelPid, value))
                            val result = MediaSessionCompat.i4(pcrSender, params, null, null, 6, null)
                            if (result != null) {
                                paramError = result
                            }
                        }
                        Pid.METRO_TIME_SIG -> {
                            val converted = ModelValueConverter().convertValue(value, pid)
                            // 失敗した場合は4/4で送信しなおす
                            if (MediaSessionCompat.r4(pcrSender, pid, converted, false, 4, null).error != null) {
                                val result = MediaSessionCompat.p4(pcrSender, pid, listOf(4, 4), null, null, 12, null).error
                                if (result != null) {
                                    paramError = result
                                }
                            }
                        }
                        Pid.REL_TEMPO_SONG -> {
                            val tempo = value as Int
                            val tempoPid = Pid.REL_TEMPO_SONG
                            // If H2 does not accept the first send's error, the defaultValue of
                            // the IntegerParamInfo for REL_TEMPO_SONG is sent, and that send's
                            // error is the result.
                            paramError = if (MediaSessionCompat.H2(MediaSessionCompat.p4(pcrSender, tempoPid,
                                    tempo, null, null, 12, null).error)) {
                                null
                            } else {
                                // 失敗した場合は既定値を送信する
                                val paramInfo = ParameterManager.shared.getParamInfo(tempoPid) as IntegerParamInfo
                                MediaSessionCompat.p4(pcrSender, tempoPid, paramInfo.defaultValue, null, null, 12, null).error
                            }
                        }
                        Pid.STYLE_SYNC_START_ON_OFF -> {
                            // Unlike the stop step, this uses pcrSender and the stored Boolean
                            // value.
                            val result = styleController.setSyncStartSync(value as Boolean, pcrSender)
                            if (result != null) {
                                paramError = result
                            }
                        }
                        Pid.SYSTEM_TEMPO -> {
                            // The tempo is taken from appState.systemState.systemTempo rather than
                            // from syncParams; the callback's value becomes the error.
                            MetronomeController.instance.setSystemTempo(appState.systemState.systemTempo) {
                                paramError = it
                                lock.release()
                            }
                            lock.acquire()
                        }
                        Pid.STYLE_SECTION_SELECT -> {
                            // Only the first element of the stored list is used as the section;
                            // for example, a stored value starting with 2 sends (2,1), (2,0),
                            // (2,1), (2,0) in one i4 call.
                            val section = ((value as List<*>)[0] as Number).toInt()
                            // 同じセクションを 1, 0 の組で2回送信する
                            val params = listOf(Pair(pid, listOf(section, 1)),
                                Pair(pid, listOf(section, 0)),
                                Pair(pid, listOf(section, 1)),
                                Pair(pid, listOf(section, 0)))
                            val result = MediaSessionCompat.i4(pcrSender, params, null, null, 6, null)
                            if (result != null) {
                                paramError = result
                            }
                        }
                        Pid.STYLE_SELECT -> {
                            // アプリ優先でない場合は残りのパラメータを送信せずに終える
                            if (abilitySpec.syncStyleSelectPriorityAbility != SyncStyleSelectPriorityAbility.appFirst) {
                                return@sendLoop null
                            }
                            val currentInstrument = DependencySetup.shared.instrument
                            // applyStyle receives the style from the appState snapshot, which must
                            // be non-null; a thrown KotlinException gives its errorType.
                            val style = appState.style.value!!
                            try {
                                currentInstrument.applyStyle(style)
                            } catch (throwable: Throwable) {
                                paramError = (throwable as? KotlinException)?.errorType
                            }
                        }
                        Pid.REV_DEPTH_LAYER -> {
                            var intValue = value as Int
                            // The stored value is clamped to revDepthLayerRange when the spec
                            // gives one; for example, with a range of 0 to 100 a stored 110 is
                            // sent as 100, and with no range it goes out unchanged.
                            val range = abilitySpec.revDepthLayerRange
                            if (range != null) {
                                intValue = intValue.coerceIn(range.min, range.max)
                            }
                            val result = MediaSessionCompat.p4(pcrSender, pid, intValue, null, null, 12, null).error
                            if (result != null) {
                                paramError = result
                            }
                        }
                        Pid.REV_DEPTH_LEFT -> {
                            var intValue = value as Int
                            // Same clamping as the layer case, using revDepthLeftRange.
                            val range = abilitySpec.revDepthLeftRange
                            if (range != null) {
                                intValue = intValue.coerceIn(range.min, range.max)
                            }
                            val result = MediaSessionCompat.p4(pcrSender, pid, intValue, null, null, 12, null).error
                            if (result != null) {
                                paramError = result
                            }
                        }
                        Pid.REV_DEPTH_MAIN -> {
                            var intValue = value as Int
                            // Same clamping as the layer case, using revDepthMainRange.
                            val range = abilitySpec.revDepthMainRange
                            if (range != null) {
                                intValue = intValue.coerceIn(range.min, range.max)
                            }
                            val result = MediaSessionCompat.p4(pcrSender, pid, intValue, null, null, 12, null).error
                            if (result != null) {
                                paramError = result
                            }
                        }
                        else -> {
                            // Any other Pid is converted with a new ModelValueConverter and sent
                            // through pcrSender; a non-null error is kept.
                            val converted = ModelValueConverter().convertValue(value, pid)
                            val result = MediaSessionCompat.p4(pcrSender, pid, converted, null, null, 12, null).error
                            if (result != null) {
                                paramError = result
                            }
                        }
                    }

                    // エラーを格納
                    val sendError = paramError
                    if (sendError != null) {
                        // The listed status errors do not end the loop by themselves; any other
                        // error ends it at once and is returned.
                        val isStatusError = when (sendError.value) {
                            KotlinErrorType.ERROR_TYPE_EXCLUSIVE_CONTROL_RUNTIME.value,
                            KotlinErrorType.ERROR_TYPE_NO_STATE.value,
                            KotlinErrorType.ERROR_TYPE_EXECUTION_ERROR.value,
                            KotlinErrorType.ERROR_TYPE_STATUS_ERROR_SONG_LOAD.value,
                            KotlinErrorType.ERROR_TYPE_STATUS_ERROR_SONG_REC.value,
                            KotlinErrorType.ERROR_TYPE_STATUS_ERROR_SONG_PLAY.value,
                            KotlinErrorType.ERROR_TYPE_STATUS_ERROR_SONG_SYNC_START.value,
                            KotlinErrorType.ERROR_TYPE_STATUS_ERROR_STYLE_REC.value,
                            KotlinErrorType.ERROR_TYPE_STATUS_ERROR_STYLE_PLAY.value,
                            KotlinErrorType.ERROR_TYPE_STATUS_ERROR_STYLE_SYNC_START.value,
                            KotlinErrorType.ERROR_TYPE_STATUS_ERROR_AUDIO_REC.value,
                            KotlinErrorType.ERROR_TYPE_STATUS_ERROR_AUDIO_PLAY.value -> true
                            else -> false
                        }
                        // For a status error the Pid is passed again to V3 with prpcWaiter; only a
                        // non-null result there ends the loop, otherwise the status error is
                        // dropped and the next Pid is sent.
                        if (!isStatusError) return@sendLoop sendError
                        // 状態エラーの場合は応答待ちをする（2秒）
                        val waitError = MediaSessionCompat.V3(prpcWaiter, listOf(pid), null, 2.0, 2).first
                        // エラーがあれば中断
                        if (waitError != null) return@sendLoop waitError
                    }
                }
                // Reached when every Pid was handled without an error that ended the loop.
                null
            }

            // The per-key voice step runs only when H2 accepts the send loop's error; otherwise
            // that error is returned.
            if (MediaSessionCompat.H2(normalError)) {
                // 各鍵域
                val voicePids = MediaSessionCompat.E0(listOf(Pid.VOICE_SELECT_MAIN,
                    Pid.VOICE_SELECT_LEFT,
                    Pid.VOICE_SELECT_LAYER,
                    Pid.PART_VOICE_INDEX_MAIN,
                    Pid.PART_VOICE_INDEX_LEFT,
                    Pid.PART_VOICE_INDEX_LAYER), instType)
                // Stored voice values that are not Int are skipped; for example, if only the main
                // and left voice Pids hold Int values, two reflect calls are made, stopping at the
                // first non-null error.
                val voiceNumbers = voicePids.mapNotNull { storage.getValue(it) as? Int }
                val sender = EachKeySender(pcrSender)
                var eachKeyError: KotlinErrorType? = null
                for (voiceNumber in voiceNumbers) {
                    eachKeyError = sender.reflectEachValueToInstrument(voiceNumber)
                    if (eachKeyError != null) break
                }
                // With no Int voice values, eachKeyError stays null; an error that H2 accepts is
                // turned into null, and any other is returned.
                if (MediaSessionCompat.H2(eachKeyError)) {
                    return null
                }
                return eachKeyError
            }
            return normalError
        }

        // Reached only when H2 did not accept the song repeat mode error, which is returned as is.
        return error
    }

    /**
     * パートオンオフ同期（ONの場合はOFFにする）
     */
    fun syncPartSettings(part: Part): KotlinErrorType? {
        val pid = MediaSessionCompat.K1(part)
        // Nothing is queried or sent, and null is returned, when J2 rejects the part's Pid for
        // instType.
        if (MediaSessionCompat.J2(pid, instType)) {
            val waitPid = MediaSessionCompat.K1(part)
            val response = MediaSessionCompat.V3(prpcWaiter, listOf(waitPid), null, 2.0, 2)
            val waitError = response.first
            val valueMap = response.second as Map<*, *>
            // An Int answer counts as on unless it is 0, so 0 gives off and 1 gives on; any other
            // answer is cast to Boolean, which gives null for other types.
            val result: Pair<KotlinErrorType?, Boolean?> = if (MediaSessionCompat.H2(waitError)) {
                if (valueMap[waitPid] is Int) {
                    val intValue = valueMap[waitPid]!! as? Int
                    Pair(null, !(intValue != null && intValue == 0))
                } else {
                    Pair(null, valueMap[waitPid]!! as? Boolean)
                }
            } else {
                // A query error that H2 rejects is returned as is.
                Pair(waitError!!, null)
            }
            val partError = result.first
            val isPartOn = result.second
            if (MediaSessionCompat.H2(partError)) {
                if (isPartOn!!) {
                    // Only a part that is on is switched off by sending false through pcrSender; a
                    // part that is already off needs no send and returns null.
                    return MediaSessionCompat.r4(pcrSender, pid, false, false, 4, null).error
                }
                return null
            }
            return partError
        }
        return null
    }

    /**
     * オーディオ伴奏の場合は変換済みファイルを転送し、それ以外はソング選択を送信する
     */
    fun sendSongSelectForAudioSong(songPath: String, instrumentType: InstrumentType): KotlinErrorType? {
        CommonUtility.isOnMainThread
        val pid = Pid.AUDIO_BACKING_TYPE
        // A score is exported only when J2 accepts AUDIO_BACKING_TYPE for the given instrumentType
        // and the stored backing type is 1; every other case falls back to sendNewSongSelect.
        if (MediaSessionCompat.J2(pid, instrumentType)) {
            val backingType = MediaSessionCompat.L5(storage, pid, null, null, 6, null) as Int
            if (backingType == 1) {
                // The file comes from the second element of
                // ScoreCreateManager.instance.seqCtr.exportScore(); a null returns
                // FILE_TRANSFER_TO_INST_ERROR_TYPE_FILE_NOT_FOUND_ERROR without sending anything.
                val urlString = ScoreCreateManager.instance.seqCtr.exportScore().second
                    ?: return KotlinErrorType.FILE_TRANSFER_TO_INST_ERROR_TYPE_FILE_NOT_FOUND_ERROR

                val lock = Semaphore(0)
                var exportError: KotlinErrorType? = null
                // exportSongFile is made blocking with the lock; a false result is mapped through
                // KotlinErrorType.fromValue.
                MediaFileManager.sharedInstance.exportSongFile(urlString, false) { result, errorValue ->
                    exportError = if (result) null else KotlinErrorType.fromValue(errorValue)
                    lock.release()
                }
                lock.acquire()
                return exportError
            }
            return sendNewSongSelect()
        }
        return sendNewSongSelect()
    }

    fun sendNewSongSelect(): KotlinErrorType? {
        CommonUtility.isOnMainThread
        // On models without newMIDISongSelectAbility.yes, nothing is sent and null is returned;
        // otherwise NEW_SONG_SELECT goes out with a null value and its error is returned.
        if (abilitySpec.newMIDISongSelectAbility == NewMIDISongSelectAbility.yes) {
            return MediaSessionCompat.p4(pcrSender, Pid.NEW_SONG_SELECT, null, null, null, 12, null).error
        }
        return null
    }

    /**
     * Read from the store's current state on each access and not cached, so checks made at
     * different points of a sync can see different specs if the state changes in between.
     */
    val abilitySpec: AbilitySpec
        get() = DependencySetup.shared.appStateStore.currentState().spec
}
