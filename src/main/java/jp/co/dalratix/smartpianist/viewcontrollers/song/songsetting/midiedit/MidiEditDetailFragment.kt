/*
 * Runs one MIDI edit screen whose mode (quantize, delete or mix) must be set through setEditType
 * before the view is created, since onCreateView fills the two pickers for that mode. The child
 * channel-select fragment reports part selection changes through onPartSelectionChanged, which
 * updates the execute button's enabled state and, for mix, rebuilds both channel pickers. Tapping
 * execute runs the edit on a copy of the song's SMF data, using the picker rows as arguments, and
 * then pushes the confirm screen. Coming back from it, or a SongSetupWrapper setupDidEnd while
 * shown, refreshes the part buttons and pickers and disables the button again.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentSongSettingMidiEditDetailBinding
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.MidiEditController
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.MidiEditQuantizeType
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateSeqCtrSetupKind
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.androidspecific.SmfDataEngineIf
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.PickerRecyclerView
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingActivity
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class MidiEditDetailFragment : CommonFragment(), MidiEditChSelectFragmentDelegate,ParamSelectViewDelegate, SongSetupWrapperDelegate {
    /** Set and cleared by the screen's own life cycle. */
    var isViewShown = false


    /**
     * Set in onCreateView; every picker and button helper reads it, so none may run before the
     * view exists.
     */
    private lateinit var binding: FragmentSongSettingMidiEditDetailBinding
    /**
     * Declared in this screen's layout, so it is found through childFragmentManager right after
     * inflation.
     */
    private lateinit var chSelectFragment: MidiEditChSelectFragment
    /**
     * The default handler casts the host activity to SongSettingActivity and closes the whole song
     * setting flow.
     */
    var onDoneTapped: ((View) -> Unit)? = { view ->
        (activity as SongSettingActivity).finishSongSetting()
    }

    /// 編集タイプ
    private var editType: MidiEditType = MidiEditType.quantize

    /// Part毎のCh、SetupPickerで使用
    private val partChannelMap: Map<Part, Int> = mapOf(
        Part.songCh01 to 1,
        Part.songCh02 to 2,
        Part.songCh03 to 3,
        Part.songCh04 to 4,
        Part.songCh05 to 5,
        Part.songCh06 to 6,
        Part.songCh07 to 7,
        Part.songCh08 to 8,
        Part.songCh09 to 9,
        Part.songCh10 to 10,
        Part.songCh11 to 11,
        Part.songCh12 to 12,
        Part.songCh13 to 13,
        Part.songCh14 to 14,
        Part.songCh15 to 15,
        Part.songCh16 to 16)

    /// Quantizeピッカーで使用
    var quantizeTypes: List<MidiEditQuantizeType> = mutableListOf()
    /**
     * Filled with 1..100 by setupPicker for quantize; the second picker's row indexes it, so row
     * 99 gives 100.
     */
    var percentValues = mutableListOf<Int>()

    /// Mix時のピッカーで使用
    var selectedChannelNumbers: List<Int> = mutableListOf()
    /**
     * Always the sixteen channel numbers sorted, so setup picker row r means channel r + 1.
     */
    var allChannelNumbers: List<Int> = mutableListOf()

    /**
     * Only sets the label and the click handler; the enabled state is left to the callers, which
     * set isEnabled before or after calling this.
     */
    private fun updateDoneButton() {
        binding.executeButton.setText(editType.localizedTitle)
        binding.executeButton.setOnClickListener {
            presentConfirmVC()
        }
    }

    private fun updateButtonForQuantize() {
        // Quantize needs at least one selected part to act on.
        binding.executeButton.isEnabled = getChSelectFragment().getSelectedParts().count() > 0
        updateDoneButton()
    }

    private fun updateButtonForDelete() {
        binding.executeButton.isEnabled = getChSelectFragment().getSelectedParts().count() > 0
        updateDoneButton()
    }

    /**
     * Mixing merges channels, so at least two must be selected: with one part the button stays
     * disabled.
     */
    private fun updateButtonForMix() {
        binding.executeButton.isEnabled = getChSelectFragment().getSelectedParts().count() >= 2
        updateDoneButton()
    }

    /**
     * Rebuilds the channel-to-retain picker from the selected parts and keeps the earlier choice
     * if that channel is still selected. Example: with [1, 3] showing Ch 3 at row 1, selecting
     * channel 5 gives [1, 3, 5], indexOf(3) = 1 and row 1 stays; if channel 3 is deselected,
     * indexOf gives -1 and row defaultIndex (0) is chosen.
     */
    private fun refreshMixPicker() {
        binding.firstPicker.title = Localize.getMessage(R.string.Common_ChannelToRetain)

        // 現在選択されている値を保持
        var currentSelectedNumber: Int? = binding.firstPicker.let { picker ->
            if (!picker.empty) selectedChannelNumbers[picker.selectedRow] else null
        }

        // 選択されているPartのCh番号
        var selectedChannelNumbers: List<Int> = getChSelectFragment().getSelectedParts()
            .map { part ->
                partChannelMap[part]!!
            }
        // The field is replaced only after the old choice was read, because the picker's current
        // row refers to the previous list; the local of the same name shadows the field until
        // here.
        this.selectedChannelNumbers = selectedChannelNumbers.toMutableList()

        // 新しく選択しておくべきインデックスを選択されているチャンネルの中から選択
        val newIndex: Int = currentSelectedNumber?.let {
            selectedChannelNumbers.indexOf(it)
        } ?: -1

        // Picker
        binding.firstPicker.setItems(selectedChannelNumbers.map {
            // Labels read "Ch 1" to "Ch 16".
            String.format( "Ch %s",it)
        }, if (newIndex in 0 until selectedChannelNumbers.size) newIndex else defaultIndex)
    }

    /**
     * The list is always the same sixteen channels, so keeping the value keeps the same row; on
     * first fill the picker is empty and row 0 (Ch 1) is chosen.
     */
    private fun refreshSetupPicker() {
        binding.secondPicker.title = Localize.getMessage(R.string.Common_ChannelToPullDown)

        /// 全てのチャンネルをセットアップピッカーに渡す
        allChannelNumbers = partChannelMap.values.sorted().toMutableList()

        var currentSelectedNumber = binding.secondPicker.let { picker ->
            if (!picker.empty) allChannelNumbers[picker.selectedRow] else null
        }

        // 新しく選択しておくべきインデックスを全てのチャンネルの中から選択
         var newIndex: Int = currentSelectedNumber?.let {
             allChannelNumbers.indexOf(it)
        } ?: -1

        // Pickerの状態を更新
        binding.secondPicker.setItems(allChannelNumbers.map {
            String.format( "Ch %s",it)
        }, if (newIndex in 0 until allChannelNumbers.size) newIndex else defaultIndex)
    }

    /**
     * Must be called before onCreateView, because setupPicker there branches on the edit type.
     */
    fun setEditType(editType: MidiEditType) {
        this.editType = editType
    }

    private fun getChSelectFragment(): MidiEditChSelectFragment {
        return chSelectFragment
    }

    /**
     * A finished song setup is handled like a completed MIDI analysis.
     */
    override fun setupDidEnd(song: SongDataInfo?) = onAllMidiAnalyzed()

    /**
     * Returns when detached; otherwise posts to the main thread holding only a weak reference, so
     * a pending run neither keeps the fragment alive nor runs after it is collected.
     */
    fun onAllMidiAnalyzed() {
        activity ?: return
        val weakSelf = WeakReference(this)
        CommonUtility.runOnMainThread {
            val strongSelf = weakSelf.get() ?: return@runOnMainThread
            if (strongSelf.editType == MidiEditType.mix) {
                strongSelf.refreshMixPicker()
                strongSelf.refreshSetupPicker()
            }

            // The button is disabled whatever is selected, so the user must change the selection
            // to enable it again.
            disableConfirmButton(strongSelf)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_song_setting_midi_edit_detail, container, false)
        binding = FragmentSongSettingMidiEditDetailBinding.bind(view) // 紐づけ

        chSelectFragment = childFragmentManager.findFragmentById(R.id.chSelectFragment) as MidiEditChSelectFragment
        chSelectFragment.delegate = this
        // Fills the pickers for the current edit type now that the binding exists.
        setupPicker(true)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sets up the header, the explanation for the edit type and the button state, then becomes the
     * pickers' delegate and registers for song setup callbacks.
     */
    override fun viewDidAppear() {
        isViewShown = true
        /// ヘッダータグの設定
        setTitle(editType.localizedTitle)
        binding.header.findViewById<TextView>(R.id.title).text = titleText
        binding.header.findViewById<TextView>(R.id.setDefaultButton).visibility = View.VISIBLE
        this.binding.header.findViewById<TextView>(R.id.setDefaultButton).setOnClickListener {
            setDefaultButtonTapped(it)
        }
        binding.header.findViewById<ImageView>(R.id.backButton).visibility = View.VISIBLE
        this.binding.header.findViewById<ImageView>(R.id.backButton).setOnClickListener {
            backButtonTapped(true)
        }
        binding.header.findViewById<TextView>(R.id.setDefaultButton)?.text = Localize.getMessage(R.string.Common_SetDefault)
        // Each edit type takes the explanation resource of its MidiEditMenu entry; the !! throws
        // if that entry has none.
        binding.explanationText.text = Localize.getString(when (editType) {
            MidiEditType.quantize -> MidiEditMenu.quantizeExp.explanationResId!!
            MidiEditType.delete -> MidiEditMenu.deleteExp.explanationResId!!
            MidiEditType.mix -> MidiEditMenu.mixExp.explanationResId!!
            MidiEditType.setup -> MidiEditMenu.setupExp.explanationResId!!
        })
        updateDoneButton()
        when (editType) {
            MidiEditType.quantize -> updateButtonForQuantize()
            MidiEditType.delete -> updateButtonForDelete()
            MidiEditType.mix -> updateButtonForMix()
            MidiEditType.setup -> MediaSessionCompat.H("Reaching here is unexpected.", null, 0, 6)
        }
        /// Pickerのdelegate設定
        this.binding.firstPicker.delegate = this@MidiEditDetailFragment
        this.binding.secondPicker.delegate = this@MidiEditDetailFragment

        // Paired with removeDelegate in viewDidDisappear, so setupDidEnd only reaches this screen
        // while it is shown.
        SongSetupWrapper.shared.addDelegate(this)

        // Playback is stopped on entering; the !! throws if no song control selector is set.
        SongRecController.instance.songControlSelector!!.setPlayStatus(SongPlayStatus.stop, false, null)
    }

    /**
     * After OK, the stored MIDI edit settings for this type are reset and the part buttons
     * refreshed; delete and mix then disable the button, mix also rebuilds both pickers, and
     * quantize leaves the button as it was.
     */
    private fun setDefaultButtonTapped(view: View) {
        val alertText = Localize.getMessage(R.string.Common_AllParametersWillBeReset)
        simpleAlert(alertText, callback = { action ->
            SongRecController.instance.songControlSelector!!.resetMidiEditSetting(editType,true)
            getChSelectFragment().refreshPartButtons()
            when (editType){
                MidiEditType.quantize -> {

                }
                MidiEditType.delete -> {
                    binding.executeButton.isEnabled = false
                    }
                MidiEditType.mix -> {
                    refreshMixPicker()
                    refreshSetupPicker()
                    binding.executeButton.isEnabled = false
                }
                MidiEditType.setup -> TODO()
            }
        })
    }

    /** Asks with OK and Cancel; OK runs the callback (it gets no action). */
    private fun simpleAlert(message: String, callback: (Any?) -> Unit) {
        AlertWindowPresenter.showAlert(null, message, true, okCallback = { callback(null) })
    }

    fun backButtonTapped(animated: Boolean) {
        // The entrance put this screen in its container without a back stack entry (replaceFragment),
        // so there is none to pop: it is removed, and the entrance's menu shows again.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * Unregisters so song setup callbacks stop once the screen is hidden.
     */
    override fun viewDidDisappear() {
        SongSetupWrapper.shared.removeDelegate(this)
        isViewShown = false
    }

    /** Back from the confirm screen: the part buttons, the pickers and the confirm button are refreshed. */
    fun returnToMidiEditDetail() = ReturnToMidiEditDetail(this).invoke()

    /**
     * Holds the fragment weakly, so a stored instance does nothing once the fragment is gone;
     * unlike onConfirm it runs at once on the caller's thread.
     */
    class ReturnToMidiEditDetail(fragment: MidiEditDetailFragment) : () -> Unit {

        private val fragmentRef = WeakReference(fragment)
        override fun invoke() {
            val fragment = fragmentRef.get() ?: return
            fragment.let { fragment ->
                fragment.getChSelectFragment().refreshPartButtons()
                if (fragment.editType == MidiEditType.mix) {
                    fragment.refreshMixPicker()
                    fragment.refreshSetupPicker()
                }
                disableConfirmButton(fragment)
            }
        }
    }

    /**
     * The edit runs synchronously before the confirm screen is pushed, so the temporary file is
     * written before that screen opens.
     */
    private fun presentConfirmVC() {
        executeMidiEdit()
        val fragment = MidiEditConfirmFragment()
        fragment.delegate = object : MidiEditConfirmDelegate {
            // Posted to the main thread and skipped when detached, as in onAllMidiAnalyzed.
            override fun onConfirm() {
                activity ?: return
                CommonUtility.runOnMainThread {
                    getChSelectFragment().refreshPartButtons()
                    if (editType == MidiEditType.mix) {
                        refreshMixPicker()
                        refreshSetupPicker()
                    }
                    disableConfirmButton(this@MidiEditDetailFragment)
                }
            }
        }
        fragment.enterAnimations = listOf(R.anim.push_enter_from_right, R.anim.push_exit_to_left, R.anim.push_enter_from_right, R.anim.push_exit_to_left)
        pushFragment(fragment, true, null)
    }

    /**
     * Runs the edit on a copy of the song's SMF data, as the entrance does the setup: each selected
     * channel is quantized (the resolution and ratio picked) or deleted, or the selected channels are
     * mixed into the channel to pull down, keeping the setup of the channel to retain. The edited copy
     * becomes the song's data (ScoreCreateSeqCtr.setSmfBackup keeps the data before it) and is written
     * to the temporary file the confirm screen plays and saves. An error is told; the confirm screen
     * opens either way, as the entrance's does.
     */
    private fun executeMidiEdit() {
        val manager = ScoreCreateManager.instance
        val seqCtr = manager.seqCtr
        // Starts as an error, so a busy manager, a setup that is not SMF or missing data all go to
        // the error message below.
        var result = ScoreCreatorResCode.notAcceptedErr
        if (manager.isIdle() && seqCtr.setupKind == ScoreCreateSeqCtrSetupKind.smf && seqCtr.smfData != null) {
            // Selected parts become channel numbers through partChannelMap; the !! throws for a
            // part outside songCh01..songCh16.
            val channels = getChSelectFragment().getSelectedParts().map { partChannelMap[it]!! }
            val engine = SmfDataEngineIf()
            // use closes the copy when the block ends, after it was backed up and written.
            seqCtr.copySmfData().use {
                result = ScoreCreatorResCode.success
                when (editType) {
                    MidiEditType.quantize -> for (ch in channels) {
                        // After the first failure no further channel is edited. Picker rows pick
                        // the arguments: rows 4 and 99 give qt_TYPE_16 at 100.
                        if (result.isSuccess()) result = engine.quantizeMidiEdit(it, ch,
                            quantizeTypes[binding.firstPicker.selectedRow], percentValues[binding.secondPicker.selectedRow])
                    }
                    MidiEditType.delete -> for (ch in channels) {
                        if (result.isSuccess()) result = engine.deleteMidiEditCh(it, ch)
                    }
                    // The second picker's row gives the channel to pull down, the first picker's
                    // row the channel to retain, and all selected channels are mixed.
                    MidiEditType.mix -> result = engine.mixMidiEditCh(it, allChannelNumbers[binding.secondPicker.selectedRow],
                        selectedChannelNumbers[binding.firstPicker.selectedRow], channels)
                    // The result stays success, so the copy is backed up and written unchanged.
                    MidiEditType.setup -> Unit
                }
                if (result.isSuccess()) {
                    // The backup is taken before writing the file, so it is already in place even
                    // if createSmfFile then fails.
                    seqCtr.setSmfBackup(it)
                    result = engine.createSmfFile(MidiEditController.tempFilePath, it)
                }
            }
        }
        // The error text ends with the result code's ordinal, as in " code = 3".
        if (result.isError()) {
            MediaSessionCompat.U4(activity as AppCompatActivity,
                Localize.getString(R.string.err_rc_other) + String.format(" code = %s", result.ordinal), null, 2)
        }
    }

    companion object {
        /**
         * Row used whenever a preferred picker row is out of range.
         */
        private const val defaultIndex = 0

        /**
         * Takes the fragment as an argument so callbacks holding a resolved reference can call it;
         * the label and click handler are set again too.
         */
        fun disableConfirmButton(midiEditDetailFragment: MidiEditDetailFragment) {
            midiEditDetailFragment.binding.executeButton.isEnabled = false
            midiEditDetailFragment.updateDoneButton()

        }
    }

    /**
     * Ignored when detached; mix rebuilds the pickers before the button check so they match the
     * new selection.
     */
    override fun onPartSelectionChanged(sender: MidiEditChSelectFragment) {
        activity ?: return
        when (editType) {
            MidiEditType.quantize -> updateButtonForQuantize()
            MidiEditType.delete -> updateButtonForDelete()
            MidiEditType.mix -> {
                refreshMixPicker()
                refreshSetupPicker()
                updateButtonForMix()
            }
            MidiEditType.setup -> MediaSessionCompat.H("Reaching here is unexpected.", null, 0, 6)
        }
    }

    // キーボードを非表示に
    fun hideKeyboard() {
        // view!! throws when there is no view.
        MediaSessionCompat.X2(view!!)
    }

    /**
     * Quantize fills the first picker with images, starting at qt_TYPE_16, and the second with 1 %
     * to 100 %, starting at 100 %; delete hides both pickers; mix builds the two channel pickers.
     */
    fun setupPicker(callFromInit: Boolean) {
        when (editType) {
            MidiEditType.quantize -> {
                // 裏の値
                val defaultValue: MidiEditQuantizeType = MidiEditQuantizeType.qt_TYPE_16

                // MidiEditQuantizeの選択下ラベルピッカー
                binding.firstPicker.title = Localize.getMessage(R.string.MidiEdit_QuantizeResolution)
                // This order defines the picker rows that executeMidiEdit indexes.
                quantizeTypes =
                    listOf(
                        MidiEditQuantizeType.qt_TYPE_4,
                        MidiEditQuantizeType.qt_TYPE_3_4,
                        MidiEditQuantizeType.qt_TYPE_8,
                        MidiEditQuantizeType.qt_TYPE_3_8,
                        defaultValue,
                        MidiEditQuantizeType.qt_TYPE_3_16,
                        MidiEditQuantizeType.qt_TYPE_32,
                        MidiEditQuantizeType.qt_TYPE_8_3_8,
                        MidiEditQuantizeType.qt_TYPE_16_3_8,
                        MidiEditQuantizeType.qt_TYPE_16_3_16).toMutableList()
                // Quantize種別ごとの画像リソース
                val imageValues = quantizeTypes.map { quantizeType ->
                    when (quantizeType.ordinal) {
                        // The value is chosen by the enum's ordinal, not by the list position; an
                        // ordinal above 9 throws.
                        0 -> 2131165620
                        1 -> 2131165621
                        2 -> 2131165619
                        3 -> 2131165612
                        4 -> 2131165616
                        5 -> 2131165615
                        6 -> 2131165622
                        7 -> 2131165614
                        8 -> 2131165613
                        9 -> 2131165618
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // qt_TYPE_16 is at position 4, in range, so row 4 is selected.
                val index: Int = quantizeTypes.indexOf(defaultValue).let {
                    if (it >= 0 && it < quantizeTypes.size) it else defaultIndex
                }
                // 画像表示でPickerを設定
                val picker = this.binding.firstPicker
                // Clearing the text values and setting images puts the picker in image mode; its
                // inner view is updated directly with 10 images and row 4.
                picker.displayValues = null
                picker.displayImages = imageValues
                picker.empty = imageValues.size == 0
                picker.selectedRow = index
                picker.pickerView?.let { pickerView ->
                    pickerView.imageValues = imageValues.toMutableList()
                    pickerView.displayValueMode = PickerRecyclerView.DisplayValueMode.image
                    pickerView.updateSelectionAndSize(imageValues.size, index)
                }
                picker.pickerContainer?.setOnTouchListener(picker.touchListener)

                // PercentagePickerのセットアップ
                val percentValues = mutableListOf<Int>()
                // Inclusive range: 100 entries, row i holding i + 1.
                for (i in 1..100) {
                    percentValues.add(i)
                }

                this.percentValues = percentValues
                // Row 99 is always in range, so the ratio starts at "100 %".
                val initialSelecetedRow = percentValues.size-1
                val percentseg = percentValues.map { value ->
                    String.format( "%s %%",value)
                }
                this.binding.secondPicker.setItems(percentseg, if (initialSelecetedRow in 0 until percentValues.size) initialSelecetedRow else defaultIndex)
                binding.secondPicker.title = Localize.getMessage(R.string.MidiEdit_QuantizeRatio)


            }
            MidiEditType.delete -> {
                // Delete takes no parameters, so both pickers are hidden.
                binding.firstPicker.visibility = View.GONE
                binding.secondPicker.visibility = View.GONE
            }
            MidiEditType.mix -> {
                refreshMixPicker()
                refreshSetupPicker()

            }
            MidiEditType.setup -> MediaSessionCompat.H("Reaching here is unexpected.", null, 0, 6)
        }
    }
}
