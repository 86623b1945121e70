/*
 * Draws the rhythm grid for one chord-arrangement variation, whose cells are named by row, beat
 * and fourth note, under a header. sendVariationSetParam is the entry point. It stores pattern,
 * type and variation, fetches the matching ArrangeInfoWrapper into mArrangeInfo, then maps the
 * type to a notes-per-beat and beats-per-bar pair. setNotesInBeat and setBeatsInBar apply that
 * pair by hiding or showing the fourth-note cells and the fourth-beat groups through the binding.
 * The two setters share mBeatsInBar, which the note pass reads when it re-shows beat-4 cells.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.ViewArrangeVariationBinding
import jp.co.dalratix.smartpianist.scorecreator.chord.chordarrange.androidspecific.ChordArrangerWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.chordarrange.envcommon.ChordArrangeType

/**
 * Uses the two-argument constructor used for inflating from XML; the content is inflated in init,
 * so the binding exists as soon as the view is constructed.
 */
class ArrangeVariationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    private val layout: View
    internal var mPattern: Int = INITIAL_VALUE
    internal var mType: Int = INITIAL_VALUE
    internal var mVariation: Int = INITIAL_VALUE
    /**
     * Seeded with INITIAL_VALUE (0) for pattern, type and variation, so before the first
     * sendVariationSetParam it holds the arrangement for 0, 0, 0.
     */
    internal var mArrangeInfo: ChordArrangerWrapper.ArrangeInfoWrapper? = ChordArrangerWrapper.chordArrangeInfoPattern(INITIAL_VALUE, INITIAL_VALUE, INITIAL_VALUE)
    /**
     * Both start at 4. The setters store any value, but only 3 and 4 change visibility.
     * setNotesInBeat reads mBeatsInBar as stored at call time to decide whether beat-4 cells may
     * be shown.
     */
    internal var mNotesInBeat: Int = 4
    internal var mBeatsInBar: Int = 4
    private val handler: Handler

    /**
     * Nullable in type but assigned in init; every setter dereferences it with !!, so setting it
     * to null makes the next setter call throw.
     */
    internal var mBinding: ViewArrangeVariationBinding? = null

    init {
        handler = Handler(Looper.getMainLooper())

        // Inflated with this as parent so its layout params resolve, but not attached; addView
        // below attaches it after the binding has been made.
        layout = LayoutInflater.from(context).inflate(R.layout.view_arrange_variation, this, false)
        mBinding = ViewArrangeVariationBinding.bind(layout)
        addView(layout)
    }

    fun setBeatsInBar(inBeatsInBar: Int) {
        mBeatsInBar = inBeatsInBar
        // 3 hides the header's fourth-beat title and each row's fourth-beat group, and 4 shows
        // them. Any other value is stored but leaves the views as they are.
        if (inBeatsInBar == 3) {
            mBinding!!.let {
                it.fourthBeatHeader.visibility = View.GONE
                it.row1FourthBeat.visibility = View.GONE
                it.row2FourthBeat.visibility = View.GONE
                it.row3FourthBeat.visibility = View.GONE
                it.row4FourthBeat.visibility = View.GONE
            }
        } else if (inBeatsInBar == 4) {
            mBinding!!.let {
                it.fourthBeatHeader.visibility = View.VISIBLE
                it.row1FourthBeat.visibility = View.VISIBLE
                it.row2FourthBeat.visibility = View.VISIBLE
                it.row3FourthBeat.visibility = View.VISIBLE
                it.row4FourthBeat.visibility = View.VISIBLE
            }
        }
    }

    fun setNotesInBeat(inNotesInBeat: Int) {
        mNotesInBeat = inNotesInBeat
        // 3 hides the fourth-note cell of all sixteen beat groups and shows the eighth-note icon.
        // 4 shows the cells with the sixteenth icon. Other values only update mNotesInBeat.
        if (inNotesInBeat == 3) {
            mBinding!!.let {
                it.row1Beat1FourthNote.visibility = View.GONE
                it.row1Beat2FourthNote.visibility = View.GONE
                it.row1Beat3FourthNote.visibility = View.GONE
                it.row1Beat4FourthNote.visibility = View.GONE
                it.row2Beat1FourthNote.visibility = View.GONE
                it.row2Beat2FourthNote.visibility = View.GONE
                it.row2Beat3FourthNote.visibility = View.GONE
                it.row2Beat4FourthNote.visibility = View.GONE
                it.row3Beat1FourthNote.visibility = View.GONE
                it.row3Beat2FourthNote.visibility = View.GONE
                it.row3Beat3FourthNote.visibility = View.GONE
                it.row3Beat4FourthNote.visibility = View.GONE
                it.row4Beat1FourthNote.visibility = View.GONE
                it.row4Beat2FourthNote.visibility = View.GONE
                it.row4Beat3FourthNote.visibility = View.GONE
                it.row4Beat4FourthNote.visibility = View.GONE
                it.noteImage.setImageResource(R.drawable.scr_arg_eighth)
            }
        } else if (inNotesInBeat == 4) {
            mBinding!!.let {
                it.row1Beat1FourthNote.visibility = View.VISIBLE
                it.row1Beat2FourthNote.visibility = View.VISIBLE
                it.row1Beat3FourthNote.visibility = View.VISIBLE
                // A beat-4 cell is re-shown only when mBeatsInBar is 4. Inside
                // setupGraphElementForIndex this is the value stored before setBeatsInBar runs,
                // because the note pass comes first.
                if (mBeatsInBar == 4) it.row1Beat4FourthNote.visibility = View.VISIBLE
                it.row2Beat1FourthNote.visibility = View.VISIBLE
                it.row2Beat2FourthNote.visibility = View.VISIBLE
                it.row2Beat3FourthNote.visibility = View.VISIBLE
                if (mBeatsInBar == 4) it.row2Beat4FourthNote.visibility = View.VISIBLE
                it.row3Beat1FourthNote.visibility = View.VISIBLE
                it.row3Beat2FourthNote.visibility = View.VISIBLE
                it.row3Beat3FourthNote.visibility = View.VISIBLE
                if (mBeatsInBar == 4) it.row3Beat4FourthNote.visibility = View.VISIBLE
                it.row4Beat1FourthNote.visibility = View.VISIBLE
                it.row4Beat2FourthNote.visibility = View.VISIBLE
                it.row4Beat3FourthNote.visibility = View.VISIBLE
                if (mBeatsInBar == 4) it.row4Beat4FourthNote.visibility = View.VISIBLE
                it.noteImage.setImageResource(R.drawable.scr_arg_sixteenth)
            }
        }
    }

    fun setupGraphElementForIndex(typeRawValue: Int) {
        // getOrNull turns a negative or too-large raw value into null, so such a value leaves the
        // grid unchanged; otherwise the ordinal equals typeRawValue. For example, 2 gives four
        // notes per beat and three beats per bar: the fourth-beat groups end hidden and the
        // fourth-note cells of beats 1 to 3 shown.
        ChordArrangeType.values().getOrNull(typeRawValue)?.let {
            when (it.ordinal) {
                0 -> {
                    setNotesInBeat(4)
                    setBeatsInBar(4)
                }
                1 -> {
                    setNotesInBeat(3)
                    setBeatsInBar(4)
                }
                2 -> {
                    setNotesInBeat(4)
                    setBeatsInBar(3)
                }
                3 -> {
                    setNotesInBeat(3)
                    setBeatsInBar(3)
                }
                else -> {
                    setNotesInBeat(4)
                    setBeatsInBar(4)
                }
            }
        }
    }

    /** The main-thread handler the view's updates are posted to. */
    val mainHandler: Handler
        get() = handler

    /** Forgets the arrangement shown, before another one is set. */
    fun resetSound() {
        mArrangeInfo = null
    }

    /** Reads the arrangement of the pattern, type and variation set from the chord arranger. */
    fun setAnalyzer() {
        mArrangeInfo = ChordArrangerWrapper.chordArrangeInfoPattern(mPattern, mType, mVariation)
    }

    /** Shows a variation: keeps its values, reads its arrangement and lays the grid out for its type. */
    fun sendVariationSetParam(pattern: Int, type: Int, variation: Int) {
        mPattern = pattern
        mType = type
        mVariation = variation
        // The fields must be set first because setAnalyzer reads them. type serves both as the
        // arranger's type argument and as the ChordArrangeType index.
        setAnalyzer()
        setupGraphElementForIndex(type)
    }
}

/*
 * The grid's views under the names this view gives them. The binding holds the sixteen beat groups
 * (row 1 beat 1 to row 4 beat 4) with the fourth-note cell of each as cellOne..cellSixteen, the fourth
 * beat of each row as cellGroupOne..groupFour, and the header's beat title and note image.
 */
private val ViewArrangeVariationBinding.fourthBeatHeader: View get() = titleText
/**
 * Typed as ImageView because setNotesInBeat sets its drawable; the other aliases only change
 * visibility, so a plain View suffices.
 */
private val ViewArrangeVariationBinding.noteImage: ImageView get() = iconImage
private val ViewArrangeVariationBinding.row1FourthBeat: View get() = cellGroupOne
private val ViewArrangeVariationBinding.row2FourthBeat: View get() = groupTwo
private val ViewArrangeVariationBinding.row3FourthBeat: View get() = groupThree
private val ViewArrangeVariationBinding.row4FourthBeat: View get() = groupFour
private val ViewArrangeVariationBinding.row1Beat1FourthNote: View get() = cellOne
private val ViewArrangeVariationBinding.row1Beat2FourthNote: View get() = cellTwo
private val ViewArrangeVariationBinding.row1Beat3FourthNote: View get() = cellThree
private val ViewArrangeVariationBinding.row1Beat4FourthNote: View get() = cellFour
private val ViewArrangeVariationBinding.row2Beat1FourthNote: View get() = cellFive
private val ViewArrangeVariationBinding.row2Beat2FourthNote: View get() = cellSix
private val ViewArrangeVariationBinding.row2Beat3FourthNote: View get() = cellSeven
private val ViewArrangeVariationBinding.row2Beat4FourthNote: View get() = cellEight
private val ViewArrangeVariationBinding.row3Beat1FourthNote: View get() = cellNine
private val ViewArrangeVariationBinding.row3Beat2FourthNote: View get() = cellTen
private val ViewArrangeVariationBinding.row3Beat3FourthNote: View get() = cellEleven
private val ViewArrangeVariationBinding.row3Beat4FourthNote: View get() = cellTwelve
private val ViewArrangeVariationBinding.row4Beat1FourthNote: View get() = cellThirteen
private val ViewArrangeVariationBinding.row4Beat2FourthNote: View get() = cellFourteen
private val ViewArrangeVariationBinding.row4Beat3FourthNote: View get() = cellFifteen
private val ViewArrangeVariationBinding.row4Beat4FourthNote: View get() = cellSixteen
