/*
 * Applies a saved registration to the app and, when an instrument is connected, syncs it to that
 * instrument. execute runs the whole sequence on a worker thread: it locks interaction, stops
 * playback, loads the registration's song if needed, waits for that song's setup, then calls
 * loadParamModels. Progress of the song setup comes back through the SongSetupWrapperDelegate
 * callbacks, which all lead into onSongLoaded; that method releases the shared semaphore that
 * loadSongAndWait blocks on. pendingInfo, semaphore and completion are the state shared between
 * the worker thread, the callbacks and the UI thread. finishTask sets up the song again, clears
 * the flags and the lock, and calls the caller's completion.
 */
package jp.co.dalratix.smartpianist.parametercontroller.regist

import android.support.v4.media.session.MediaSessionCompat

import app.common.util.view.ViewUtils

import app.data.realm.db.manager.newdb.transactions.SaveToRealmTransaction

import io.realm.Realm

import java.util.concurrent.Semaphore

import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.configtables.RegistCategory
import jp.co.dalratix.smartpianist.model.global.datatype.RegistDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.LoadParamModelCallback
import jp.co.dalratix.smartpianist.model.managers.manageparameters.applyPianoVoiceParams
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.sync.SyncManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.sync.syncProgressHandler_NoText
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.LoadParamModelRhythmAction
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.LoadParamModelScoreAction
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.LoadParamModelStyleAction
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.ScoreDrawController
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

/**
 * Adds itself as a delegate of SongSetupWrapper.shared when constructed, so every instance
 * receives song setup callbacks from then on.
 */
class RegistLoader : SongSetupWrapperDelegate {
    val audioManager = AudioManagerWrapper.Companion

    val lifeDetector = LifeDetector("RegistLoader")

    /**
     * The registration waiting to be applied. execute sets it, and loadParamModels reads it and
     * resets it to null. While it is null, onSongLoaded ignores every setup callback.
     */
    var pendingInfo: RegistDataInfo? = null
    /**
     * loadSongAndWait creates it with zero permits, and onSongLoaded releases it once the pending
     * song has been set up, which unblocks the worker thread.
     */
    var semaphore: Semaphore? = null
    /**
     * The caller's callback from execute. finishTask invokes it on the UI thread after everything
     * is restored and unlocked.
     */
    var completion: (() -> Unit)? = null

    init {
        SongSetupWrapper.shared.addDelegate(this)
    }

    /**
     * All four delegate callbacks go to onSongLoaded. The first three let it fall back to the
     * wrapper's current song, while setupDidEnd passes the song it reports.
     */
    override fun sameSongSelected() {
        onSongLoaded()
    }

    override fun didAnalyzeData() {
        onSongLoaded()
    }

    override fun didCompleteUpdateSetupAudio() {
        onSongLoaded()
    }

    override fun setupDidEnd(info: SongDataInfo?) {
        onSongLoaded(info)
    }

    /**
     * Releases the waiting worker only when the reported song's id equals the pending songID and
     * the wrapper reports that setup has finished. A callback for another song, or one that
     * arrives before setup finishes, leaves the semaphore held, so the worker keeps waiting for a
     * later callback.
     */
    fun onSongLoaded(info: SongDataInfo? = SongSetupWrapper.shared.currentSong) {
        // No registration is in progress, so callbacks from song changes that execute did not
        // trigger are ignored.
        val pending = pendingInfo ?: return
        if (info == null) {
            return
        }
        val wrapper = SongSetupWrapper.shared

        if (info.id == pending.songID && wrapper.isSetupFinished()) {
            // すでに必要なSongが読み込まれ、セットアップ完了したとしても、
            // アレンジパターンの更新だけはするようにする。
            val arrangePattern = pending.arrangePattern
            val arrangeType = pending.arrangeType
            val arrangeVariation = pending.arrangeVariation

            if (arrangePattern != null && arrangeType != null && arrangeVariation != null) {
                applyArrangement(arrangePattern, arrangeType, arrangeVariation)
            }

            // Songのセットアップ完了を待っている処理を再開させる。
            semaphore?.release()
        }
    }

    /**
     * Returns at once. The sequence runs on a new CustomThread because it blocks on semaphores,
     * and UI work is posted back with runOnUiThread. The lock taken here is released only in
     * finishTask.
     */
    fun execute(info: RegistDataInfo, completion: () -> Unit) {
        CustomThread("executeRegist") {
            // Stays true for the whole registration load; finishTask sets it back to false.
            CommonUtility.cachedFlag = true
            InteractionLockManager.shared.lock()
            // Stored before any song loading starts, so that onSongLoaded, triggered by that
            // loading, can match the song against it.
            this.pendingInfo = info
            this.completion = completion

            FIRAnalyticsWrapper.shared.logEvent("RegistLoad")

            // 現在の再生を停止し、停止が完了するまで待つ。
            if (audioManager.isPlaying()) {
                // 停止完了を待つためのSemaphoreの作成。
                val semaphore = Semaphore(0)
                // Playback is stopped on its own thread, which signals through a local zero-permit
                // semaphore. The acquire below therefore blocks this worker until the stop
                // callback fires.
                CustomThread("stopAudioPlay") {
                    audioManager.stopPlaying { _ ->
                        semaphore.release()
                    }
                }.start()
                semaphore.acquire()
            }

            // Songカテゴリが設定されている場合は、Songを読み込んでから次へ移る。
            if (info.categories.contains(RegistCategory.song)) {
                // When no song has that ID, songDataInfo is null and the last else branch still
                // calls loadSongAndWait(null). That call then skips the wait and goes on to the
                // parameters.
                val songDataInfo =
                    MediaFileManager.sharedInstance.findSongDataInfo(info.songID)
                if (songDataInfo != null) {
                    val arrangePattern = info.arrangePattern
                    val arrangeType = info.arrangeType
                    val arrangeVariation = info.arrangeVariation


                    // 読み込もうとしているSongが、すでに読み込み済みのSongと同一であり、
                    // そのセットアップも終わっているのであれば、Song読み込み完了の待ち時間を
                    // とる必要はない。
                    if (arrangePattern != null && arrangeType != null && arrangeVariation != null) {
                        val wrapper = SongSetupWrapper.shared
                        val curSong = wrapper.currentSong
                        // The same song is already loaded and set up, so only the arrangement is
                        // written. Parameters then load directly on this worker, with no waiting.
                        if (curSong != null && curSong.id == songDataInfo.id && wrapper.isSetupFinished()) {
                            applyArrangement(arrangePattern, arrangeType, arrangeVariation)
                            loadParamModels(false)
                        } else {
                            // Song読み込み中は操作をロックしておく。
                            InteractionLockManager.shared.lock()
                            ProgressManager.shared.show()

                            // Blocks this worker until onSongLoaded releases the semaphore, or
                            // returns at once for a PDF song. The progress overlay and the second
                            // lock cover this wait.
                            loadSongAndWait(songDataInfo)

                            // Parameters load on the UI thread after the second lock is released;
                            // the lock taken at the start of execute is still held.
                            CommonUtility.runOnUiThread {
                                ProgressManager.shared.dismiss()
                                InteractionLockManager.shared.unlock()

                                loadParamModels()
                            }
                        }
                    } else {
                        // アレンジ設定は不要。

                        if (MediaSessionCompat.y2(songDataInfo)) {
                            MediaSessionCompat.H4(SongSetupWrapper.shared, null, false, 2, null)

                            // SongControlSelectorでの処理が終わってから、Songをセットアップし直す。
                            ProgressManager.shared.show()

                            // Parameters load on the UI thread inside the deletion callback. This
                            // is the only path that passes true, so finishTask also resets the
                            // play position to 0.
                            val songControlSelector = SongRecController.instance.songControlSelector!!
                            songControlSelector.deleteSong(songDataInfo) { _ ->
                                CommonUtility.runOnUiThread {
                                    ProgressManager.shared.dismiss()
                                    MediaSessionCompat.H4(SongSetupWrapper.shared, songDataInfo, false, 2, null)
                                    loadParamModels(true)
                                }
                            }
                        } else {
                            // Uses the same song-loading wait as above, but without the progress
                            // overlay or the extra lock, and parameters load on this worker.
                            loadSongAndWait(songDataInfo)
                            loadParamModels(false)
                        }
                    }
                } else {
                    // 該当するSongが見つからない。
                    loadSongAndWait(songDataInfo)
                    loadParamModels(false)
                }
            } else {
                // Songの読み込みの必要がないので、
                // Song（アレンジ）を除いたパラメータを読み込もう。
                loadParamModels(false)
            }
        }.start()
    }

    /**
     * Must run off the UI thread, because it blocks on the semaphore that a setup callback
     * releases. Each call replaces the shared semaphore with a new zero-permit one, so
     * onSongLoaded releases the one the current wait is on.
     */
    fun loadSongAndWait(info: SongDataInfo?) {
        CommonUtility.waitForMainThread()

        // セットアップ終了を待つ必要があるため、Semaphoreを作成。
        semaphore = Semaphore(0)

        // Songのセットアップを開始。
        // 完了時にdelegateとして通達されるまで待つ。
        if (MediaSessionCompat.H4(SongSetupWrapper.shared, info, false, 2, null)) {
            // 開始した。完了を待とう。
        } else {
            // セットアップが開始されなかった場合は完了が通達されないので、
            // 待ち続けないようにreleaseしておく。
            semaphore?.release()
        }

        // If the setup call returned false, one permit has already been released, so acquire
        // returns at once. With a null info or a PDF song, no acquire happens at all.
        if (info != null && info.songType != SongType2.pdf) {
            // PDF以外はセットアップ完了の通達を待つ。
            semaphore?.acquire()
        }
    }

    /**
     * Writes the three arrangement values into the wrapper's jaldeTo, passes it to
     * ScoreCreateManager and refreshes the score ready state. Nothing happens when jaldeTo is
     * null.
     */
    fun applyArrangement(arrangePattern: Int, arrangeType: Int, arrangeVariation: Int) {
        val rcTimeSignature =
            SongSetupWrapper.shared.jaldeTo
        if (rcTimeSignature != null) {
            rcTimeSignature.arrangePattern = arrangePattern
            rcTimeSignature.arrangeType = arrangeType
            rcTimeSignature.arrangeVariation = arrangeVariation
            ScoreCreateManager.instance.updateJaldeTo(rcTimeSignature, true)
            ScoreDrawController.shared.updateReadyState()
        }
    }

    /**
     * Takes pendingInfo and clears it first, so any later call finds null and returns without
     * doing anything. Every path past that point either calls finishTask directly or hands it to
     * the sync callback.
     */
    fun loadParamModels(resetPlayPosition: Boolean = false) {
        val pending = pendingInfo ?: return
        pendingInfo = null

        val paramModelId = pending.id
        val categories = pending.categories
        val parameterManager = ParameterManager.shared

        // Local function, so it captures resetPlayPosition. On the UI thread it unloads the
        // selector's song and sets up the selector's current song again. It then optionally
        // rewinds playback, resets cachedFlag, releases the lock taken in execute and calls
        // completion.
        fun finishTask(errorValue: KotlinErrorType?) {
            CommonUtility.runOnUiThread {
                // SongControlSelectorの処理完了後、選択中のSongでセットアップし直す。
                val songControlSelector = SongRecController.instance.songControlSelector!!
                songControlSelector.unloadSong {
                    val newSongDataInfo = SongRecController.instance.songControlSelector!!.currentSong

                    MediaSessionCompat.H4(SongSetupWrapper.shared, newSongDataInfo, false, 2, null)
                    if (resetPlayPosition) {
                        audioManager.updatePlayStatus()
                        audioManager.setPlayPosition(0)
                    }
                    ScoreDrawController.shared.updateReadyState()
                    CommonUtility.cachedFlag = false
                    InteractionLockManager.shared.unlock()

                    completion?.invoke()
                }
            }
        }

        // Throws if no database manager is set. The check happens before any category is applied.
        val newDatabaseManager = dbManagerProvider.databaseManager!!

        // Copies the requested categories from the stored master model into parameterStorage.
        // Voice, style and song each also need the common parameters, which are copied once at the
        // end if any of them was applied. For example, categories {style} on an instrument type
        // missing from the list returned by MediaSessionCompat.X0 copy nothing and leave
        // needToCopyCommonParam false.
        fun applyLoadedData(realm: Realm, masterParamModel: CNPMasterParamModel) {
            // 読み込んだ設定を反映させる
            val dataStorage = parameterStorage

            val appStateStore = DependencySetup.shared.appStateStore
            val categoryJoinedStr = newDatabaseManager.joinCategoryIds(categories)
            // Writes the registration's categories back onto the stored model as one joined
            // string. This is done inside a transaction, as Realm requires for changes to managed
            // objects.
            realm.executeTransaction { masterParamModel.categories = categoryJoinedStr }

            var needToCopyCommonParam = false

            // CNPVoiceParamModel

            if (categories.contains(RegistCategory.voice)) {
                val sourceVoiceParamModel = masterParamModel.voiceParam
                newDatabaseManager.parameterCopyer.copyVoiceParams(sourceVoiceParamModel, dataStorage)

                needToCopyCommonParam = true
            }

            // CNPStyleParamModel

            if (MediaSessionCompat.X0(InstrumentType.Companion).
                    contains(dbManagerProvider.getCurrentInstType())) {
                if (categories.contains(RegistCategory.style)) {
                    val sourceStyleParamModel = masterParamModel.styleParam
                    newDatabaseManager.parameterCopyer.copyStyleParams(sourceStyleParamModel, dataStorage)

                    // Throws if no style matches the stored styleSelect ID.
                    val style = DependencySetup.shared.styleRepo
                        .findStyleById(masterParamModel.styleParam.styleSelect)!!

                    MediaSessionCompat.T5(
                        appStateStore,
                        LoadParamModelStyleAction(style)
                    )

                    needToCopyCommonParam = true
                }
            }

            // CNPSongParamModel

            if (categories.contains(RegistCategory.song)) {
                val sourceSongParamModel = masterParamModel.songParam
                newDatabaseManager.parameterCopyer.copySongParams(sourceSongParamModel, dataStorage)

                MediaSessionCompat.Q5(
                    appStateStore,
                    LoadParamModelScoreAction(sourceSongParamModel.grandStaff)
                )

                needToCopyCommonParam = true
            }

            // CNPCommonParamModel

            if (needToCopyCommonParam) {
                val sourceCommonParamModel = masterParamModel.commonParam
                newDatabaseManager.parameterCopyer.copyCommonParams(sourceCommonParamModel, dataStorage)
            }

            // CNPSystemParamModel && CNPMEQParamModel

            if (categories.contains(RegistCategory.others)) {
                // The others category covers the system parameters, the master EQ, the system
                // tempo and the metronome rhythm view mode. The master EQ is applied only on
                // instrument types that pass the same list check as style.
                val sourceSystemParamModel = masterParamModel.systemParam
                newDatabaseManager.parameterCopyer.copySystemParams(sourceSystemParamModel, dataStorage)

                if (MediaSessionCompat.X0(InstrumentType.Companion).
                        contains(dbManagerProvider.getCurrentInstType())) {
                    val sourceMeqParamModel = masterParamModel.meqParam
                    newDatabaseManager.parameterCopyer.applyEqParams(sourceMeqParamModel, dataStorage)
                }

                // SystemParamModel
                newDatabaseManager.setSystemTempoToState(sourceSystemParamModel.systemTempo)
                MediaSessionCompat.Q5(
                    appStateStore,
                    LoadParamModelRhythmAction(sourceSystemParamModel.metronomeViewModeIsRhythm)
                )
            }

            // Opens a separate Realm instance, closed by use, and saves the database manager's
            // state to it in a transaction.
            Realm.getDefaultInstance().use { rlm ->
                val saveParamModel = newDatabaseManager.findMasterParamModel(rlm)
                rlm.executeTransaction(SaveToRealmTransaction(newDatabaseManager))
            }
        }

        // Stays false when categories is empty or no master model has the registration's id. In
        // that case nothing is synced and finishTask runs straight away.
        var isLoaded = false
        if (categories.isNotEmpty()) {
            Realm.getDefaultInstance().use { realm ->
                val masterParamModel = realm.where(CNPMasterParamModel::class.java)
                    .equalTo("id", paramModelId)
                    .findFirst()
                if (masterParamModel != null) {
                    applyLoadedData(realm, masterParamModel)
                    isLoaded = true
                }
            }
        }

        if (isLoaded) {
            if (categories.contains(RegistCategory.voice)) {
                dbManagerProvider.databaseManager!!
                // The Realm instance used above is already closed by use, so canSelectPianoApp is
                // read again from a new instance. A missing model reads as false.
                val canSelectPianoApp = Realm.getDefaultInstance().use { realm ->
                    realm.where(CNPMasterParamModel::class.java)
                        .equalTo("id", paramModelId)
                        .findFirst()?.canSelectPianoApp ?: false
                }
                if (canSelectPianoApp) {
                    // Voiceのプリセット値を退避し、メインパートのプリセットを選択し直した後に元へ戻す。

                    val voicePresetDataManager =
                        PresetDataManagerProvider.createPresetDataManager()
                    // Each stored value must be non-null, or the !! throws. Only pids with a saved
                    // entry are written back after setVoiceIndex.
                    val allVoicePresetIds = voicePresetDataManager.getVoicePids()
                    val voicePresetValues = mutableMapOf<Pid, Any>()
                    for (pid in allVoicePresetIds) {
                        val value = MediaSessionCompat.L5(parameterStorage, pid, null, null, 6, null)!!
                        voicePresetValues[pid] = value
                    }

                    val pianoVoiceMainSelectPresetPId = MediaSessionCompat.x3(Part.keyboardMain, null, 1)
                    // The stored preset ID is cast to Int; a value of any other type throws
                    // ClassCastException.
                    val pianoVoiceMainSelectPresetId = parameterStorage.getValue(
                        MediaSessionCompat.G5(pianoVoiceMainSelectPresetPId)
                    ) as Int

                    PresetDataManagerProvider.createPresetDataManager()
                        .setVoiceIndex(pianoVoiceMainSelectPresetId)

                    for (pid in allVoicePresetIds) {
                        val oldValueHolder = voicePresetValues[pid]
                        if (oldValueHolder != null) {
                            parameterStorage.updateValue(pid, oldValueHolder)
                        }
                    }
                    // Runs after the saved voice values are restored, so it works on the
                    // registration's values rather than the preset's.
                    parameterManager.applyPianoVoiceParams()
                }
            }

            // Syncs only when an instrument is connected, and categories limits what is sent.
            // finishTask is passed as the callback, so the unlock and completion wait for the
            // sync.
            if (InstrumentConnectionState.notConnected != ViewUtils.currentConnectionState()) {
                val syncManager = SyncManagerProvider.instance.create()
                syncManager.sync(
                    categories,
                    syncProgressHandler_NoText,
                    LoadParamModelCallback(::finishTask)
                )
            } else {
                // アプリ設定のみ読み終わり、終了!
                finishTask(null)
            }
        } else {
            finishTask(null)
        }
    }
}
