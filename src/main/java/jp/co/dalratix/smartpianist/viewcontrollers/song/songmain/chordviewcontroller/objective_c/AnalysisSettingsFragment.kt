/*
 * Builds a chord-analysis settings panel and keeps it in sync with the shared song setup from
 * SongSetupWrapper.shared.jaldeTo. onCreateViewEx inflates the layout and sets localized labels.
 * It shrinks two button pairs whose text would not fit, attaches listeners, and then loads the
 * current tempo type, time signature, beat shift, key signature and menu row. updateBeatShift and
 * updateKeySignature change the shared object, refresh their step buttons and notify
 * chordUpdateCallback; the key and menu choices are also written to parameterStorage. binding is
 * only assigned in onCreateViewEx, so every update method needs that call to have run first.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c

import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentAnalysisSettingsBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.JaldeToWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MRACATimeSignature
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MahaTempoType
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.CIChordRoot
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.CIKeySignatureType
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.ChordInfoWrapper

class AnalysisSettingsFragment : CommonFragment() {
    /**
     * Inc and Dec are read per method: updateBeatShift lowers beatShift on Inc and raises it on
     * Dec, while updateKeySignature raises the root id on Inc and lowers it on Dec.
     */
    enum class ChangeParam {
        Inc,
        Dec,
        /** 初期化（拍シフト）  */
        Reset,
        /** 表示更新のみ */
        Update
    }

    lateinit var binding: FragmentAnalysisSettingsBinding
    /**
     * Called after every beat-shift or key-signature update, including the display-only Update
     * pass made while the view is created.
     */
    var chordUpdateCallback: ChordUpdateCallback? = null
    /**
     * These defaults remain only when no shared song setup exists; otherwise onCreateViewEx
     * replaces them from it.
     */
    var tempoType: MahaTempoType = MahaTempoType.normalTempo
    var timeSignature: MRACATimeSignature = MRACATimeSignature._4_4

    /**
     * Read once in onCreateViewEx to build the listeners for two buttons, so it must be set before
     * that call; if it is null then, those buttons get no click listener.
     */
    var onClickCallback: ((View) -> Unit)? = null
    var onTouchCallback: ((View) -> Unit)? = null

    fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_analysis_settings, container, false)
        view.isClickable = true
        binding = FragmentAnalysisSettingsBinding.bind(view)

        with(binding) {
            val message = Localize

            seventhActionButton.text = message.getMessage(R.string.MESSAGE_SONG_SCORE_KEY_SIGNATURE_AUTO)
            thirdActionButton.text = message.getMessage(R.string.MESSAGE_COMMON_MAIA_MODE_MODE)

            tailLabel?.text = message.getMessage(R.string.MESSAGE_SONG_SCORE_TAIL_LABEL)
            tailSegmentButton2.text = message.getMessage(R.string.MESSAGE_SONG_SCORE_TAIL_LONG)
            lastSegmentButton.text = message.getMessage(R.string.MESSAGE_SONG_SCORE_TAIL_DRY)
            tailSegmentButton.text = message.getMessage(R.string.MESSAGE_SONG_SCORE_TAIL_SHORT)

            modeLabel?.text = message.getMessage(R.string.MESSAGE_COMMON_PIANO_DESIGNER_MODE)
            modeSegmentButton.text = message.getMessage(R.string.MESSAGE_COMMON_PIANO_DESIGNER_MODE_PHRASE)
            modeSegmentButton2.text = message.getMessage(R.string.MESSAGE_COMMON_PIANO_DESIGNER_COMP_COMP)

            fifthActionButton.text = message.getMessage(R.string.MESSAGE_COMMON_COMMON_ENABLED)
            sixthActionButton.text = message.getMessage(R.string.MESSAGE_SONG_SCORE_DISABLED)

            titleLabel?.text = message.getMessage(R.string.MESSAGE_SONG_SCORE_BEAT)
            firstActionButton.text = message.getMessage(R.string.MESSAGE_SONG_SCORE_KEY)
            leftSegmentButton.text = message.getMessage(R.string.MESSAGE_SONG_SCORE_MOVE_LEFT)
            centerSegmentButton.text = message.getMessage(R.string.MESSAGE_SONG_SCORE_MOVE_RIGHT)

            secondLabel?.text = message.getMessage(R.string.MESSAGE_COMMON_HARMONY_GRADE)
            fourthActionButton.text = message.getMessage(R.string.MESSAGE_SONG_SCORE_KEY)
            rightSegmentButton.text = message.getMessage(R.string.MESSAGE_SONG_SCORE_MOVE_LEFT)
            rightCenterSegmentButton.text = message.getMessage(R.string.MESSAGE_SONG_SCORE_MOVE_RIGHT)

            secondActionButton.text = message.getMessage(R.string.MESSAGE_COMMON_COMMON_SETTING)

            // Text widths are compared against button widths, which are only known after layout,
            // so the check waits for the first pre-draw pass and removes itself so that it runs
            // just once.
            core.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    core.viewTreeObserver.removeOnPreDrawListener(this)

                    val paint = Paint()
                    // Measures with the normal text-size dimension and allows a margin of 4dp. If
                    // the text plus the margin is wider than the button, both buttons of the pair
                    // drop to the small size so they stay matched.
                    paint.textSize = resources.getDimensionPixelSize(R.dimen.maia_fragment_text_size).toFloat()

                    // Throws if the fragment is no longer attached to a context when the pass
                    // runs.
                    val margin = CommonUI.dpToPx(context!!, 2F * 2F)

                    paint.measureText(sixthActionButton.text.toString()).let {
                        if (sixthActionButton.width < it + margin) {
                            fifthActionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.maia_fragment_small_text_size).toFloat())
                            sixthActionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.maia_fragment_small_text_size).toFloat())
                        }
                    }

                    paint.measureText(firstActionButton.text.toString()).let {
                        if (firstActionButton.width < it + margin) {
                            firstActionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.maia_fragment_small_text_size).toFloat())
                            fourthActionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.maia_fragment_small_text_size).toFloat())
                        }
                    }
                    // Returning true lets the pending draw go ahead.
                    return true
                }
            })
            secondActionButton.setOnClickListener(onClickCallback?.let { ViewActionClickListener(it) })
            fifthActionButton.setOnClickListener(onClickCallback?.let { FunctionClickAdapter(it) })
            sixthActionButton.setOnClickListener(FragmentClickListener(this@AnalysisSettingsFragment))

            // デフォルト選択状態のセット
            lastOptionGroup.check(R.id.for_analysis_settings_keep)
            optionGroup.check(R.id.for_analysis_settings_4)

            // 初回実行
            updateBeatShift(ChangeParam.Update)
            updateKeySignature(ChangeParam.Update)
            (parameterStorage.getValue(Pid.CHORD_SETTING_MENU_INDEX) as Int).let {
                this@AnalysisSettingsFragment.updateMenuIndex(it)
            }

            seventhActionButton.setOnClickListener(ShowSettingsClickListener(this@AnalysisSettingsFragment))
            thirdActionButton.setOnClickListener(KeySignatureClickListener(this@AnalysisSettingsFragment))
            tailImageButton.setOnClickListener(ShowChordMenuClickListener(this@AnalysisSettingsFragment))
            lastOptionGroup.setOnCheckedChangeListener(ChordTypeCheckedListener(this@AnalysisSettingsFragment))
            resetButton.setOnClickListener(ResetClickListener(this@AnalysisSettingsFragment))
            optionGroup.setOnCheckedChangeListener(ChordTypeCheckListener(this@AnalysisSettingsFragment))
            leftImageButton.setOnClickListener(BeatIncrementClickListener(this@AnalysisSettingsFragment))
            firstActionButton.setOnClickListener(KeySignatureIncrementClickListener(this@AnalysisSettingsFragment))
            leftSegmentButton.setOnTouchListener(IncrementTouchListener(this@AnalysisSettingsFragment))
            centerSegmentButton.setOnTouchListener(DecrementTouchListener(this@AnalysisSettingsFragment))
            rightImageButton.setOnClickListener(BeatDecrementClickListener(this@AnalysisSettingsFragment))
            fourthActionButton.setOnClickListener(KeyDecrementClickListener(this@AnalysisSettingsFragment))
            rightSegmentButton.setOnTouchListener(KeyDecrementTouchListener(this@AnalysisSettingsFragment))
            rightCenterSegmentButton.setOnTouchListener(KeyIncrementTouchListener(this@AnalysisSettingsFragment))
            sectionSegmentButton.setOnTouchListener(ChordTypeTouchListener(this@AnalysisSettingsFragment))
        }

        // With no shared song setup, both radio groups keep the defaults set above. Otherwise
        // these checks run after the listeners are attached, so a selection that differs from the
        // default reaches them.
        getJaldeToWrapper()?.let {
            tempoType = it.tempoType
            when (tempoType) {
                MahaTempoType.fastTempo -> binding.lastOptionGroup.check(R.id.for_analysis_settings_fast)
                MahaTempoType.normalTempo -> binding.lastOptionGroup.check(R.id.for_analysis_settings_keep)
                MahaTempoType.slowTempo -> binding.lastOptionGroup.check(R.id.for_analysis_settings_slow)
            }

            // Any numerator other than 3 maps to 4/4. For example, 6 selects the 4 option.
            timeSignature = if (it.timeSignatureNumerator == 3) MRACATimeSignature._3_4
            else MRACATimeSignature._4_4
            when (timeSignature) {
                MRACATimeSignature._3_4 -> binding.optionGroup.check(R.id.for_analysis_settings_3)
                MRACATimeSignature._4_4 -> binding.optionGroup.check(R.id.for_analysis_settings_4)
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Applies the step to the shared beatShift, then enables or disables the two move buttons from
     * the new value. When there is no shared song setup, nothing happens, not even the callback.
     */
    fun updateBeatShift(change: ChangeParam) {
        getJaldeToWrapper()?.let {
            when (change) {
                ChangeParam.Update -> {
                    // nop
                }
                ChangeParam.Reset -> {
                    it.beatShift = 0
                }
                ChangeParam.Inc -> {
                    it.beatShift--
                }
                ChangeParam.Dec -> {
                    it.beatShift++
                }
            }
            val beatShift = it.beatShift

            // leftSegmentButton is disabled once beatShift reaches 4. centerSegmentButton is
            // disabled when beatShift <= -(beatIndexOfMeasure(0) - beatShift). For example, if
            // beatIndexOfMeasure returned 2 with beatShift -1, the bound is -(2+1) = -3, and since
            // -1 > -3 the center button stays enabled.
            val fValueLeft = beatShift <= (it.beatIndexOfMeasure(INITIAL_VALUE) - it.beatShift) * -1
            val fValueRight = beatShift >= 4

            binding.leftSegmentButton.isEnabled = !fValueRight
            binding.centerSegmentButton.isEnabled = !fValueLeft

            chordUpdateCallback?.onChordUpdated()
        }
    }

    /**
     * Read fresh on each call, so the update methods follow whatever song setup is current.
     */
    fun getJaldeToWrapper(): JaldeToWrapper? = SongSetupWrapper.shared.jaldeTo

    /**
     * Computes the new root and mode and stores them in both the shared song setup and
     * ChordInfoWrapper. It then redraws the key label and mode button from ChordInfoWrapper, sets
     * the step buttons' enabled state, notifies the callback, and saves the model key signature.
     */
    fun updateKeySignature(change: ChangeParam) {
        getJaldeToWrapper()?.let {
            var root = it.keySignatureRoot
            var mode = it.keySignatureType

            when (change) {
                ChangeParam.Inc -> {
                    // Inc and Dec only move the root by one id and keep the mode. Reset restores
                    // both the root and the mode from the stored originals.
                    root = CIChordRoot.fromId(it.keySignatureRoot.id + 1)
                }

                ChangeParam.Dec -> {
                    root = CIChordRoot.fromId(it.keySignatureRoot.id - 1)
                }

                ChangeParam.Reset -> {
                    root = it.keySignatureRootOriginal
                    mode = it.keySignatureTypeOriginal
                }

                ChangeParam.Update -> {
                    // nop
                }
            }

            it.keySignatureRoot = root
            it.keySignatureType = mode

            // The label, the mode text and the bounds below are read back from ChordInfoWrapper,
            // so it has to hold the new values first.
            ChordInfoWrapper.keySignatureRoot = root
            ChordInfoWrapper.keySignatureType = mode

            val signatureType = ChordInfoWrapper.keySignatureType
            val signature = ChordInfoWrapper.keySignatureName(true)

            // The label is the key name text, then the accidental text, then "m" for minor. It
            // stays empty when the name has no accidental or no text.
            binding.thirdLabel.text = if (signature.accidental != null && signature.text != null) {
                val accidental = ChordInfoWrapper.textOfAccidental(signature.accidental!!.value)
                val mode = if (signatureType == CIKeySignatureType.CIKeySignatureTypeMajor) ""
                else "m"

                signature.text + accidental + mode
            } else ""

            when (signatureType) {
                CIKeySignatureType.CIKeySignatureTypeMajor -> {
                    binding.sectionSegmentButton.text = Localize.getMessage(R.string.MESSAGE_SONG_SCORE_M)
                }

                CIKeySignatureType.CIKeySignatureTypeMinor -> {
                    binding.sectionSegmentButton.text = Localize.getMessage(R.string.MESSAGE_SONG_SCORE_m)
                }
            }

            // The step buttons switch off at root id 0 and id 11, which keeps single-id stepping
            // from the buttons inside 0 to 11.
            val fValueLeft = ChordInfoWrapper.keySignatureRoot.id == 0
            val fValueRight = ChordInfoWrapper.keySignatureRoot.id == 11

            binding.rightSegmentButton.isEnabled = !fValueLeft
            binding.rightCenterSegmentButton.isEnabled = !fValueRight

            chordUpdateCallback?.onChordUpdated()

            // Saved after the callback, so the stored key signature matches what was just
            // displayed.
            val currentKeySignatureForModel = ChordInfoWrapper.getCurrentKeySignatureForModel()
            parameterStorage.setValue(Pid.SONG_SCORE_KEY_SIG, currentKeySignatureForModel)
        }
    }

    /**
     * Shows one of two button rows and highlights the matching tab. It saves the index only for 0
     * or 1; any other value changes neither the view nor the stored index.
     */
    fun updateMenuIndex(index: Int) {
        with(binding) {
            when (index) {
                0 -> {
                    secondButtonRow.visibility = View.VISIBLE
                    buttonRow.visibility = View.INVISIBLE

                    seventhActionButton.background = ResourcesCompat.getDrawable(resources, R.drawable.for_analsys_on, null)
                    thirdActionButton.background = ResourcesCompat.getDrawable(resources, R.drawable.for_analysis_off, null)

                    parameterStorage.setValue(Pid.CHORD_SETTING_MENU_INDEX, 0)
                }

                1 -> {
                    secondButtonRow.visibility = View.INVISIBLE
                    buttonRow.visibility = View.VISIBLE

                    seventhActionButton.background = ResourcesCompat.getDrawable(resources, R.drawable.for_analysis_off, null)
                    thirdActionButton.background = ResourcesCompat.getDrawable(resources, R.drawable.for_analsys_on, null)

                    parameterStorage.setValue(Pid.CHORD_SETTING_MENU_INDEX, 1)
                }
            }
        }
    }

    /**
     * Shows the segment as pressed while touched and returns true only on ACTION_UP. This lets
     * callers act once on release, while a cancelled touch just clears the pressed look. Other
     * actions, such as moves, leave the state unchanged and return false.
     */
    fun handleSegmentTouch(button: SegmentedControlButton, event: MotionEvent): Boolean {
        var bRet = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                button.isChecked = true
            }

            MotionEvent.ACTION_CANCEL -> {
                button.isChecked = false
            }

            MotionEvent.ACTION_UP -> {
                button.isChecked = false
                bRet = true
            }
        }
        return bRet
    }

    interface ChordUpdateCallback {
        fun onChordUpdated()
    }

    companion object {
        /**
         * Passed to beatIndexOfMeasure when working out the lower beat-shift bound.
         */
        const val INITIAL_VALUE = 0
    }
}
