/*
 * Shows sixteen song-channel toggle buttons and lets the user switch the usable ones on and off.
 * refreshPartButtons rebuilds partStates from the score manager's SMF tracks, then sets each
 * button's title, state and voice icon. togglePart flips one entry and notifies the delegate, and
 * getSelectedParts maps the "on" entries back to Part values. Buttons are found by tags "1" to
 * "16", one more than their partStates index. The first refresh runs in viewWillAppear, and later
 * ones run on every finished song setup until viewWillDisappear removes the listener.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.parametercontroller.recording.ChIndex
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateSeqCtrSetupKind
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.androidspecific.SmfDataEngineIf
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.TextImageColorLCRToggleButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.VoiceImageSize
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class MidiEditChSelectFragment : CommonFragment(), SongSetupWrapperDelegate {
    /** Set and cleared by the screen's own life cycle. */
    var isSetupListenerRegistered = false


    companion object {
        const val initialIndex = 0
    }

    private val lifeDetector = LifeDetector("MidiEditChSelectFragment")
    private lateinit var rootView: View
    /**
     * Told after each toggle that changes a state; when null, a toggle only changes the button.
     */
    var delegate: MidiEditChSelectFragmentDelegate? = null

    private val presetContentManager = PresetContentManager.instance
    private val scoreCreateManager = ScoreCreateManager.instance

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // refreshPartButtons and togglePart look up the channel buttons in this layout by their
        // tags, "1" through "16".
        rootView = inflater.inflate(R.layout.fragment_midi_edit_ch_select, container, false)
        // A clickable root consumes taps on its empty areas.
        rootView.isClickable = true
        return rootView
    }

    fun refresh() {
        // Nothing is redrawn while getContext() returns null.
        if (getContext() == null) {
            return
        }
        refreshPartButtons()
    }

    override fun clearViewCache() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun registerSetupListener() {
        isSetupListenerRegistered = true
        SongSetupWrapper.shared.addDelegate(this)
    }

    fun unregisterSetupListener() {
        SongSetupWrapper.shared.removeDelegate(this)
        isSetupListenerRegistered = false
    }

    /**
     * changeToCue has no effect; every update rebuilds all sixteen buttons from the score manager.
     */
    fun onSongSetupUpdated(changeToCue: Boolean) {
        refreshPartButtons()
    }

    // The buttons are drawn (their states and taps) as they appear, and while they are shown a song set
    // up anew (the edited song saved and selected) redraws them.
    override fun viewWillAppear() {
        // Registering before the first refresh means a setup ending after this point still
        // triggers a redraw.
        registerSetupListener()
        refresh()
    }

    override fun viewWillDisappear() = unregisterSetupListener()

    /**
     * The redraw is posted through runOnMainThread because it changes views.
     */
    override fun setupDidEnd(song: SongDataInfo?) = CommonUtility.runOnMainThread { onSongSetupUpdated(false) }

    /**
     * Position i pairs with partStates[i] and the button tagged i + 1, e.g. songCh01 is index 0
     * and tag "1".
     */
    private val songParts = listOf(
        Part.songCh01, Part.songCh02, Part.songCh03, Part.songCh04,
        Part.songCh05, Part.songCh06, Part.songCh07, Part.songCh08,
        Part.songCh09, Part.songCh10, Part.songCh11, Part.songCh12,
        Part.songCh13, Part.songCh14, Part.songCh15, Part.songCh16
    )

    /**
     * Resets on every refreshPartButtons to off or disable, so any channels switched on are
     * cleared by a refresh.
     */
    private var partStates = Array(16) { PartState.disable }

    fun refreshPartButtons() {
        // hasSmfTrack takes i + 1, a 1-based channel number; a channel with a track becomes off,
        // one without becomes disable.
        for (i in ChIndex.ch1.index.rangeTo(ChIndex.ch16.index)) {
            partStates[i] =
                if (scoreCreateManager.hasSmfTrack((i + 1)))
                    PartState.off
                else
                    PartState.disable
        }
        // partNum is the 1-based channel, used as both the button tag and its title.
        for (partNum in 1..songParts.size) {
            val index = partNum - 1
            if (index !in partStates.indices) {
                continue
            }

            val voiceButton =
                rootView.findViewWithTag<TextImageColorLCRToggleButton>("%s".format(partNum))

            val partState = if (index in partStates.indices) partStates[index] else continue
            rootView.findViewWithTag<TextImageColorLCRToggleButton>("%s".format(partNum))?.apply {
                // 表示リフレッシュ
                partTitle = partNum.toString()
                this.partState = partState
                // Clearing first means a channel whose voice name can't be resolved shows no image
                // left over from an earlier refresh.
                this.setImageDrawable(null)
                // Only these three states load an icon; any other state keeps the cleared image.
                when (partState) {
                    PartState.disable, PartState.off, PartState.on -> {
                        val sc = scoreCreateManager
                        val voiceInfo: Triple<Short, Short, Short>? =
                            if (sc.isIdle()) {
                                val ctr = sc.seqCtr
                                if (ctr.getSetupKind() == ScoreCreateSeqCtrSetupKind.smf) {
                                    // A non-null map from getFirstVoiceInfo must hold all three
                                    // voice keys, or the !! throws.
                                    ctr.smfData?.let { smfData ->
                                        SmfDataEngineIf().getFirstVoiceInfo(smfData, partNum)?.let { params ->
                                            Triple(
                                                params["VoiceMsb"]!!,
                                                params["VoiceLsb"]!!,
                                                params["VoicePrgChg"]!!
                                            )
                                        }
                                    }
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        // The channel's own voice is used when known; otherwise the preset for this part
                        var voiceName: String? = null
                        // toByte() keeps the low eight bits, so 127 stays 127 but 128 becomes
                        // -128. The run branch runs only when voiceInfo is null, because this let
                        // block returns Unit. A null from findIconId leaves voiceName null and the
                        // button without an image.
                        voiceInfo?.let { v ->
                            voiceName = PresetDataManagerProvider.createPresetDataManager().findIconId(
                                v.first.toByte().toShort(),
                                v.second.toByte().toShort(),
                                v.third.toByte().toShort()
                            )
                        } ?: run {
                            // The preset name is looked up by the 0-based index.
                            voiceName = presetContentManager.resolveDisplayName(null, index)
                        }
                        voiceName?.let {
                            this.setImageDrawable(
                                ImageManager.getVoiceImage(VoiceImageSize.small, it)
                            )
                        }
                    }
                    else -> {
                    }
                }
            }
            // Reset on each refresh; the 0-based index comes from the string tag, so tag "5"
            // toggles partStates[4].
            voiceButton.setOnClickListener { view ->
                togglePart((view.tag as String).toInt() - 1)
            }
        }
    }

    /**
     * Ignores indices outside 0..15 and disabled channels; otherwise on becomes off and off
     * becomes on, then the button and delegate are updated.
     */
    fun togglePart(index: Int) {
        if (index !in partStates.indices) {
            return
        }

        val btn = rootView.findViewWithTag<TextImageColorLCRToggleButton>(
            "%s".format(index + 1)
        )

        val state = partStates[index]
        when (state) {
            PartState.disable -> return
            else -> partStates[index] = if (partStates[index] == PartState.on) {
                 PartState.off
            } else {
                 PartState.on
            }
        }
        btn.partState = partStates[index]

        delegate?.onPartSelectionChanged(this)
    }

    /**
     * Lists the parts in channel order for entries that are on, so the list is empty straight
     * after a refresh.
     */
    fun getSelectedParts(): List<Part> {
        val result = mutableListOf<Part>()
        for (i in partStates.indices) {
            if (partStates[i] == PartState.on) {
                result.add(songParts[i])
            }
        }
        return result
    }
}
