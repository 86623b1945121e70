/*
 * Builds a three-wheel chord picker for root note, chord type and an optional on-bass note, with
 * the wheels backed by the two enums declared in the view. Each wheel's listener maps the selected
 * position to an enum entry and stores that entry's numeric value and accidental in private
 * fields. setChord works the other way: it reads a chord from AnalyzedChordDataWrapper into the
 * same fields and moves each wheel to the matching position. The root, type and onBass getters
 * turn those fields into CIChordRoot or CIChordType when read. The owner wires the cancel and done
 * actions through the two setters.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.databinding.LayoutSongChordEditPickerBinding
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzedChordDataWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.CIAccidental
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.CIChordRoot
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.CIChordType

class ChordPickerView constructor(context: Context) : LinearLayout(context) {
    /**
     * Each entry pairs the type wheel's text with a CIChordType id. Declaration order is the wheel
     * order, so an entry's ordinal is its wheel position.
     */
    enum class TypeValue(val label: String, val chordTypeValue: Int) {
        Type_M("M", CIChordType.CIChordType_Maj.id),
        Type_M7("M7", CIChordType.CIChordType_Maj7.id),
        Type_m("m", CIChordType.CIChordType_min.id),
        Type_m7("m7", CIChordType.CIChordType_min7.id),
        Type_7("7", CIChordType.CIChordType_7.id),
        Type_6("6", CIChordType.CIChordType_Maj6.id),
        Type_add9("add9", CIChordType.CIChordType_MajAdd9.id),
        Type_M9("M7(9)", CIChordType.CIChordType_Maj9.id),
        Type_69("6(9)", CIChordType.CIChordType_6_9.id),
        Type_M7_s11("M7(♯11)", CIChordType.CIChordType_Maj7_Sharp11.id),
        Type_aug("aug", CIChordType.CIChordType_aug.id),
        Type_M7aug("M7aug", CIChordType.CIChordType_Maj7aug.id),
        Type_m6("m6", CIChordType.CIChordType_min6.id),
        Type_m7_f5("m7(♭5)", CIChordType.CIChordType_min7b5.id),
        Type_mM7("mM7", CIChordType.CIChordType_minMaj7.id),
        Type_madd9("madd9", CIChordType.CIChordType_minAdd9.id),
        Type_m7_9("m7(9)", CIChordType.CIChordType_min9.id),
        Type_mM7_9("mM7(9)", CIChordType.CIChordType_minMaj9.id),
        Type_m7_11("m7(11)", CIChordType.CIChordType_min11.id),
        Type_7_f5("7(♭5)", CIChordType.CIChordType_7b5.id),
        Type_7_9("7(9)", CIChordType.CIChordType_7_9.id),
        Type_7_f9("7(♭9)", CIChordType.CIChordType_7b9.id),
        Type_7_s9("7(♯9)", CIChordType.CIChordType_7_Sharp9.id),
        Type_7_s11("7(♯11)", CIChordType.CIChordType_7_Sharp11.id),
        Type_7_13("7(13)", CIChordType.CIChordType_7_13.id),
        Type_7_f13("7(♭13)", CIChordType.CIChordType_7b13.id),
        Type_7aug("7aug", CIChordType.CIChordType_7aug.id),
        Type_sus4("sus4", CIChordType.CIChordType_sus4.id),
        Type_7sus4("7sus4", CIChordType.CIChordType_7sus4.id),
        Type_sus2("sus2", CIChordType.CIChordType_1_plus_2_plus_5.id),
        Type_dim("dim", CIChordType.CIChordType_dim.id),
        Type_dim7("dim7", CIChordType.CIChordType_dim7.id),
        Type_NoChord("No Chord", CIChordType.CIChordType_CC.id);

        companion object {

            /**
             * Scans in declaration order and returns the first entry whose id matches, e.g.
             * CIChordType_min7.id gives Type_m7. An id with no entry throws
             * IllegalArgumentException, which setChord does not catch.
             */
            fun find(chordTypeValue: Int): TypeValue {
                for (value in values()) {
                    if (value.chordTypeValue == chordTypeValue) return value
                }

                throw IllegalArgumentException()
            }

            /**
             * Builds a fresh list on each read from indices 0..32, which covers all 33 entries in
             * order. An entry added to the enum would be left off the wheel unless this range
             * grows.
             */
            val labels: MutableList<String>
                get() {
                    val ret = mutableListOf<String>()
                    for (i in 0..32) {
                        ret.add(values()[i].label)
                    }
                    return ret
                }
        }
    }

    /**
     * chordRootValue counts semitones up from C (0..11). Enharmonic pairs such as C♯ and D♭ share
     * a value and differ only in accidental, and natural notes carry None.
     */
    enum class RootValue(val label: String, val chordRootValue: Int, val accidental: CIAccidental) {

        Root_C("C", 0, CIAccidental.None),
        Root_Cs("C♯", 1, CIAccidental.Sharp),
        Root_Df("D♭", 1, CIAccidental.Flat),
        Root_D("D", 2, CIAccidental.None),
        Root_Ds("D♯", 3, CIAccidental.Sharp),
        Root_Ef("E♭", 3, CIAccidental.Flat),
        Root_E("E", 4, CIAccidental.None),
        Root_F("F", 5, CIAccidental.None),
        Root_Fs("F♯", 6, CIAccidental.Sharp),
        Root_Gf("G♭", 6, CIAccidental.Flat),
        Root_G("G", 7, CIAccidental.None),
        Root_Gs("G♯", 8, CIAccidental.Sharp),
        Root_Af("A♭", 8, CIAccidental.Flat),
        Root_A("A", 9, CIAccidental.None),
        Root_As("A♯", 10, CIAccidental.Sharp),
        Root_Bf("B♭", 10, CIAccidental.Flat),
        Root_B("B", 11, CIAccidental.None),
        ;

        companion object {

            /**
             * Both fields must match: find(1, Sharp) gives Root_Cs and find(1, Flat) gives
             * Root_Df. find(1, None) or find(0, Sharp) matches nothing and throws
             * IllegalArgumentException.
             */
            fun find(i: Int, accidental: CIAccidental): RootValue {
                for (value in values()) {
                    if (value.chordRootValue == i && value.accidental == accidental) return value
                }

                throw IllegalArgumentException()
            }

            /**
             * Covers all 17 entries in declaration order; the root wheel uses this list as is, and
             * the bass wheel uses it after a leading blank.
             */
            val labels: List<String>
                get() {
                    val ret : MutableList<String> = ArrayList()
                    for (i in 0..16) {
                        ret.add(values()[i].label)
                    }
                    return ret
                }
        }
    }

    private var rootIndex = DEFAULT_INDEX
    private var typeIndex = DEFAULT_INDEX
    private var onBassIndex = DEFAULT_INDEX
    /**
     * Kept beside the indices because an index alone cannot tell C♯ from D♭.
     */
    private var rootAccidental : CIAccidental = CIAccidental.None
    private var onBassAccidental : CIAccidental = CIAccidental.None

    private lateinit var mBinding: LayoutSongChordEditPickerBinding

    /**
     * The root getter builds its result from rootIndex alone, so only this property reports the
     * sharp or flat spelling; the on-bass property below does the same for the bass.
     */
    val currentAccidentalChordRoot: CIAccidental
        get() = rootAccidental

    val currentAccidentalOnBass: CIAccidental
        get() = onBassAccidental

    /**
     * Only the 127 marker yields CIChordRoot_None. Any other index goes to the native conversion,
     * including the Integer.MIN_VALUE that init stores, if no selection has been made yet.
     */
    val onBass: CIChordRoot
        get() {
            var result = CIChordRoot.CIChordRoot_None
            // 127 means no on-bass note
            if (onBassIndex != 0x7F) {
                result = CIChordRoot.fromId(AnalyzedChordDataWrapper.native_getChordRootWithoutTranspose(onBassIndex))
            }
            return result
        }

    /**
     * Unlike onBass, this getter checks for no marker and always converts the stored index.
     */
    val root: CIChordRoot
        get() = CIChordRoot.fromId(AnalyzedChordDataWrapper.native_getChordRootWithoutTranspose(rootIndex))

    /**
     * typeIndex holds a CIChordType id from TypeValue or the wrapper, not a wheel position.
     */
    val type: CIChordType
        get() = CIChordType.getEnum(typeIndex)


    init {
        // Replaces the DEFAULT_INDEX starting values; these remain until a wheel event or setChord
        // stores real ones.
        rootIndex = Integer.MIN_VALUE
        typeIndex = Integer.MIN_VALUE
        onBassIndex = Integer.MIN_VALUE

        val inflater = LayoutInflater.from(context)
        mBinding = LayoutSongChordEditPickerBinding.inflate(inflater, this@ChordPickerView, true)
        background = ResourcesCompat.getDrawable(resources, R.drawable.frame_background, null)

        mBinding.secondButton.text = SmartPianistApplication.getInstance().getLangString(2131821259)
        mBinding.firstButton.text = SmartPianistApplication.getInstance().getLangString(2131821076)
        mBinding.backButton.setOnClickListener { this.onBackButtonClicked(it) }
        mBinding.firstPicker.shouldIgnoreEventWhileScrolling = false
        mBinding.secondPicker.shouldIgnoreEventWhileScrolling = false
        mBinding.thirdPicker.shouldIgnoreEventWhileScrolling = false

        // Feeding the enums' label lists keeps each wheel position equal to an enum ordinal, which
        // the listeners and setChord depend on.
        mBinding.firstPicker.setDisplayedStrings(RootValue.labels, false, true)
        mBinding.secondPicker.setDisplayedStrings(TypeValue.labels, false, true)
        // Position 0 on the bass wheel is a blank meaning no on-bass note, followed by "on C", "on
        // C♯" and so on, so each later position is the RootValue ordinal plus one.
        var labels = mutableListOf<String>()
        labels.add(" ")
        for (eachLabel in RootValue.labels) {
            labels.add("on " + eachLabel)
        }
        mBinding.thirdPicker.setDisplayedStrings(labels, false, true)

        mBinding.firstPicker.setColors(
            ContextCompat.getColor(context, R.color.drum_picker_main),
            ContextCompat.getColor(context, R.color.drum_picker_selected),
            ContextCompat.getColor(context, R.color.drum_picker_draw)
        )
        mBinding.secondPicker.setColors(
            ContextCompat.getColor(context, R.color.drum_picker_main),
            ContextCompat.getColor(context, R.color.drum_picker_selected),
            ContextCompat.getColor(context, R.color.drum_picker_draw)
        )
        mBinding.thirdPicker.setColors(
            ContextCompat.getColor(context, R.color.drum_picker_main),
            ContextCompat.getColor(context, R.color.drum_picker_selected),
            ContextCompat.getColor(context, R.color.drum_picker_draw)
        )

        // Position 2 selects Root_Df and stores rootIndex 1 with Flat.
        mBinding.firstPicker.eventListener = {
            val value = RootValue.values()[it.value]
            this.rootIndex = value.chordRootValue
            this.rootAccidental = value.accidental
        }
        // Stores the id, not the position: position 2 stores the id of CIChordType_min.
        mBinding.secondPicker.eventListener = {
            this.typeIndex = TypeValue.values()[it.value].chordTypeValue
        }
        mBinding.thirdPicker.eventListener = {
            // the first entry is the blank "no on-bass" item
            val index = it.value - 1
            if (index >= 0) {
                val value = RootValue.values()[index]
                this.onBassIndex = value.chordRootValue
                this.onBassAccidental = value.accidental
            } else {
                this.onBassIndex = 127
                this.onBassAccidental = CIAccidental.None
            }
        }
    }

    private fun onBackButtonClicked(views : View) {
    }

    /**
     * The cancel action goes on firstButton and the done action on secondButton.
     */
    fun setCancelButtonOnClickListener(listener: View.OnClickListener) {
        mBinding.firstButton.setOnClickListener(listener)
    }

    fun setDoneButtonOnClickListener(listener: View.OnClickListener) {
        mBinding.secondButton.setOnClickListener(listener)
    }

    /**
     * Writes the same fields as the wheel listeners, then positions the wheels with find. A
     * root/accidental pair or a type missing from the enums throws partway, after the earlier
     * fields have already been updated.
     */
    fun setChord(analyzedChordDataWrapper: AnalyzedChordDataWrapper) {
        var data = analyzedChordDataWrapper.rootDataWithCapoTranspose(true)
        var data2 = analyzedChordDataWrapper.onBassDataWithCapoTranspose(true)

        this.rootIndex = data.index.toInt()
        this.rootAccidental = CIAccidental.valueOfItem(data.accidental)
        mBinding.firstPicker.setValue(RootValue.find(rootIndex, rootAccidental).ordinal)
        mBinding.firstPicker.invalidate()

        this.typeIndex = analyzedChordDataWrapper.type
        mBinding.secondPicker.value = TypeValue.find(typeIndex).ordinal
        mBinding.secondPicker.invalidate()

        this.onBassIndex = data2.index.toInt()
        this.onBassAccidental = CIAccidental.valueOfItem(data2.accidental)
        // A wrapper value of 127 selects the blank at position 0. Otherwise the ordinal shifts by
        // one, e.g. 6 with Sharp is Root_Fs (ordinal 8), giving position 9.
        val onBassPosition = if (this.onBassIndex == 127) {
            0
        } else {
            RootValue.find(onBassIndex, onBassAccidental).ordinal + 1
        }
        mBinding.thirdPicker.value = onBassPosition
        mBinding.thirdPicker.invalidate()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
