/*
 * Sets up the score-creation module for one song at a time and keeps the analyzed chord data
 * (jaldeTo) for the song that is set up. Requests come in through analyze or setupReanalyze. While
 * a setup is running or a score renewal is pending, the request is parked in pendingSong and the
 * running analysis is cancelled. _startSetup writes back the previous song's data, then starts a
 * background audio setup, a full or differential audio reanalysis, or an SMF setup through
 * ScoreCreateManager, but only after tryBeginProcess accepts. The failure paths shown here finish
 * through _endAnalyzeAndCallNextSetup, and its completion calls resumeIfReady, which starts the
 * parked song. isSetupRunning is set only through setAnalyzing, which also tells the weakly held
 * delegates that setup started or ended.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.support.v4.media.session.MediaSessionCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.global.extensions.appendPath
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.sync.SongAnalyzing
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.TimingClockController
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzeType
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.JaldeToWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControl
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.ChordEditManagerWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MRACATimeSignature
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MRMakeTemporaryWaveFileWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MahaChordType
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MahaTempoType
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.SimplificationData
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.SimplificationMode
import jp.co.dalratix.smartpianist.scorecreator.crowdchord.CCClusterModel
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ReanalyzeAudioTask
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateActSts
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateSeqCtrSts
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.SetupScoreCreatorModuleForAudioTask
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.SetupScoreCreatorModuleForSmfTask
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.FileCopyManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NSLock
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordMode
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2
import kotlin.math.ceil

/**
 * One instance is reached through shared. Its flags are read and written by analyze callers, the
 * UI thread and notification observers, and only analyze takes lock.
 */
class SongSetupWrapper : SongAnalyzing, GCAvoider, ChordAnalyzer {

    companion object {
        val shared = SongSetupWrapper()
    }

    /**
     * True from setAnalyzing(true) in _startSetup until _endAnalyze calls setAnalyzing(false).
     * While it is true, analyze queues new requests through handleSongChange instead of starting
     * them.
     */
    var isSetupRunning: Boolean = false
    var jaldeTo: JaldeToWrapper? = null
        set(value) {
            field = value
            // Every assignment, null included, posts AnalyzedDataNotifier to the UI thread. The
            // weak reference keeps the posted task from holding this instance alive.
            val weakThis = WeakReference(this)
            CommonUtility.runOnUiThread(AnalyzedDataNotifier(weakThis))
        }
    /**
     * Both pendingLss and pendingLssForce are set together by prepareLssSetup, and only when the
     * selector is on an LSS song that is not playing.
     */
    var pendingLss = false
    var pendingLssForce = false
    var isDirty = false
    /**
     * A queued null request is stored as pendingSong = null with hasPendingSong = true, and
     * applyPendingSong turns it into a setup with no song.
     */
    var pendingSong: SongDataInfo? = null
    var hasPendingSong: Boolean = false
    /**
     * Makes analyze and handleSongChange start a setup even for the same song. In _startSetup it
     * selects reanalysis over the normal audio setup, and that branch clears it again.
     */
    var needsAnalyze: Boolean = false
    /**
     * Set in _startSetup to whether the sequence controller already held a cache for the song.
     * While a setup is running, isChordAnalyzable needs it to be true.
     */
    var needsRecreate = false
    var isSetupActive = false
    /**
     * Base song for a differential reanalysis. setupReanalyze sets it, and _startSetup clears it
     * after copying its audio.
     */
    var secondarySong: SongDataInfo? = null
    /**
     * Lets tryStartAnalyze write jaldeTo back without a renew request; it is cleared only when
     * that write succeeds.
     */
    var needsRetry = false
    /**
     * Records that a queued setup is waiting for a pending score renewal to finish before it can
     * start.
     */
    var needsRefresh = false
    var isCancelRequested = false
    val scoreCreateManager: ScoreCreateManager = ScoreCreateManager.instance
    var currentSong: SongDataInfo? = null
        set(value) {
            field = value
            // A song whose duration MediaSessionCompat.g cannot give gives 0.0, as does no
            // song.
            songDuration = if (value != null) MediaSessionCompat.g(value) ?: 0.0 else 0.0
        }
    /**
     * Kept in step with currentSong by its setter. change2skip divides millisecond times by 1000
     * before using it, so it is taken as seconds.
     */
    var songDuration: Double = 0.0
    /**
     * Weak references, so registering does not keep a delegate alive. Entries whose delegate has
     * been collected are skipped when callbacks are sent.
     */
    var delegates = mutableListOf<WeakReference<SongSetupWrapperDelegate>>()
    /**
     * Set when cancelCurrentAnalyze stops a running analysis, so the next handleSongChange starts
     * a setup even for the same song. _endAnalyze clears it.
     */
    var scoreUpdated = false
    /**
     * Passed to ReanalyzeAudioTask. updateTempoFromInfo refreshes both values from jaldeTo,
     * falling back to normalTempo and 4/4 when no analysis is held.
     */
    var tempoType = MahaTempoType.normalTempo
    var timeSignature = MRACATimeSignature._4_4
    val lock = NSLock()

    init {
        MediaSessionCompat.I(this)
        // Starts from an empty sequence controller before any setup has run.
        scoreCreateManager.seqCtr.clearAll()

        // These four observers are registered once for the life of the instance. Each gets only a
        // weak reference back to it.
        val weakThis = WeakReference(this)
        val center = NotificationCenter.shared
        center.addObserverFor(this, ChordProgressReceiver(weakThis), "AudioDataControlUpdateAudioAnalyzeProgress")
        center.addObserverFor(this, WillEnterForegroundObserver(weakThis), "UIApplicationWillEnterForeground")
        center.addObserverFor(this, DidEnterBackgroundObserver(weakThis), "UIApplicationDidEnterBackground")
        center.addObserverFor(this, RenewScoreReceiver(weakThis), "NtfName_RenewScore")
    }

    /**
     * Turns on the guide lamp and MIDI event access only when the song set up here is the one the
     * song controller has selected. The !! throws if the controller has no selector.
     */
    fun syncAudioWithSong() {
        val current = currentSong ?: return
        val selectedSong = SongRecController.instance.songControlSelector!!.currentSong ?: return
        if (current.id == selectedSong.id) {
            AudioManagerWrapper.setEnableGuideLampAndMidiEventAccess(true)
        }
    }

    /**
     * Does anything only when MediaSessionCompat.y2 holds for the song. It then also sets
     * needsAnalyze, so the next setup takes the reanalysis branch.
     */
    fun updateTempoFromInfo(songDataInfo: SongDataInfo) {
        if (MediaSessionCompat.y2(songDataInfo)) {
            needsAnalyze = true
            jaldeTo?.let {
                tempoType = it.tempoType
                val num = it.chordAnalyzeTimeSig()
                // chordAnalyzeTimeSig must match some MRACATimeSignature.intValue; with no match,
                // the non-null assertion throws.
                timeSignature =
                    MRACATimeSignature.values().firstOrNull { sig -> sig.intValue == num }!!
            } ?: run {
                tempoType = MahaTempoType.normalTempo
                timeSignature = MRACATimeSignature._4_4
            }
        }
    }

    /**
     * Outside a setup, this always answers true. During a setup it is true only when
     * MediaSessionCompat.y2 holds for the current song and a cache already existed
     * (needsRecreate).
     */
    override fun isChordAnalyzable(): Boolean =
        if (isSetupRunning) {
            currentSong?.let { MediaSessionCompat.y2(it) } == true && needsRecreate
        } else {
            true
        }

    /**
     * Returns true when a setup was started or queued. It returns false when the same song was
     * simply selected again or the request was dropped.
     */
    override fun analyze(songDataInfo: SongDataInfo?, analyzeByForce: Boolean): Boolean {
        if (songDataInfo?.songType == SongType2.pdf) {
            return analyze(null)
        }

        // The lock serializes requests, and the finally releases it on every early return.
        lock.innerLock.lock()
        try {
            // A running setup or a pending score renewal means the request must wait, so
            // handleSongChange queues it instead of starting it.
            if (isSetupRunning) {
                return handleSongChange(songDataInfo, analyzeByForce)
            } else if (ScoreDrawController.shared.renewPending) {
                return handleSongChange(songDataInfo, analyzeByForce)
            } else {
                currentSong?.let {
                    if (songDataInfo == null) {
                        _startSetup(songDataInfo)
                    } else {
                        // Reselecting the current song with no reanalysis flag and no force only
                        // refreshes state and notifies delegates; no setup is started.
                        if (it.id == songDataInfo.id && !needsAnalyze && !analyzeByForce) {
                            onSongSelected(songDataInfo)
                            return false
                        }
                        // A forced request first pulls tempo and time signature from the current
                        // analysis so the reanalysis keeps them.
                        if (analyzeByForce) updateTempoFromInfo(songDataInfo)
                        _startSetup(songDataInfo)
                    }
                    return true
                } ?: run {
                    _startSetup(songDataInfo)
                    return true
                }
            }
        } finally {
            lock.innerLock.unlock()
        }
    }

    /**
     * Decides whether a request that came in during a busy setup replaces the queued one. For
     * example, with the same song id, nothing queued, no score update, no force and no reanalysis
     * flag, the request is treated as a reselection and false is returned.
     */
    fun handleSongChange(song: SongDataInfo?, force: Boolean): Boolean {
        val shouldUpdate = song == null ||
            currentSong?.id != song.id ||
            hasPendingSong ||
            scoreUpdated ||
            force || needsAnalyze

        if (shouldUpdate) {
            // A forced request for the same song refreshes tempo and time signature before being
            // queued.
            val forceAndSameSong = song != null && currentSong?.id == song.id && force && !needsAnalyze
            if (forceAndSameSong) updateTempoFromInfo(song!!)

            // The song being replaced never gets its own setup, so delegates are told it ended
            // before it is dropped.
            pendingSong?.let { pSong ->
                delegates.mapNotNull { it.get() }.forEach { it.setupDidEnd(pSong) }
            }
            pendingSong = song
            hasPendingSong = true

            // If a renewal is pending, resumeIfReady must wait for it to finish.
            if (ScoreDrawController.shared.renewPending) needsRefresh = true
            // Cancelling makes the running setup end sooner, and its end then starts the queued
            // song.
            cancelCurrentAnalyze()
            return true
        } else if (song != null) {
            // The same song was requested again, so any queued song is discarded with a
            // setupDidEnd callback and the current one is reselected.
            pendingSong?.let { pSong ->
                delegates.mapNotNull { it.get() }.forEach { it.setupDidEnd(pSong) }
            }
            markPendingSong(null)
            hasPendingSong = false
            onSongSelected(song)
        }
        return false
    }

    /**
     * Clears pendingSong whatever the argument is and marks the queue as set. Callers that mean
     * nothing to be waiting then reset hasPendingSong themselves.
     */
    fun markPendingSong(song: SongDataInfo?) {
        pendingSong = null
        hasPendingSong = true
    }

    /**
     * Order matters here: the previous song's analysis is saved while currentSong and jaldeTo
     * still point at it, and only then are they replaced.
     */
    fun _startSetup(songDataInfo: SongDataInfo?) {
        currentSong?.let {
            jaldeTo?.let { aInfo ->
                if (MediaSessionCompat.y2(it)) {
                    scoreCreateManager.updateJaldeTo(aInfo, false)
                    if (CCClusterModel.getInstance().isChordChanged(aInfo, it.id)) {
                        CCClusterModel.getInstance().enqueueSongInfo(aInfo)
                        // On the main thread the send runs on a new thread so the main thread is
                        // not held by it; otherwise it runs inline.
                        if (Thread.currentThread() == Looper.getMainLooper().thread) {
                            Thread {
                                CCClusterModel.getInstance().sendUnsentData()
                            }.start()
                        } else {
                            CCClusterModel.getInstance().sendUnsentData()
                        }
                    }
                }
            }
        }
        // Setting currentSong also recomputes songDuration. Clearing jaldeTo posts a notifier so
        // views drop the old analysis.
        MRMakeTemporaryWaveFileWrapper.removeAllTemporaryFiles()
        currentSong = songDataInfo
        jaldeTo = null

        (songDataInfo ?: run {
            // A null song still goes through a full start and end cycle: delegates get
            // setupDidStart and then setupDidEnd, and the chord edit state and sequence controller
            // are cleared before any queued song is resumed.
            setAnalyzing(true)
            ChordEditManagerWrapper.clearUndoBackup()
            ChordEditManagerWrapper.clearCopyData()
            scoreCreateManager.seqCtr.clearAll()
            _endAnalyzeAndCallNextSetup(ScoreCreatorResCode.success)
            return
        }).let { song ->
            ScoreDrawController.shared.updateReadyState()
            setAnalyzing(true)

            // When MediaSessionCompat.y2 holds, the song goes through the audio path. Otherwise it
            // is handled as an SMF file further down.
            if (MediaSessionCompat.y2(song)) {
                val type = MediaFileManager.getTempAudioPath()
                val dur = MediaSessionCompat.g(song)
                // An empty temp audio path or an unknown duration ends the setup with otherErr
                // before any task starts.
                if (type.isEmpty() || dur == null) {
                    _endAnalyzeAndCallNextSetup(ScoreCreatorResCode.otherErr)
                    return
                }

                // Progress of the audio task arrives as NtfName_SetupAudio. handleSetupError
                // removes this observer again on failure.
                NotificationCenter.shared.addObserverFor(this, { info: Bundle ->
                    CommonUtility.runOnUiThread(UpdateSetupAudioProcess(info, this))
                }, "NtfName_SetupAudio")

                val simpleChordState = DependencySetup.shared.appStateStore.current.simpleChord
                // Analytics records 0 for off and 1 for simple-chord mode.
                val analyticsNumber = when (simpleChordState.mode) {
                    SimpleChordMode.off -> 0
                    SimpleChordMode.simpleChord -> 1
                }
                val analyticsBundle = Bundle()
                analyticsBundle.putInt("number", analyticsNumber)
                FIRAnalyticsWrapper.shared.firebaseAnalytics.logEvent("ChordSimplification", analyticsBundle)

                val effectiveChordType = DependencySetup.shared.appStateStore.current.simpleChord
                val simplificationData = SimplificationData()
                simplificationData.native_setMode(
                    simplificationData.nativeHandle,
                    when (effectiveChordType.mode) {
                        SimpleChordMode.off -> SimplificationMode.SimplificationModeOff
                        SimpleChordMode.simpleChord -> SimplificationMode.SimplificationModeSimpleChord
                    }.rawValue
                )

                // Each SimpleChordType from the app state expands through MediaSessionCompat.w1
                // into a list of chord types. The lists are joined in order into one array for the
                // native simplification settings.
                val finalChordTypes = effectiveChordType.useTypes.map { MediaSessionCompat.w1(it) }.fold(mutableListOf<MahaChordType>()) { acc, list ->
                    acc.addAll(list)
                    acc
                }
                simplificationData.native_setUseChordTypes(simplificationData.nativeHandle, finalChordTypes.map { it.rawValue }.toIntArray())
                simplificationData.native_setUseOnBass(simplificationData.nativeHandle, effectiveChordType.useTypes.contains(SimpleChordType.onBass))

                // Reanalysis runs once per request, so its flags are reset before any task starts.
                if (needsAnalyze) {
                    needsAnalyze = false
                    needsRecreate = false
                    isSetupActive = false

                    // Differential reanalysis copies the base song's audio to a fixed temp file,
                    // reAnalyzeBaseSong.audio, and passes that path together with both song ids.
                    secondarySong?.let { sSong ->
                        val baseFilePath = MediaFileManager.getTempCopyDir() + File.separator + "reAnalyzeBaseSong.audio"
                        val resolver = SmartPianistApplication.getInstance().applicationContext.contentResolver

                        var baseInputStream: InputStream? = null
                        var baseOutputStream: OutputStream? = null
                        var fileUri: Uri? = null

                        // Songs kept by the app are read from their file, others through the media store
                        if (sSong.songType.isUserSong() || sSong.songType == SongType2.demoAudio) {
                            MediaFileManager.resolveSongPath(sSong, true)?.let {
                                fileUri = Uri.fromFile(File(it))
                            }
                        } else {
                            fileUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, sSong.id.toLong())
                        }

                        // A base song whose location cannot be resolved, or whose stream cannot be
                        // opened or copied, gives otherErr.
                        val res = if (fileUri == null) {
                            ScoreCreatorResCode.otherErr
                        } else {
                            try {
                                baseInputStream = resolver.openInputStream(fileUri!!)
                                if (baseInputStream != null) {
                                    baseOutputStream = FileOutputStream(baseFilePath)
                                    FileCopyManager.copyStream(baseInputStream, baseOutputStream)
                                    this.scoreCreateManager.differentialReanalyzeAudio(song.id, type, dur, simplificationData, sSong.id, baseFilePath)
                                } else {
                                    ScoreCreatorResCode.otherErr
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                ScoreCreatorResCode.otherErr
                            } finally {
                                // Each stream is closed in its own try, so a failing close on one
                                // does not skip the other.
                                try { baseInputStream?.close() } catch (e: IOException) { e.printStackTrace() }
                                try { baseOutputStream?.close() } catch (e: IOException) { e.printStackTrace() }
                            }
                        }

                        val finalRes = if (fileUri == null) ScoreCreatorResCode.otherErr else res

                        secondarySong = null
                        // This branch ends here; the full reanalysis below does not run when a
                        // base song was given.
                        return handleSetupError(finalRes)
                    }

                    // Guide lamp and MIDI event access stay off during a full reanalysis.
                    // syncAudioWithSong can turn them on again.
                    AudioManagerWrapper.setEnableGuideLampAndMidiEventAccess(false)

                    // tryBeginProcess refusing the start, for example while another process runs,
                    // ends the setup with notAcceptedErr. On success, handleSetupError does
                    // nothing and the task's progress notifications take over.
                    val pRes = this.scoreCreateManager.tryBeginProcess(ScoreCreateActSts.audioReanalyze)
                    return if (pRes) {
                        CustomThread("reanalyzeAudio 1", ReanalyzeAudioTask(this.scoreCreateManager, song.id, type, dur, tempoType, timeSignature, simplificationData)).start()
                        handleSetupError(ScoreCreatorResCode.success)
                    } else {
                        handleSetupError(ScoreCreatorResCode.notAcceptedErr)
                    }
                } else {
                    // needsRecreate records whether the sequence controller already had a cache
                    // for this song and temp path when the setup began.
                    this.needsRecreate = !this.scoreCreateManager.seqCtr.isCacheMissing(song.id, type)
                    val pRes = this.scoreCreateManager.tryBeginProcess(ScoreCreateActSts.audioSetup)
                    return if (pRes) {
                        CustomThread("setupSCModAudio 1", SetupScoreCreatorModuleForAudioTask(this.scoreCreateManager, song.id, type, dur, simplificationData)).start()
                        handleSetupError(ScoreCreatorResCode.success)
                    } else {
                        handleSetupError(ScoreCreatorResCode.notAcceptedErr)
                    }
                }
            } else {
                // A preset MIDI song with no resolvable path ends as cancelled, which clears
                // currentSong in _endAnalyze. Other songs end with otherErr.
                val path = MediaFileManager.resolveSongPath(song, true) ?: run {
                    if (song.songType == SongType2.presetMIDI) {
                        _endAnalyzeAndCallNextSetup(ScoreCreatorResCode.cancelled)
                    } else {
                        _endAnalyzeAndCallNextSetup(ScoreCreatorResCode.otherErr)
                    }
                    return
                }

                NotificationCenter.shared.addObserverFor(this, { info: Bundle ->
                    CommonUtility.runOnUiThread(UpdateSetupSmfProcess(info, this))
                }, "NtfName_SetupSmf")
                val pRes = scoreCreateManager.tryBeginProcess(ScoreCreateActSts.smfSetup)
                // If the SMF setup is refused, the observer registered just above is removed
                // before the setup ends.
                if (pRes) CustomThread("setupSCModSMF 1", SetupScoreCreatorModuleForSmfTask(this.scoreCreateManager, path)).start() else {
                    NotificationCenter.shared.removeNamedObserver(this, "NtfName_SetupSmf")
                    _endAnalyzeAndCallNextSetup(ScoreCreatorResCode.notAcceptedErr)
                }
            }
        }
    }

    // Starts the waiting setup unless a score renewal is still pending
    fun resumeIfReady() {
        // If the renewal is still pending, needsRefresh remembers that the queued setup is still
        // waiting.
        if (!ScoreDrawController.shared.renewPending) {
            needsRefresh = false
            applyPendingSong()
        } else {
            needsRefresh = true
        }
    }

    /**
     * hasPendingSong is reset before _startSetup so the started song is not queued a second time.
     */
    fun applyPendingSong() {
        if (hasPendingSong) {
            pendingSong?.let {
                markPendingSong(null)
                hasPendingSong = false
                _startSetup(it)
            } ?: run {
                hasPendingSong = false
                _startSetup(null)
            }
        }
    }

    /**
     * Only a running setup can be cancelled. A sequence controller already in the completed state
     * is left alone, which is reported as notAcceptedErr and leaves scoreUpdated unchanged.
     */
    fun cancelCurrentAnalyze() {
        if (isSetupRunning) {
            val res = scoreCreateManager.seqCtr.run {
                if (state == ScoreCreateSeqCtrSts.completed) {
                    ScoreCreatorResCode.notAcceptedErr
                } else {
                    isCancelRequested = true
                    AudioDataControl.wrapper.cancelAnalyze()
                    ScoreCreatorResCode.success
                }
            }
            if (res == ScoreCreatorResCode.success) {
                scoreUpdated = true
            }
        }
    }

    /**
     * Removes the three system and progress observers registered in init.
     */
    fun finalize() {
        NotificationCenter.shared.removeNamedObserver(this, "AudioDataControlUpdateAudioAnalyzeProgress")
        NotificationCenter.shared.removeNamedObserver(this, "UIApplicationWillEnterForeground")
        NotificationCenter.shared.removeNamedObserver(this, "UIApplicationDidEnterBackground")
    }

    /**
     * Success is left to the running task's notifications. Any other code ends the audio setup at
     * once and resumes a queued song.
     */
    fun handleSetupError(scResCode: ScoreCreatorResCode) {
        if (scResCode != ScoreCreatorResCode.success) {
            NotificationCenter.shared.removeNamedObserver(this, "NtfName_SetupAudio")
            _endAnalyzeAndCallNextSetup(scResCode)
        }
    }

    /**
     * A second song is used only when MediaSessionCompat.y2 holds for both songs; it then becomes
     * the base of a differential reanalysis. Otherwise the stored analysis file of the first song
     * is deleted before analyze is called.
     */
    fun setupReanalyze(songDataInfo: SongDataInfo?, songDataInfo2: SongDataInfo?): Boolean {
        if (songDataInfo == null) {
            return analyze(songDataInfo)
        }

        if (MediaSessionCompat.y2(songDataInfo)) {
            val id = songDataInfo.id
            if (songDataInfo2 == null || !MediaSessionCompat.y2(songDataInfo2)) {
                AudioDataControl.deleteJaldeToFile(id)
                return analyze(songDataInfo)
            } else {
                needsAnalyze = true
                secondarySong = songDataInfo2
                return analyze(songDataInfo)
            }
        } else {
            return analyze(songDataInfo)
        }
    }

    /**
     * Sets isSetupRunning and notifies every live delegate with the current song. _startSetup sets
     * currentSong before calling this, so setupDidStart gets the new song.
     */
    fun setAnalyzing(isAnalyzing: Boolean) {
        isSetupRunning = isAnalyzing
        if (isAnalyzing) {
            delegates.mapNotNull { it.get() }.forEach { it.setupDidStart(currentSong) }
        } else {
            delegates.mapNotNull { it.get() }.forEach { it.setupDidEnd(currentSong) }
        }
    }

    fun addDelegate(songSetupWrapperDelegate: SongSetupWrapperDelegate) {
        delegates.add(WeakReference(songSetupWrapperDelegate))
    }

    /**
     * Builds a new list without the given delegate; collected entries stay in the list.
     */
    fun removeDelegate(songSetupWrapperDelegate: SongSetupWrapperDelegate) {
        delegates = delegates.filter { it.get() != songSetupWrapperDelegate }.toMutableList()
    }

    /**
     * The LSS flags change only for a stopped LSS selection, but the analyze state is reset every
     * time. The !! throws if there is no selector.
     */
    fun prepareLssSetup(force: Boolean) {
        val audioSongController = SongRecController.instance.songControlSelector!!
        if (audioSongController.songKind == SelectSongKind.lss && !audioSongController.isPlaying) {
            pendingLss = true
            pendingLssForce = force
        }
        scoreCreateManager.resetAnalyzeState()
    }

    /**
     * Writes jaldeTo back to the score-creation manager only for a renew or retry request while
     * chords are analyzable. It returns true only on success, and shows an alert for a file-write
     * error or any other failure code.
     */
    fun tryStartAnalyze(isRenewScore: Boolean = false): Boolean {
        when {
            (isRenewScore || needsRetry) && isChordAnalyzable() -> {
                jaldeTo?.let {
                    val errCode = scoreCreateManager.updateJaldeTo(it, true)
                    when (errCode) {
                        ScoreCreatorResCode.success -> {
                            needsRetry = false
                            ScoreDrawController.shared.updateReadyState()
                            return true
                        }
                        ScoreCreatorResCode.fileWriteErr -> {
                            AlertWindowPresenter.showAlert(Localize.getMessage(R.string.E504_errorTitle), Localize.getString(R.string.failedToSave))
                            return false
                        }
                        else -> {
                            AlertWindowPresenter.showAlert(Localize.getMessage(R.string.E504_errorTitle), Localize.getString(R.string.E604_failedInternalProcess) + "\n (SCM " + errCode + ")")
                            return false
                        }
                    }
                } ?: return false
            }
            else -> return false
        }
    }

    /**
     * Reassigning currentSong refreshes songDuration before delegates hear that the same song was
     * selected.
     */
    fun onSongSelected(songDataInfo: SongDataInfo?) {
        currentSong = songDataInfo
        delegates.mapNotNull { it.get() }.forEach { it.sameSongSelected() }
        if (isChordAnalyzable()) syncAudioWithSong()
    }

    /**
     * complete is where a queued setup resumes. For success and cancelled it runs at once. For
     * errors it runs from the alert callback, and with no current activity no alert is shown and
     * complete is not invoked.
     */
    fun _endAnalyze(errorCode: ScoreCreatorResCode, complete: (() -> Unit)?) {
        setAnalyzing(false)
        scoreUpdated = false
        // Any failure discards the clipboard, the undo backup and the analysis, so no stale chords
        // stay on screen.
        isSetupSucceeded = errorCode == ScoreCreatorResCode.success
        if (errorCode != ScoreCreatorResCode.success) {
            ChordEditManagerWrapper.clearUndoBackup()
            ChordEditManagerWrapper.clearCopyData()
            jaldeTo = null
        }
        when (errorCode) {
            ScoreCreatorResCode.success -> {
                isSetupActive = false
                complete?.invoke()
                return
            }
            ScoreCreatorResCode.cancelled -> {
                currentSong = null
                isSetupActive = false
                complete?.invoke()
                return
            }
            else -> {
                val errId = when (errorCode) {
                    ScoreCreatorResCode.fileWriteErr -> R.string.failedToSave
                    else -> R.string.E605_failedToAnalyze
                }
                ActivityStore.currentActivity?.let {
                    MediaSessionCompat.T4(it, Localize.getString(errId)) {
                        val song = currentSong
                        if (song == null) {
                            isSetupActive = false
                            complete?.invoke()
                            return@T4
                        }

                        // For a preset MIDI song that failed with an SMF or other error, the
                        // preset file is imported again from the song caches directory. The path
                        // is built from MediaSessionCompat.c1 of the instrument type and the
                        // preset's file name.
                        if (song.songType == SongType2.presetMIDI &&
                            (errorCode == ScoreCreatorResCode.smfAnalyzeErr ||
                                errorCode == ScoreCreatorResCode.smfFormatErr ||
                                errorCode == ScoreCreatorResCode.smfIncompatibleFormatErr ||
                                errorCode == ScoreCreatorResCode.otherErr)) {
                            val dataManager = PresetDataManagerProvider.createPresetDataManager()
                            val fileName = dataManager.getFileName(song.id)
                            fileName?.let { name ->
                                val targetUrl = MediaFileManager.getSongCachesDir()
                                    .appendPath(MediaSessionCompat.c1(parameterManager.instrumentType))
                                    .appendPath(name)
                                try {
                                    MediaFileManager.importFile(targetUrl)
                                } catch (e: Throwable) {
                                    // Errors here are ignored
                                }
                            }
                        }
                        isSetupActive = false
                        complete?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Used by every failure path here so that ending a setup also starts a queued song once no
     * renewal is pending.
     */
    fun _endAnalyzeAndCallNextSetup(errorCode: ScoreCreatorResCode) {
        _endAnalyze(errorCode) { resumeIfReady() }
    }

    /**
     * Snaps an audio playback time in milliseconds to the nearer beat boundary of the analysis.
     * MIDI analyses, or no song or analysis, return the time unchanged.
     */
    fun change2skip(time: Int): Int {
        currentSong ?: return time
        val jaldeTo = this.jaldeTo ?: return time
        var adjustedTime = time

        if (jaldeTo.analyzeType != AnalyzeType.MIDI) {
            var finalSamplingPos = 0
            val duration = songDuration

            // A zero duration leaves the sample position at 0. For example, 441000 samples, 10.0 s
            // and time 2500 give ceil(441000 × 0.25) = 110250.
            if (duration > 0) {
                finalSamplingPos = ceil(jaldeTo.numberOfSamples * (time/1000.0/duration)).toInt()
            }

            val beatIndex = jaldeTo.beatIndex(finalSamplingPos)
            val beatStartPos = jaldeTo.sampleOfBeat(beatIndex)
            var beatEndPos = jaldeTo.sampleOfBeat(beatIndex + 1)
            // A -1 from sampleOfBeat (no next beat) makes the song end the upper boundary.
            beatEndPos = if (beatEndPos == -1) jaldeTo.numberOfSamples.toInt() else beatEndPos

            // Currentpos ~beatIndex間の距離と beatIndex~(beatIndex+1)間の距離、currentposに近い方に時間を合わせる
            finalSamplingPos = if (finalSamplingPos - beatStartPos < beatEndPos - finalSamplingPos) beatStartPos else beatEndPos
            // With beats at 100000 and 120000, position 110250 is 10250 from the start and 9750
            // from the end, so it snaps to 120000. That gives ceil(120000/441000 × 10 × 1000) + 1
            // = 2723 ms; a tie goes to the later beat.
            adjustedTime = ceil((finalSamplingPos / jaldeTo.numberOfSamples.toDouble()) * duration * 1000).toInt() + 1
        }
        return adjustedTime
    }

    fun hasAnalyzedData(): Boolean {
        return jaldeTo != null
    }

    /**
     * While a setup runs, the answer is isSetupActive; otherwise it is always true.
     */
    fun isSetupFinished(): Boolean {
        return if (isSetupRunning) isSetupActive else true
    }

    /**
     * While the sequence controller is in chordAnalyze the analysis is cleared. Otherwise it is
     * taken from AudioDataControl. Either way the setter posts the notifier.
     */
    fun refreshJaldeTo() {
        val info = if (scoreCreateManager.seqCtr.state == ScoreCreateSeqCtrSts.chordAnalyze) {
            null
        } else {
            AudioDataControl.currentJaldeTo
        }
        jaldeTo = info
    }

    // AnalyzedInfoから [measure, beat]のリストを返す。 設定されていなければ同じ [measure, beat]を返す
    fun getAdjacentPosition(measure: Int, beat: Int): List<Int> {
        // Only MIDI analyses move the position. For a measure with 4 beats, delta is 4/4 × 24 =
        // 24, so the position stays put until TimingClockController.clockCount reaches 12.
        jaldeTo?.let {
            if(it.analyzeType == AnalyzeType.MIDI) {
                val numbeatPerMeasure = it.timeSigNum(measure)
                // 4分音符の長さに対するtimesignatureの比率を24クロックの長さに反映させる
                val delta = 4.0f / it.timeSigNum(measure) * 24.0f
                // pause対策：一定時間をあけて次の小節に移動させる
                if (TimingClockController.clockCount  < delta/2 ) return listOf(measure, beat)
                var nextBeat = beat + 1
                if (nextBeat <= numbeatPerMeasure ) return listOf(measure, nextBeat)
                val nextMeasure = measure + 1
                // At the last beat of the last measure the position stays put; otherwise measure 3
                // beat 4 of 4 becomes measure 4 beat 1.
                if (nextMeasure > it.numberOfMeasures()) return listOf(measure, beat)
                return listOf(nextMeasure, 1)
            }
        }
        return listOf(measure, beat)
    }

    /** The [measure, beat] a song position stands for (see getAdjacentPosition). */
    fun toPosition(measure: Int, beat: Int): List<Int> = getAdjacentPosition(measure, beat)

    /** A song is set up (or being set up). */
    fun isSongSetupAvailable(): Boolean = currentSong != null

    /** The current song's setup has ended, or is far enough along to play (see isSetupFinished). */
    val isSetupCompleted: Boolean
        get() = isSetupFinished()

    /** The last setup ended with success. */
    var isSetupSucceeded = false
}
