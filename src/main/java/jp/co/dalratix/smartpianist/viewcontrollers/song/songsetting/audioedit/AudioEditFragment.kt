/*
 * Shows the song's converted playback file as a waveform, lets the user mark a trim range on it
 * and saves that range as a new user song. viewDidLoad creates the AudioEditManager, and it must
 * run before viewWillAppear, which sets the manager's delegate. The first layout pass points the
 * manager at the converted file and starts waveform analysis on a worker thread. Results come back
 * as OnAnalyzeSucceeded and OnTrimSucceeded; when the app is not in the foreground, they are held
 * in analyzeCallback and trimCallback and replayed by onResume. After trimming, the result is
 * optionally exported to AAC, added to the song database and reopened, and its waveform is
 * analysed again. trimStartSec and trimEndSec are shared by preview playback, the position slider
 * and trimming, and updateTrimRange recomputes them from the waveform handles.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.Executors
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentSongSettingAudioeditBinding
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.SongFileFormat
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.global.extensions.appendPath
import jp.co.dalratix.smartpianist.model.global.extensions.getFileExtension
import jp.co.dalratix.smartpianist.model.global.extensions.replaceSuffix
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.AudioSongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.FileNameChecker
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingActivity
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit.waveform.AudioEditManager
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit.waveform.AudioFileCopier
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit.waveform.WaveformView
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

/**
 * オーディオ波形編集画面
 */
class AudioEditFragment : CommonFragment(), AudioSongControllerDelegate {

    // レイアウト用変数
    private var viewLoaded: Boolean = false
    /**
     * True while the progress dialog is up for analysis or trimming; viewWillDisappear and onPause
     * read it to decide whether to dismiss the dialog.
     */
    var isProcessing: Boolean = false
    /**
     * Records that the activity indicator should be spinning; onPause stops the animation, and
     * onResume restarts it while this flag is still set.
     */
    private var isWaveformPending: Boolean = false

    /**
     * Set in onCreateView; almost every method force-unwraps it, so they must only run while the
     * view exists.
     */
    private var mBinding: FragmentSongSettingAudioeditBinding? = null
    /** The binding, for the actions that work on this screen's views. */
    internal val binding: FragmentSongSettingAudioeditBinding? get() = mBinding
    private var rootView: View? = null

    /**
     * Created in viewDidLoad; viewWillAppear, updateTrimRange and the trimming path dereference it
     * with !!, so they depend on viewDidLoad having run first.
     */
    var audioEditManager: AudioEditManager? = null

    /**
     * The file the manager edits and the source path OnTrimSucceeded registers; it is reset to
     * AudioManagerWrapper.convertedPlaySongFilePath after each load or conversion.
     */
    var audioFilePath: String? = null
    var songDataInfo: SongDataInfo? = null
    /**
     * Name chosen in the save dialog; prepareTrimFileName clears it, and resetAudioSongData
     * force-unwraps it when adding the song to the database.
     */
    var trimFileName: String? = null
    private var trimStartSec: Float = 0.toFloat() // 保存時と再生位置更新を兼ねている
    /**
     * Stays 0 until updateTrimRange first runs; audioSongController(playingPosition) treats 0 as
     * "no end", so preview playback is not stopped early before a waveform exists.
     */
    private var trimEndSec: Float = 0.toFloat()
    /**
     * Snapshot of trimEndSec taken just after a waveform loads; the playback notice only enforces
     * the trim end for positions at or below this value.
     */
    private var prevTrimEnd: Float = 0.toFloat()

    // 音量パラメータの情報
    private var volumeParamInfo: IntegerParamInfo? = null

    /**
     * Carries one analysis result so it can be applied at once or kept in analyzeCallback until
     * onResume.
     */
    inner class OnAnalyzeSucceeded(var waveformData: List<Float>?) {

        fun exec() {
            // A null result means analysis produced no data: only the progress dialog is closed,
            // and the view is left as it was.
            if (waveformData == null) {
                ProgressManager.shared.dismiss()
                isProcessing = false
                return
            }
            mBinding!!.waveformView.waveformData = waveformData
            // Only a non-empty list marks the view loaded and fires onWaveformDrawn(true). That
            // resets the position slider's range, then stops the indicator and progress.
            if (waveformData!!.size > 0) {
                val view = mBinding!!.waveformView
                view.isWaveformLoaded = true
                view.invalidate()
                val listener = view.waveformViewListener
                if (listener != null) {
                    listener.onWaveformDrawn(true)
                }
                mBinding!!.activityIndicator.stopAnimating()
                isWaveformPending = false
                ProgressManager.shared.dismiss()
                isProcessing = false
            }
            // Recomputes the trim times against the newly analysed duration. prevTrimEnd then
            // takes that end, so a later handle drag changes trimEndSec without moving
            // prevTrimEnd.
            updateTrimRange()
            prevTrimEnd = trimEndSec
        }
    }

    /**
     * トリム完了後の処理
     */
    inner class OnTrimSucceeded(var isDoneSuccessfully: Boolean) {

        /**
         * On success this starts the re-analysis indicator. It then either exports the trimmed
         * source to AAC on a worker thread before registering it, or registers the source path
         * directly. On failure it unlocks input, closes progress and shows two alerts.
         */
        fun exec() {

            if (isDoneSuccessfully) {
                if (viewLoaded) {
                    CommonUtility.runOnUiThread {
                        // 再解析中のインジケーターを表示する
                        mBinding!!.activityIndicator.startAnimating()
                        isWaveformPending = true
                    }
                }

                if (trimFileName == null) {
                    // キャンセルされたとき
                    InteractionLockManager.shared.unlock()
                    ProgressManager.shared.dismiss()
                    return
                }

                val srcFilePath = audioFilePath!!
                // The stored recording format is used as an index into SongFileFormat.values(); a
                // value outside that array's range throws here.
                val recFormat = parameterStorage.getDatabaseParamValue(Pid.AUDIO_REC_FORMAT) as Int
                val m4aSongType = MediaSessionCompat.V5(SongType2.Companion, SongFileFormat.values()[recFormat])

                // The AAC export only happens when the mapped type equals userAudioAAC; every
                // other type is registered from the trimmed file unchanged.
                if (m4aSongType == SongType2.userAudioAAC) {
                    // Closes the trimming progress and opens a fresh dialog for the export step.
                    ProgressManager.shared.dismiss()
                    ProgressManager.shared.show()

                    // A fixed name under the temporary directory, so every export writes to the
                    // same destination path.
                    val relatedPath = "_encoded.m4a"
                    var tmpDestPath: String? = null
                    if (relatedPath.isNotEmpty()) {
                        val temporaryDirectoryPath = FileLocation.getDirectoryPath(DirectoryType.temporary)
                        if (temporaryDirectoryPath != null) {
                            tmpDestPath = temporaryDirectoryPath.appendPath(relatedPath)
                        }
                    }
                    val destPath = tmpDestPath!!
                    val audioType = AudioFileCopier.AudioFileEditorAudioType.AudioFileEditorAudioType_M4A_128

                    // Runs on the copy thread. It releases the lock and progress before
                    // resetAudioSongData takes them again, and only the failure branch hops to the
                    // UI thread to stop the indicator.
                    val onCopied = { isSuccess: Boolean ->
                        InteractionLockManager.shared.unlock()
                        ProgressManager.shared.dismiss()
                        if (isSuccess) {
                            resetAudioSongData(destPath, m4aSongType)
                        } else {
                            CommonUtility.runOnUiThread {
                                mBinding?.activityIndicator?.stopAnimating()
                                isWaveformPending = false
                            }
                            ErrorAlertManager.sharedInstance.showErrorAlert(KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_FAILED_CONVERT_FILE)
                        }
                    }
                    // exportAudio runs off the main thread, and its boolean result decides which
                    // branch of onCopied runs.
                    CustomThread("copyM4ASrcURL") {
                        onCopied(AudioFileCopier.exportAudio(srcFilePath, destPath, audioType))
                    }.start()
                } else {
                    InteractionLockManager.shared.unlock()
                    ProgressManager.shared.dismiss()
                    // No conversion is needed, so the trimmed file itself becomes the new song.
                    resetAudioSongData(srcFilePath, m4aSongType)
                }
            } else {
                // Trimming failed: the lock taken by startTrimming is released here, since no song
                // reload follows.
                InteractionLockManager.shared.unlock()
                ProgressManager.shared.dismiss()
                ErrorAlertManager.sharedInstance.showErrorAlert(KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_FAILED_CONVERT_FILE)
                AlertWindowPresenter.showAlert(Localize.getMessage(2131821909), Localize.getString(2131820610))
            }
        }
    }

    private val lifeDetector = LifeDetector("AudioEditFragment")
    val mixerController = MixerController.shared
    /**
     * Its connection state picks the volume slider mode in setupVolumeSeekbar; onResume subscribes
     * to its changes and onPause unsubscribes.
     */
    private val instrumentConnection = InstrumentConnection()
    private val parameterManager = ParameterManager.shared

    /**
     * A pending conversion; onResume clears it and then runs it once on the UI thread.
     */
    var convertTask: TryConvertToWave? = null
    /**
     * Analysis result that arrived while the app was in the background; onResume replays and
     * clears it.
     */
    private var analyzeCallback: OnAnalyzeSucceeded? = null
    /**
     * Trimming result that arrived while the app was in the background; onResume replays and
     * clears it, after convertTask and analyzeCallback.
     */
    private var trimCallback: OnTrimSucceeded? = null

    /**
     * Logs the screen view, inflates the layout without attaching it and keeps both the root view
     * and its binding for later steps.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        FIRAnalyticsWrapper.shared.logScreen("Song - Audio Edit")
        rootView = inflater.inflate(R.layout.fragment_song_setting_audioedit, parent, false)
        mBinding = FragmentSongSettingAudioeditBinding.bind(rootView!!)
        return rootView
    }

    /**
     * Wires up titles, buttons, the waveform listener and layout hooks; it returns before any of
     * that if the fragment has no activity.
     */
    override fun viewDidLoad() {
        isViewActive = true

        if (activity == null) {
            return
        }

        val baseActivity: CommonActivity? = activity as SongSettingActivity?

        val titleView = rootView!!.findViewById<View>(R.id.title) as TextView
        titleView.setText(Localize.getMessage(2131821708))

        val button = rootView!!.findViewById<View>(R.id.backBtn) as ImageView
        val doneButton = rootView!!.findViewById<View>(R.id.done_btn) as TextView

        // On large screens the back button is hidden, leaving only Done to leave the screen.
        if (baseActivity!!.isLargeScreen) {
            button.visibility = View.GONE
        } else {
            button.setOnClickListener { activity?.onBackPressed() }
        }
        doneButton.setOnClickListener { activity?.finish() }
        doneButton.text = Localize.getMessage(2131821259)
        audioEditManager = AudioEditManager()

        mBinding!!.waveformView.activity = activity as SongSettingActivity
        mBinding!!.waveformView.setListener(object : WaveformView.WaveformViewListener {
            // Disables the save button while a trim handle is moving and enables it once the
            // handle stops.
            override fun onTrimUnchanged(isMoving: Boolean) {
                mBinding!!.button.isEnabled = !isMoving
            }

            // Resets the position slider to 0..song length. The value listener is detached during
            // the reset so onSeekbarChanged does not seek playback, then reattached.
            override fun onWaveformDrawn(isRedrawn: Boolean) {
                if (!isRedrawn) {
                    return
                }

                mBinding!!.sliderView.setOnValueChanged(null)
                MediaSessionCompat.z4(mBinding!!.sliderView, 0.0, 0.0, AudioManagerWrapper.shared.getPlaySongLengthJNI().toDouble(), 0.0)
                mBinding!!.sliderView.setValueOnlyNoTracking(0.0)
                mBinding!!.sliderView.setOnValueChanged { view, value -> onSeekbarChanged(view as View, value) }
            }

            // A finished handle drag recomputes trimStartSec and trimEndSec, which also moves the
            // stopped slider to the new start.
            override fun onDragEnd() {
                updateTrimRange()
            }
        })

        mBinding!!.textView2.text = Localize.getMessage(2131821616)
        mBinding!!.textView3.text = Localize.getMessage(2131821904)
        mBinding!!.button.text = Localize.getMessage(2131821880)

        mBinding!!.textView1.text = Localize.getMessage(2131820579)

        // Starts the naming flow; the button stays disabled until the waveform view first reports
        // onTrimUnchanged(false).
        mBinding!!.button.setOnClickListener { prepareTrimFileName() }
        mBinding!!.button.isEnabled = false
        // Waits for the frame area's first layout so it has a real size, then removes itself so
        // the hand-off happens once.
        mBinding!!.audioeditWaveformFrameArea.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                mBinding!!.audioeditWaveformFrameArea.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                mBinding!!.waveformView.setFrameArea(mBinding!!.audioeditWaveformFrameArea)
            }
        })

        // 波形エリアのサイズ確定後に一度だけ解析を開始する
        mBinding!!.audioeditWaveformArea.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            // Removing the listener first keeps the body to one run, and the viewLoaded check
            // guards any later registration.
            override fun onGlobalLayout() {
                mBinding!!.audioeditWaveformArea.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                mBinding!!.waveformView.waveformArea = mBinding!!.audioeditWaveformArea

                if (viewLoaded) {
                    return
                }

                // Shows the indicator and a 0 progress dialog before the file is set, since
                // analysis may follow below.
                mBinding!!.activityIndicator.startAnimating()
                isWaveformPending = true
                ProgressManager.shared.showProgress(0.0f)
                isProcessing = true

                // Whether a file was being edited is read before the thread sets the converted play
                // file, and the thread is waited for, so the analysis below reads that file (it raced
                // the thread: the analysis read no file, or the check saw the path set and none ran).
                val isFileUnset = audioFilePath.isNullOrEmpty()
                CustomThread("AudioEdit VDL") {
                    // 再生用に変換済みのファイルを編集対象にする
                    audioFilePath = AudioManagerWrapper.convertedPlaySongFilePath
                    audioEditManager!!.setFilePath(audioFilePath)
                }.apply { start(); join() }
                mBinding!!.waveformView.invalidate()
                viewLoaded = true

                if (isFileUnset) {
                    mBinding!!.waveformView.waveformData = null
                    mBinding!!.waveformView.invalidate()
                    startWaveformAnalysis()
                }

                // Places the trim handles now that the waveform area has its measured size.
                mBinding!!.waveformView.layoutHandles()
            }
        })

        // Toggles preview playback; starting play seeks to the trim start inside
        // previewPlayStopControl.
        mBinding!!.imageView.setOnClickListener {
            val isPlaying = SongRecController.instance.audioSongController!!.isSongPlaying()
            previewPlayStopControl(if (isPlaying) SongPlayStatus.stop else SongPlayStatus.play, null)
        }

        // Stays null if the parameter info is not an IntegerParamInfo; setupVolumeSeekbar then
        // sets no slider range.
        volumeParamInfo = parameterManager.getParamInfo(Pid.VOLUME_WIRELESS_AUDIO) as? IntegerParamInfo
        // Returning true consumes every touch that reaches the root view, so it is not passed
        // further.
        rootView!!.setOnTouchListener { _, _ -> true }

        val instance = SongRecController.instance
        // Registers for playback notices such as onPlaybackStopped; viewWillDisappear removes this
        // fragment from the delegate list.
        instance.audioSongController!!.addDelegate(this)

        val selector = instance.songControlSelector
        // The song being edited; prepareTrimFileName and resetAudioSongData force-unwrap it.
        songDataInfo = selector!!.currentSong
    }

    override fun viewWillAppear(animated: Boolean) {
        // Each callback defers its result while ActivityStore.isInForeground is false, and
        // otherwise clears any stored copy and applies the result now.
        audioEditManager!!.delegate = object : AudioEditManager.Delegate() {
            // Signals the end of trimming with its success flag.
            override fun onFlagChanged(renderedSuccessfully: Boolean) {
                if (!ActivityStore.isInForeground) {
                    trimCallback = OnTrimSucceeded(renderedSuccessfully)
                    return
                }
                trimCallback = null
                OnTrimSucceeded(renderedSuccessfully).exec()
            }

            override fun onProgressChanged(progress: Float) {
                // In the background, progress is not shown, and isProcessing is cleared so the
                // pause and disappear handlers do not dismiss a dialog.
                if (!ActivityStore.isInForeground) {
                    isProcessing = false
                    return
                }
                ProgressManager.shared.showProgress(progress)
                isProcessing = true
            }

            override fun onWaveformReady(waveformData: List<Float>?) {
                if (!ActivityStore.isInForeground) {
                    analyzeCallback = OnAnalyzeSucceeded(waveformData)
                    return
                }
                analyzeCallback = null
                OnAnalyzeSucceeded(waveformData).exec()
            }
        }

        // Stops whatever is playing and resets A-B repeat before editing, then syncs the volume
        // slider to the connection state.
        SongUtility.stopAllPlayingWithResetABRepeat { }
        setupVolumeSeekbar()
    }

    override fun viewDidAppear(animated: Boolean) {

    }

    override fun onResume() {
        super.onResume()

        // The weak reference keeps the connection callback from holding this fragment; once the
        // fragment is gone, the callback does nothing.
        val weakSelf = WeakReference(this)
        instrumentConnection.onStateChanged = { weakSelf.get()?.setupVolumeSeekbar() }

        // Replays deferred work on the UI thread in the order conversion, analysis, trim. Each
        // field is cleared before exec, so a callback that stores again is not lost and nothing
        // runs twice.
        CommonUtility.runOnUiThread {
            if (isWaveformPending) {
                mBinding!!.activityIndicator.startAnimating()
            }
            val task = convertTask
            if (task != null) {
                convertTask = null
                task.exec()
            }
            val analyzeSucceeded = analyzeCallback
            if (analyzeSucceeded != null) {
                analyzeCallback = null
                analyzeSucceeded.exec()
            }
            val trimSucceeded = trimCallback
            if (trimSucceeded != null) {
                trimCallback = null
                trimSucceeded.exec()
            }
        }
    }

    // The audio song controller's other notifications: the waveform screen shows no parts and
    // keeps its own file. onErrorOccurred is the controller's play time notice (ms; the song
    // controller takes it as setSongIndex), not an error: nothing here shows it.
    override fun onPartsUpdated(parts: Array<Void>, count: Int) {}

    override fun onSongLoadFinished() {}

    override fun onErrorOccurred(errorCode: Int) {}

    override fun onSongChanged(songDataInfo: SongDataInfo?) {}

    /** The names the screen's actions call these steps under. */
    fun showFilenameEditAlert(fileName: String?) = showAlertForTrimming(fileName ?: "")

    fun updateVolumeSeekbar() = setupVolumeSeekbar()

    fun refreshPlayButton() = changePlayButtonImage()

    /** Saves the trimmed audio as a user song under the given name and type. */
    fun saveTrimmedAudio(fileName: String, type: SongType2) {
        // Sets the name first, because resetAudioSongData passes trimFileName!! to the database.
        // This path registers audioFilePath directly, without trimming or name checks.
        trimFileName = fileName
        resetAudioSongData(audioFilePath!!, type)
    }

    override fun onPlaybackStopped() {
        // With no context the fragment is detached, and the button update is skipped.
        if (getContext() == null) {
            return
        }
        changePlayButtonImage()
    }

    override fun viewWillDisappear() {
        if (isProcessing) {
            // Progress is dismissed after a 0.5 delay here, but immediately in onPause.
            ProgressManager.shared.dismissDelay(0.5)
            isProcessing = false
        }

        mBinding!!.activityIndicator.stopAnimating()
        isWaveformPending = false

        val audioSongController = SongRecController.instance.audioSongController!!
        // Removes only the entries that point at this fragment; entries whose referent is already
        // gone stay in the list.
        audioSongController.delegates = audioSongController.delegates.filter { it.get() != this }.toMutableList()

        mBinding!!.waveformView.waveformViewListener = null

        isViewActive = false
    }

    override fun onPause() {
        // Unsubscribes from connection changes so the slider is not updated while paused; onResume
        // subscribes again.
        instrumentConnection.onStateChanged = null
        if (isProcessing) {
            ProgressManager.shared.dismiss()
            isProcessing = false
        }

        mBinding!!.activityIndicator.stopAnimating()

        super.onPause()
    }

    /**
     * Playback position notice. It stops the preview once the position passes trimEndSec, but only
     * while the position is still at or below prevTrimEnd. For example, with prevTrimEnd 5000 and
     * trimEndSec 3000, position 3200 stops playback, while 6000 does not. The slider follows the
     * position unless the user is dragging it.
     */
    fun audioSongController(playingPosition: Int) {
        if (getContext() == null) {
            return
        }

        CommonUtility.runOnUiThread {
            if (prevTrimEnd.toInt() >= playingPosition) {
                if (trimEndSec != 0.0f && trimEndSec.toInt() < playingPosition) {
                    previewPlayStopControl(SongPlayStatus.stop, null)
                }
            }
            if (!mBinding!!.sliderView.tracking) {
                mBinding!!.sliderView.value = playingPosition.toDouble()
            }
        }
    }

    /**
     * Converts fromPath into the converted playback file, then points the manager at it and
     * analyses it.
     */
    inner class TryConvertToWave(var fromPath: String, var resourceAudioPath: String) {

        fun exec() {
            val onConverted = {
                CommonUtility.runOnUiThread {
                    audioFilePath = AudioManagerWrapper.convertedPlaySongFilePath
                    audioEditManager!!.setFilePath(audioFilePath)
                    startWaveformAnalysis()
                }
            }
            val onFailed = {
                ProgressManager.shared.dismiss()
                isProcessing = false
            }
            val toPath = AudioManagerWrapper.convertedPlaySongFilePath
            var resultCode = 0
            val fileManager = FileManager.instance
            // Any old converted file is deleted before conversion writes to the same path.
            if (fileManager.fileExists(toPath)) {
                fileManager.removeItem(toPath)
            }
            // convertToWave runs on a new thread; result code 0 leads to onConverted, and any
            // other code closes progress.
            execParallelStartingMainThread(Runnable {
                resultCode = AudioManagerWrapper.convertToWave(fromPath, toPath)
                if (resultCode == 0) {
                    onConverted()
                } else {
                    onFailed()
                }
            })
        }
    }

    /**
     * Starts the worker thread from a UI-thread callback, so the work begins only after the main
     * thread reaches it.
     */
    private fun execParallelStartingMainThread(runnable: Runnable) {
        CommonUtility.runOnUiThread {
            Thread(runnable).start()
        }
    }

    /**
     * Stop just stops the song. Any other status first recomputes the trim range and seeks to
     * trimStartSec rounded to an Int (1234.6 becomes 1235), so preview always starts at the trim
     * start. Both paths refresh the play button before calling completion.
     */
    fun previewPlayStopControl(status: SongPlayStatus, completion: ((KotlinErrorType?) -> Void?)?) {
        val songRecController = SongRecController.instance
        val audioSongController = songRecController.audioSongController!!

        when (status) {
            SongPlayStatus.stop -> audioSongController.stopSong { errorType ->
                changePlayButtonImage()
                if (completion != null) {
                    completion(errorType)
                }
            }
            else -> {
                updateTrimRange()
                AudioManagerWrapper.setPlayPosition(java.lang.Math.round(trimStartSec))
                audioSongController.playSong { errorType ->
                    changePlayButtonImage()
                    if (completion != null) {
                        completion(errorType)
                    }
                }
            }
        }
    }

    private fun changePlayButtonImage() {
        CommonUtility.runOnUiThread {
            // The binding may already be gone when this runs later on the UI thread, so it is
            // checked inside the block.
            val binding = mBinding ?: return@runOnUiThread
            binding.imageView.isSelected = SongRecController.instance.audioSongController!!.isSongPlaying()
        }
    }

    /**
     * Converts handle pixels to audio time: ratio is duration per pixel of the waveform area. For
     * example, duration 60000 over a 600-px area gives 100, so handles at 120 and 480 become 12000
     * and 48000.
     */
    fun updateTrimRange() {
        val waveformTrimRange = mBinding!!.waveformView.trimmingRange
        val audioLength = audioEditManager!!.getDuration()
        val ratio = audioLength / mBinding!!.audioeditWaveformArea.width

        trimStartSec = waveformTrimRange[0] * ratio
        trimEndSec = waveformTrimRange[1] * ratio

        val songRecController = SongRecController.instance
        val audioSongController = songRecController.audioSongController!!
        if (!audioSongController.isSongPlaying()) {
            // 停止中は再生位置をトリム開始位置に合わせる
            mBinding!!.sliderView.value = trimStartSec.toDouble()
        }
    }

    /**
     * Position slider: it seeks only when the user is not dragging and the position lies in
     * [trimStartSec, trimEndSec). Volume slider: it sends the value to the mixer as wireless
     * volume and shows any error.
     */
    fun onSeekbarChanged(view: View, value: Double) {
        if (getContext() == null) {
            return
        }
        if (view.id == mBinding!!.sliderView.id) {
            val position = value.toInt()
            if (!mBinding!!.sliderView.tracking) {
                val positionValue = position.toFloat()
                if (positionValue >= trimStartSec && positionValue < trimEndSec) {
                    AudioManagerWrapper.setPlayPosition(position)
                }
            }
        } else if (view.id == mBinding!!.volumeSlider.id) {
            CommonUtility.runOnUiThread {
                mixerController.setWirelessVolume(value.toInt()) { ErrorAlertManager.sharedInstance.showErrorIfPresent(it) }
            }
        }
    }

    private fun showAlert(message: String, okCallback: () -> Unit) {
        // Shows the message under an empty title; okCallback is how the naming dialog is reopened
        // after a warning.
        AlertWindowPresenter.showAlert("", message, false, null, null, okCallback)
    }

    /**
     * One data point is requested per pixel of the waveform width. With a width that rounds to 0
     * or below, no analysis starts and any progress shown stays up. The single-thread executor is
     * shut down after submission, and the submitted task still runs.
     */
    fun startWaveformAnalysis() {
        val workingDataSize = java.lang.Math.round(mBinding!!.waveformView.audioeditWaveformAreaWidth)
        val editManager = audioEditManager!!
        if (workingDataSize > 0) {
            val service = Executors.newSingleThreadExecutor()
            service.execute { editManager.analyzeWaveform(workingDataSize) }
            service.shutdown()
        }
    }

    /**
     * Connection ordinals 0, 1, 2 and 4 put the slider in volume-view mode. Ordinal 3 puts it in
     * parameter mode and loads the stored wireless volume; other ordinals change nothing.
     */
    fun setupVolumeSeekbar() {
        // 楽器との接続状態(ordinal)で切り替える
        when (instrumentConnection.getConnectionState().ordinal) {
            0, 1, 2, 4 -> {
                mBinding!!.volumeSlider.mpVolumeViewModeEnabled = true
                mBinding!!.volumeSlider.setEnabled(true)
                return
            }
            3 -> {

                mBinding!!.volumeSlider.mpVolumeViewModeEnabled = false
                mBinding!!.volumeSlider.setEnabled(true)

                val value = (parameterStorage.getDatabaseParamValue(Pid.VOLUME_WIRELESS_AUDIO) as Int).toDouble()
                val info = volumeParamInfo
                // mpVolumeViewModeEnabled was just set false, so in practice only a missing param
                // info stops the range setup.
                if (info == null || mBinding!!.volumeSlider.mpVolumeViewModeEnabled) {
                    return
                }

                val minValue = info.min
                val maxValue = info.max
                val defaultValue = info.defaultValue

                when (info.pid) {
                    Pid.VOLUME_WIRELESS_AUDIO -> {

                        // The full range is only rebuilt when min, max or default differ from the
                        // slider's current ones; otherwise just the value is set. Either way the
                        // listener is detached meanwhile, so the update is not sent back to the
                        // mixer.
                        if (mBinding!!.volumeSlider.customSliderView.minimumValue != minValue.toDouble()
                                || mBinding!!.volumeSlider.customSliderView.maximumValue != maxValue.toDouble()
                                || mBinding!!.volumeSlider.customSliderView.defaultValue != defaultValue.toDouble()) {

                            mBinding!!.volumeSlider.customSliderView.setOnValueChanged(null)
                            MediaSessionCompat.z4(
                                    mBinding!!.volumeSlider.customSliderView,
                                    value,
                                    minValue,
                                    maxValue,
                                    defaultValue
                            )
                            mBinding!!.volumeSlider.customSliderView.setOnValueChanged { view, newValue -> onSeekbarChanged(view as View, newValue) }

                        } else {
                            mBinding!!.volumeSlider.customSliderView.setOnValueChanged(null)
                            mBinding!!.volumeSlider.customSliderView.setValueOnlyNoTracking(value)
                            mBinding!!.volumeSlider.customSliderView.setOnValueChanged { view, newValue -> onSeekbarChanged(view as View, newValue) }
                        }
                    }
                    else -> {
                        // no operation
                    }
                }
                return
            }
            else -> {

            }
        }
    }

    /**
     * Adds path to the database under trimFileName, then opens the new song while input is locked.
     * On success, it adopts the new song, prepares re-analysis against the old one and reloads the
     * converted file; it re-analyses when the view has loaded. Every branch of the callback
     * releases the lock.
     */
    fun resetAudioSongData(path: String, fileFormat: SongType2) {
        val mediaFileManager = MediaFileManager.sharedInstance
        val guid = mediaFileManager.addSongToDatabase(path, fileFormat, false, Date(), songDataInfo!!.recInstType, *arrayOf(trimFileName!!))
        val newSong = mediaFileManager.findSongDataInfo(guid!!)

        InteractionLockManager.shared.lock()
        ProgressManager.shared.show()

        val songRecController = SongRecController.instance
        val songControlSelector = songRecController.songControlSelector!!
        val oldSong = songRecController.songControlSelector!!.currentSong
        songControlSelector.openSong(newSong!!, false, false) { error ->
            if (error == null) {
                songDataInfo = newSong

                val setupWrapper = SongSetupWrapper.shared
                setupWrapper.setupReanalyze(SongRecController.instance.songControlSelector!!.currentSong, oldSong)

                audioFilePath = AudioManagerWrapper.convertedPlaySongFilePath
                audioEditManager!!.setFilePath(audioFilePath)

                if (viewLoaded) {
                    CommonUtility.runOnUiThread {
                        // 新しいソングの波形を解析し直す
                        mBinding!!.waveformView.waveformData = null
                        mBinding!!.waveformView.invalidate()
                        InteractionLockManager.shared.unlock()
                        startWaveformAnalysis()
                    }
                } else {
                    ProgressManager.shared.dismissDelay(0.5)
                    InteractionLockManager.shared.unlock()
                }
            } else {
                ProgressManager.shared.dismissDelay(0.5)
                InteractionLockManager.shared.unlock()
            }
        }
    }

    /**
     * Suggests a base name from the current song: song-type ordinals 1, 2 and 3 strip the
     * '.'-prefixed extension from fileName; 6 strips it from a derived title; all others clean
     * title_en of prohibited characters.
     */
    fun prepareTrimFileName() {
        trimFileName = null

        var baseFileName: String
        // ソング種別(ordinal)で元のファイル名を決める
        when (songDataInfo!!.songType.ordinal) {
            1, 2, 3 -> {
                val extension = String.format(".%s", songDataInfo!!.fileName.getFileExtension())
                baseFileName = songDataInfo!!.fileName.replaceSuffix(extension, "")
            }
            6 -> {
                val displayTitle = MediaSessionCompat.d2(songDataInfo!!)
                val extension = String.format(".%s", songDataInfo!!.fileName.getFileExtension())
                baseFileName = displayTitle.replaceSuffix(extension, "")
            }
            else -> baseFileName = FileNameChecker.replaceProhibitedCharacters(songDataInfo!!.title_en)
        }

        // An empty base name falls back to the current date-time string.
        if (baseFileName == "") {
            baseFileName = CommonUtility.currentDateTimeString
        }

        showAlertForTrimming(baseFileName)
    }

    /**
     * A cancelled dialog does nothing. An empty name warns and reopens with currentName, and an
     * invalid name shows its message and reopens with that name. A valid name is stored and
     * trimmed, after an overwrite confirmation if a user song with that title and format exists.
     */
    fun showAlertForTrimming(currentName: String) {
        val title = SmartPianistApplication.getInstance().getLangString(2131821662)
        val saveAs = SmartPianistApplication.getInstance().getLangString(2131821660)

        val completion = { cancelled: Boolean, newName: String? ->

            if (!cancelled) {
                if (newName != null && newName.length != 0) {
                    val nameCheck = FileNameChecker.validateFileName(newName)
                    if (nameCheck.isValid()) {

                        val recFormat = parameterStorage.getDatabaseParamValue(Pid.AUDIO_REC_FORMAT) as Int
                        val fileFormat = MediaSessionCompat.V5(SongType2.Companion, SongFileFormat.values()[recFormat])

                        trimFileName = newName

                        if (MediaFileManager.isUserSongTitleTaken(fileFormat, newName, null)) {
                            val confirmTitle = SmartPianistApplication.getInstance().getLangString(2131820622)
                            val message = SmartPianistApplication.getInstance().getLangString(2131821594)
                            val overwriteCompletion = { isOverwrite: Boolean ->
                                if (isOverwrite) {
                                    startTrimming()
                                }
                            }
                            MediaSessionCompat.Q4(activity as CommonActivity, confirmTitle, message,
                                    Localize.getMessage(2131821076),
                                    { overwriteCompletion(true) }, { overwriteCompletion(false) })
                        } else {
                            startTrimming()
                        }
                    } else {
                        // ファイル名が不正な場合
                        showAlert(Localize.getString(nameCheck.messageResId)) { showAlertForTrimming(newName) }
                    }
                } else {
                    showAlert(SmartPianistApplication.getInstance().getLangString(2131820666)) { showAlertForTrimming(currentName) }
                }
            }
        }

        CommonUtility.runOnUiThread {
            AlertWindowPresenter.showTextFieldAlert(title, currentName, saveAs, completion)
        }
    }

    /**
     * Stops the preview, then trims from the freshly computed range. Trimming needs start at 0 or
     * more, end at or after start, a span of at least 1000, and an idle manager that is not
     * executing; for example, 2000 to 2900 is rejected silently. isExecuting is set before
     * submitting, so a second tap cannot start another run.
     */
    fun startTrimming() {
        previewPlayStopControl(SongPlayStatus.stop, null)
        updateTrimRange()

        val editor = audioEditManager!!
        val startSec = trimStartSec
        val endSec = trimEndSec

        val isStarted: Boolean
        if (startSec < 0.0f || endSec < startSec || endSec - startSec < 1000
                || editor.state != AudioEditManager.AudioEditManagerState.STATE_STOP || editor.isExecuting) {
            isStarted = false
        } else {
            isStarted = true
            editor.isExecuting = true
            val trimRange = ArrayList<Float>()
            trimRange.add(startSec)
            trimRange.add(endSec)
            val service = Executors.newSingleThreadExecutor()
            service.execute { editor.executeTrimming(trimRange) }
            service.shutdown()
        }

        // Progress and the input lock are only taken when trimming actually started;
        // OnTrimSucceeded releases them.
        if (isStarted) {
            ProgressManager.shared.showProgress(0.0f)
            InteractionLockManager.shared.lock()
        }
    }

    companion object {

        val DEFAULT_INDEX = 0
    }
}
