/*
 * Drives a confirmation screen after a MIDI edit: it stops any playing song when the view loads
 * and shows the current song's name. It lets the user start playback with a play button and seek
 * with a position slider. It either saves the edited temporary file as a new user MIDI song or
 * leaves. Button, text field and playback steps are handed to small listener and handler classes
 * that hold the fragment weakly and call back into changeSong, saveMidiFile,
 * controlPreviewPlayStop and initSlider. Registrations made in viewDidLoad are undone in
 * viewDidUnload, so the two must stay paired. Every exit goes through dismissFragment, either
 * directly or after changeSong loads a song.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import java.lang.ref.WeakReference
import java.util.Date

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.databinding.FragmentSongSettingMidiEditConfirmBinding
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.song.MidiEditController
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

/**
 * MIDI編集の確認
 */
class MidiEditConfirmFragment : CommonFragment(), SongControllerDelegate, ParameterRangeManageableDelegate {
	val lifeDetector = LifeDetector("MidiEditConfirmFragment")
	/**
	 * Assigned in onCreateView; reading it earlier throws, and every later method assumes the view
	 * exists.
	 */
	lateinit var binding: FragmentSongSettingMidiEditConfirmBinding
	/**
	 * Shared instance; its SMF backup is cleared after a save here and in the cancel handler.
	 */
	val scoreCreateManager  = ScoreCreateManager.instance
	/**
	 * The cancel handler calls onConfirm on it; viewDidUnload sets it to null, so later calls are
	 * skipped.
	 */
	var delegate: MidiEditConfirmDelegate? = null
	/**
	 * Its state sets the play button tint, disables the slider on a disconnect, and decides
	 * whether the cancel handler loads a song before dismissing.
	 */
	val instrumentConnection  = InstrumentConnection()
	/**
	 * Set true when playback starts in PlayOrTransferResultHandler and false when the instrument
	 * disconnects.
	 */
	var isPlaying = false
	/**
	 * When this is non-null and the instrument is connected, the cancel handler loads it through
	 * changeSong; when it is null, the handler only dismisses.
	 */
	var songDataInfo: SongDataInfo? = null
	/**
	 * Read once when the fragment is built; this temporary file is the one exported for playback
	 * and added to the song database on save.
	 */
	val tempFileName = MidiEditController.tempFilePath
	/**
	 * Null until viewDidLoad fetches it from the application.
	 */
	var inputMethodManager: InputMethodManager? = null

	/** Runs each time the screen has disappeared, for a holder that wants to know. */
	var disappearHandler: (() -> Unit)? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_song_setting_midi_edit_confirm, container, false)
		binding = FragmentSongSettingMidiEditConfirmBinding.bind(view)
		return view
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}


	/**
	 * Wires the screen once the view exists: it stops any playing song, sets texts and listeners,
	 * and then registers with the song controller and the connection listener. Throws if no song
	 * control selector is set.
	 */
	override fun viewDidLoad() {
		isViewLoaded = true

		// Listeners get weak references so they do not keep the fragment alive after it is gone.
		val reference = WeakReference(this)
		val ctr = SongRecController.instance.songControlSelector!!
		// A failure to stop playback only raises an alert, and setup continues.
		SongUtility.stopAllPlayingWithResetABRepeat {errorType->
			errorType?.also {
				ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
			}
		}

		val reference2 = WeakReference(this)
		binding.titleLabel.text = Localize.getString(R.string.CC_tit_edit_midi)
		binding.cancelButton.setOnClickListener(CancelButtonClickListener(reference2, this))
		binding.saveButton.setOnClickListener(SaveButtonClickListener(reference2, this))
		binding.cancelButton.text = Localize.getMessage(R.string.common_btn_play)
		binding.saveButton.text = Localize.getMessage(R.string.CT_txt_save_as)
		binding.textSongName.setText(ctr.currentSong?.let { MediaSessionCompat.d2(it) })
		inputMethodManager = SmartPianistApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		// Keeps autofill away from the song name field and everything under it.
		binding.textSongName.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)
		binding.textSongName.setOnFocusChangeListener(SongNameFocusChangeListener(reference, this))
		binding.textSongName.setOnEditorActionListener(SongNameEditorActionListener(reference))
		binding.closeButton.setOnClickListener(CloseButtonClickListener(reference, this))
		// From here the controller can call onSongEnded and onPartValueChanged; viewDidUnload
		// removes this registration.
		ctr.addDelegate(this)
		// Each state change refreshes the tint. A disconnect also clears the playing flag,
		// disables the slider and, unless the user is dragging it, returns the slider to 0.
		// Nothing runs once the fragment has lost its context.
		instrumentConnection.onStateChanged = { state ->
			reference.get()?.let{frag->
				frag.context?.also {
					frag.updateButtonTint()
					if(!state.isConnected()){
						frag.isPlaying = false
						frag.updateButtonTint()
						frag.binding.slider.isEnabled = false

						// The reset is posted to the UI thread, so a fresh weak reference is taken
						// for when it runs.
						val reference = WeakReference(frag)
						CommonUtility.runOnUiThread{
							reference.get()?.let {frag->
								if(!frag.binding.slider.tracking) {
									frag.binding.slider.setValueOnlyNoTracking(0.0)
								}
							}
						}
					}
				}
			}
		}

		updateButtonTint()
		// The slider stays disabled until PlayOrTransferStartedHandler enables it after playback
		// starts.
		binding.slider.isEnabled = false
		binding.slider.setStepSliderWithRound(true)
		binding.playButton.setOnClickListener(PlayButtonClickListener(reference, this))

		// Demo auto start stays off while this screen is loaded, and viewDidUnload turns it back
		// on.
		DemoDependencySetup.shared.changeDemoAutoStartEnabledUC.changeEnabled(false).subscribe()
	}

	/**
	 * Turning repeat off here means leaving the screen does not keep the repeat that changeSong
	 * turns on.
	 */
	override fun viewDidDisappear(animated: Boolean) {
		disappearHandler?.invoke()
		val ctr = SongRecController.instance.songControlSelector!!
		ctr.setRepeatEnabled(false)
	}

	/**
	 * Undoes the delegate, slider and connection registrations from viewDidLoad and turns demo
	 * auto start back on.
	 */
	override fun viewDidUnload() {
		val ctr = SongRecController.instance.songControlSelector!!
		ctr.removeDelegate(this)
		delegate = null
		binding.slider.setDelegate(null)
		instrumentConnection.onStateChanged = null
		DemoDependencySetup.shared.changeDemoAutoStartEnabledUC.changeEnabled(true).subscribe()
		isViewLoaded = false
	}

	/**
	 * Refreshes the play button icon on the UI thread. While the selector still reports play it
	 * shows a pause icon, with the variant chosen by supportsSongControl; otherwise it shows the
	 * play icon. handlePlayStopResult makes the same choice, so keep the two in step.
	 */
	override fun onSongEnded() {
		context?:return
		val reference = WeakReference(this)
		CommonUtility.runOnUiThread{
			reference.get()?.also {frag ->
				val context = frag.context ?: return@also
				val ctr = SongRecController.instance.songControlSelector!!
				if (ctr.currentPlayStatus == SongPlayStatus.play) {
					if (SongUtility.supportsSongControl()) {
						frag.binding.playButton.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_m_57_song_operation_2_1_1)) // 一時停止
					} else {
						frag.binding.playButton.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_m_60_song_operation_1_1_1)) // 一時停止
					}
				} else {
					frag.binding.playButton.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_m_98_song_operation_2_3_1)) // 再生
				}
			}
		}
	}

	/**
	 * Moves the slider to the reported part, so partIndex 12 puts it at 12.0, but never while the
	 * user is dragging it.
	 */
	override fun onPartValueChanged(partIndex: Int, total: Int) {
		context?:return
		val reference = WeakReference(this)
		CommonUtility.runOnUiThread{
			reference.get()?.also {frag->
				if(!frag.binding.slider.tracking) {
					frag.binding.slider.setValueOnlyNoTracking(partIndex.toDouble())
				}
			}
		}
	}

	/**
	 * Turns repeat on, loads the song, and always ends by turning repeat off and dismissing. On
	 * success the new song is analyzed by force. On a load error the error is shown, the selection
	 * is cleared, playSong is called with null, and analysis is forced with null before
	 * dismissing.
	 */
	fun changeSong(songDataInfo: SongDataInfo){
		val reference = WeakReference(this)
		val ctr = SongRecController.instance.songControlSelector!!
		ctr.setRepeatEnabled(true)
		ctr.loadSong(songDataInfo, false, false) {errorType->
			reference.get()?.also {frag->
				if(errorType == null){
					SongSetupWrapper.shared.analyze(songDataInfo, analyzeByForce = true)
					ctr.setRepeatEnabled(false)
					dismissFragment(frag)
				}else{
					ErrorAlertManager.sharedInstance.showErrorIfPresent( errorType)
					SongUtility.clearCurrentSelectSong {
						ctr.playSong(null, true) {
							SongSetupWrapper.shared.analyze(null, analyzeByForce = true)
							ctr.setRepeatEnabled(false)
							dismissFragment(frag)
						}
					}
				}
			}
		}
	}

	/**
	 * Called through the slider delegate that initSlider sets. It seeks only while the user is not
	 * dragging and rounds to a whole position, so 12.6 becomes 13 and 12.4 becomes 12.
	 */
	override fun onValueChanged(sender: Any, value: Double) {
		val reference = WeakReference(this)
		CommonUtility.runOnUiThread{
			reference.get()?:return@runOnUiThread
			if(!binding.slider.tracking) {
				val ctr = SongRecController.instance.midiSongPositionController!!
				ctr.setSongPlayPosition(Math.round(value.toFloat()), 1, null)
			}
		}
	}

	fun onSliderReset(isEnabled: Boolean) {
		initSlider()
	}
	/**
	 * Registers this fragment as the slider delegate and asks the position controller for the song
	 * times. The slider is set up only if the fragment still exists and min, max and default all
	 * arrive non-null; otherwise it keeps its old range.
	 */
	fun initSlider(){
		val reference = WeakReference(this)
		binding.slider.setDelegate(this)
		val ctr = SongRecController.instance.midiSongPositionController!!
		ctr.getSongTimes { minValue, maxValue, default ->
			if(reference.get() == null){
				return@getSongTimes
			}
			minValue?.also {minValue2->
				maxValue?.also {maxValue2->
					default?.also {default2->
						MediaSessionCompat.z4(binding.slider, default2.toDouble(), minValue2.toDouble(), maxValue2.toDouble(), minValue2.toDouble())
					}
				}
			}
		}
	}

	/**
	 * Needs a current song: without one, a warning is shown and nothing is saved. Otherwise the
	 * temporary file is added to the database as a user MIDI song, stamped with the current time,
	 * keeping the current song's protect flag and using path. The SMF backup is then cleared.
	 */
	fun saveMidiFile(path:String){
		val ctr = SongRecController.instance.songControlSelector!!
		val mediaFileManager = MediaFileManager.sharedInstance
		val currentSong = ctr.currentSong
		if(currentSong == null){
			MediaSessionCompat.U4(activity as AppCompatActivity, Localize.getString(R.string.CM_msg_warn_not_selected_song), null, 2)
			return
		}
		// Throws if the database returns no entry for the added file.
		val newInfo = mediaFileManager.addSongToDatabase(tempFileName, SongType2.userMIDI, currentSong.isProtect, Date(), null, *arrayOf(path))
		scoreCreateManager.seqCtr.clearSmfBackup(null)
		// Loading the new entry through changeSong is what closes the screen; if the entry cannot
		// be found, the screen stays open.
		mediaFileManager.findSongDataInfo(newInfo!!)?.also {songDataInfo->
			changeSong(songDataInfo)
		}
	}
	/**
	 * Starts or stops playback on the MIDI song control selector. Each branch updates the play
	 * button through handlePlayStopResult and then passes the same error to completion. Only play
	 * and stop are handled; any other status does nothing.
	 */
	fun controlPreviewPlayStop(operation: SongPlayStatus, completion: ((errorType: KotlinErrorType?) -> Unit)?) {
		val ctr = SongRecController.instance.midiSongControlSelector!!
		when (operation) {
			SongPlayStatus.play -> {
				MediaSessionCompat.c3(ctr, null, null, null, {errorType: KotlinErrorType? ->
					handlePlayStopResult(errorType)
					completion?.invoke(errorType)
				}, 7, null)
			}
			SongPlayStatus.stop -> {
				MediaSessionCompat.i3(ctr, null, null, null, {errorType: KotlinErrorType? ->
					handlePlayStopResult(errorType)
					completion?.invoke(errorType)
				}, 7, null)
			}
		}
	}

	/**
	 * An error is shown and leaves the icon as it is; success updates the icon on the UI thread
	 * from the song control selector's status.
	 */
	private fun handlePlayStopResult(errorType: KotlinErrorType?) {
		if(errorType != null){
			ErrorAlertManager.sharedInstance.showErrorIfPresent( errorType)
			return
		}
		val reference = WeakReference(this)
		CommonUtility.runOnUiThread{
			reference.get()?.also {frag->
				val context = frag.context ?: return@also
				val ctr = SongRecController.instance.songControlSelector!!
				if (ctr.currentPlayStatus == SongPlayStatus.play) {
					if (SongUtility.supportsSongControl()) {
						frag.binding.playButton.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_m_57_song_operation_2_1_1)) // 一時停止
					} else {
						frag.binding.playButton.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_m_60_song_operation_1_1_1)) // 一時停止
					}
				} else {
					frag.binding.playButton.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_m_98_song_operation_2_3_1)) // 再生
				}
			}
		}
	}

	/**
	 * Enabled and disabled states get the same colour, so the tint shows only the connection:
	 * white when connected, gray otherwise.
	 */
	fun updateButtonTint(){
		binding.playButton.imageTintList = if(instrumentConnection.getConnectionState().isConnected()){
			ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr
				.state_enabled)), intArrayOf(UIColor.white, UIColor.white))
		}else{
			ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr
				.state_enabled)), intArrayOf(UIColor.gray, UIColor.gray))
		}
	}

	companion object {
		/**
		 * Runs on the UI thread and does nothing if the fragment is already gone. A
		 * MidiEditDetailFragment parent is first returned to its detail view, then this fragment
		 * is dismissed.
		 */
		@JvmStatic
		fun dismissFragment(midiEditConfirmFragment: MidiEditConfirmFragment) {
			val reference = WeakReference(midiEditConfirmFragment)
			CommonUtility.runOnUiThread {
				val mainFragment = reference.get()
				mainFragment?:return@runOnUiThread
				val prev = mainFragment.parentFragment as? MidiEditDetailFragment
				prev?.let{frag->
					frag.returnToMidiEditDetail()
				}
				mainFragment.dismiss(true)
			}
		}
	}
}
