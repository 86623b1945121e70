/*
 * Shows a modal drum-picker tooltip, anchored to targetView, that lets the user give the recording
 * part named by recParamID a channel or none. viewDidLoad builds the allowed channel list, wires
 * the picker's event listener and preselects the part's current channel. Each pick goes to the
 * part controller of SongRecController, and only its completion callback runs onChNoneSet or
 * onRecPartChannelSet, which store the channel and fire onChannelSet. targetView must be set
 * before viewDidLoad runs, and recParamID and mainAppType are read there too.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentRecordingChannelPickerBinding
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.parametercontroller.recording.ChIndex
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecParamID
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingPartController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DrumPicker
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.spec.StyleRecIsAvailableInAnywhereAbility

class RecordingChannelPickerFragment : CommonFragment() {
    /**
     * Dismisses the tooltip before the fragment and clears the reference, so the modal overlay
     * does not outlive it; the tooltip's dismiss listener then also fires onChannelSet.
     */
    override fun dismiss(cleanup: Boolean, completion: (() -> Unit)?) {
        this.tooltip?.dismiss()
        this.tooltip = null
        super.dismiss(cleanup, completion)
    }

    /**
     * Invoked after a channel is stored and again when the tooltip is dismissed, so the host may
     * see it more than once per picker session.
     */
    var onChannelSet: (() -> Unit)? = null
    lateinit var targetView: View
    var tooltip: SimpleTooltip? = null
    lateinit var pickerView: DrumPicker
    /**
     * Cleared in onDestroyView.
     */
    var views = mutableMapOf<Int, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_recording_channel_picker, container, false)
        FragmentRecordingChannelPickerBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.views.clear()
    }

    /**
     * These defaults are used unless the caller sets the fields before viewDidLoad; the picker
     * callbacks read recParamID later as well.
     */
    var recParamID: RecParamID = RecParamID.partMain
    var mainAppType: MainAppType = MainAppType.piano
    var chIndex: ChIndex = ChIndex.chNone
    var chIndexes = mutableListOf<ChIndex>()

    override fun viewDidLoad() {
        super.viewDidLoad()
        this.chIndex = SongRecController.instance.recordingControlSelector!!.partController.chIndexOfVoice(this.recParamID)
        this.chIndexes.clear()
        val abilitySpec = DependencySetup.shared.appStateStore.current.spec
        // The full list is none plus channels 1 to 16. Picker row n maps to chIndexes[n], so row 0
        // is chNone in both the full and the shortened list.
        this.chIndexes = mutableListOf(ChIndex.chNone, ChIndex.ch1, ChIndex.ch2, ChIndex.ch3, ChIndex.ch4, ChIndex.ch5, ChIndex.ch6, ChIndex.ch7, ChIndex.ch8, ChIndex.ch9, ChIndex.ch10, ChIndex.ch11, ChIndex.ch12, ChIndex.ch13, ChIndex.ch14, ChIndex.ch15, ChIndex.ch16)
        // Only channels 1-8 can be chosen while the style part is in use
        if (abilitySpec.appHasStyleRecAnywherePart() == StyleRecIsAvailableInAnywhereAbility.yes) {
            if (SongRecController.instance.recordingControlSelector!!.partController.stylePartState == PartState.on) {
                this.chIndexes = mutableListOf(ChIndex.chNone, ChIndex.ch1, ChIndex.ch2, ChIndex.ch3, ChIndex.ch4, ChIndex.ch5, ChIndex.ch6, ChIndex.ch7, ChIndex.ch8)
            }
        } else if (this.mainAppType == MainAppType.style) {
            this.chIndexes = mutableListOf(ChIndex.chNone, ChIndex.ch1, ChIndex.ch2, ChIndex.ch3, ChIndex.ch4, ChIndex.ch5, ChIndex.ch6, ChIndex.ch7, ChIndex.ch8)
        }

        // Modal, and closed only by a touch outside it; closing runs notifyChannelSet. The content
        // layout holds the drum picker looked up on the next line.
        this.tooltip = SimpleTooltip.Builder(this.context).anchorView(this.targetView).arrowColor(ContextCompat.getColor(this.context!!, R.color.colorPaletteAlphaDark)).gravity(48).dismissOnOutsideTouch(true).dismissOnInsideTouch(false).onDismissListener { notifyChannelSet(this) }.modal(true).contentView(R.layout.simpletooltip_drumpicker).build()
        this.pickerView = this.tooltip!!.findViewById<DrumPicker>(R.id.drumpicker)
        // Strings are set in chIndexes order, which keeps the picked row usable as a list index in
        // the listener.
        this.pickerView.setDisplayedStrings(this.chIndexes.map { it.displayName() }, false, true)
        this.pickerView.eventListener = setEventListener@{

            val value: Int = it.value
            // The picked row picks the channel, e.g. row 3 gives ChIndex.ch3 in either list.
            val index = this.chIndexes[value]
            val weakThis = WeakReference(this)
            val partController = SongRecController.instance.recordingControlSelector!!.partController
            // Choosing none turns off the part's current channel, read again from the controller
            // rather than from this.chIndex. If the part already has none, nothing is sent and no
            // callback runs from here.
            if (index == ChIndex.chNone) {
                val weakSelf = WeakReference(this)
                val originalPartController = SongRecController.instance.recordingControlSelector!!.partController
                val originalChIndex = originalPartController.chIndexOfVoice(this.recParamID)
                if (originalChIndex != ChIndex.chNone) {
                    // Passes the old channel's index plus 88, and 17, to the part controller; the
                    // stored channel is cleared only in the completion callback.
                    originalPartController.setRecordingPartOnOff(MediaSessionCompat.G5(originalChIndex.index + 88), 17, {
                        onChNoneSet(weakSelf, originalPartController)
                    })
                }
            } else {
                val pidRaw = index.index + 88
                val recParamRaw = this.recParamID.index
                // Only the keyboard main, layer and left parts map to 0, 1 and 2; any other
                // recParamID leaves the listener without sending anything.
                val part: Int = when (recParamRaw) {
                    MediaSessionCompat.l(Part.keyboardMain) -> 0
                    MediaSessionCompat.l(Part.keyboardLayer) -> 1
                    MediaSessionCompat.l(Part.keyboardLeft) -> 2
                    else -> return@setEventListener
                }
                // Picking a channel for the layer part sends that channel's index plus 88 with
                // part 1; the fragment and controller record it only once this call completes.
                partController.setRecordingPartOnOff(MediaSessionCompat.G5(pidRaw), part) {
                    onRecPartChannelSet(weakThis, index, partController)
                }
            }
        }
        this.tooltip!!.show()
        // Preselects the row of the part's current channel; with none, row 0 (chNone) is shown.
        if (this.chIndex != ChIndex.chNone) {
            if (this.chIndexes.isNotEmpty()) {
                this.pickerView.setValue(this.chIndexes.indexOf(this.chIndex))
            } else {
                this.pickerView.setValue(0)
            }
        } else {
            this.pickerView.setValue(0)
        }
    }

    /**
     * Takes a weak reference, so a fragment already released when the controller finishes is
     * skipped. Otherwise it records chNone for recParamID in the controller and notifies the host.
     */
    fun onChNoneSet(weakCh: WeakReference<RecordingChannelPickerFragment>, partController: RecordingPartController) {
        weakCh.get()?.let {
            it.chIndex = ChIndex.chNone
            partController.setVoiceChIndex(it.recParamID, it.chIndex)
            it.onChannelSet?.invoke()
        }
    }

    /**
     * Works like onChNoneSet, but stores the picked channel both on the fragment and in the
     * controller.
     */
    fun onRecPartChannelSet(weakCh: WeakReference<RecordingChannelPickerFragment>, index: ChIndex, partController: RecordingPartController) {
        weakCh.get()?.let {
            it.chIndex = index
            partController.setVoiceChIndex(it.recParamID, index)
            it.onChannelSet?.invoke()
        }
    }

    companion object {
        /**
         * Used as the tooltip's dismiss listener; it does nothing when no handler is set.
         */
        fun notifyChannelSet(ch: RecordingChannelPickerFragment) {
            ch.onChannelSet?.let {
                it()
            }
        }
    }
}
