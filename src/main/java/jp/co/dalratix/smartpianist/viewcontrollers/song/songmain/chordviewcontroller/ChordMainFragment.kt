package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentChordMainBinding
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.TimingClockController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.TimingClockControllerDelegate
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzeType
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzedChordDataWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.JaldeToWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.chordpreview.androidspecific.MRAudioManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.app.ModalDialogFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordPickerView
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordProgressionBeatView

/**
 * The song's chords, as the analysis found them: a list of cells of MEASURES_PER_CELL measures
 * each, with the playing position, the A-B repeat range and the beats chosen for editing. A long
 * tap on a beat of an audio song opens the chord picker; its chord is saved to that beat.
 */
class ChordMainFragment : CommonFragment(), SongSetupWrapperDelegate, TimingClockControllerDelegate {

    /** A range of cells: the first and last cell, and where in them it starts and ends (0 to 1). */
    class CellRangeData(
        var start: Int = -1,
        var end: Int = -1,
        var startPosition: Float = 0f,
        var endPosition: Float = 1f
    )

    /** Where the chord content is laid out in the song screen. */
    data class ContentLayoutParams(val layoutId: Int = 0) {
        fun withLayoutId(layoutId: Int) = copy(layoutId = layoutId)
    }

    companion object {
        const val MEASURES_PER_CELL = 2

        /** The part of a cell in a range, as fractions of the cell, or -1 when it is outside. */
        private fun fractions(position: Int, range: CellRangeData): Pair<Float, Float> =
            if (range.start < 0 || position < range.start || position > range.end) {
                Pair(-1f, -1f)
            } else {
                Pair(
                    if (position == range.start) range.startPosition else 0f,
                    if (position == range.end) range.endPosition else 1f
                )
            }

        /** Sets the A-B repeat part of a cell: left is where it starts, top where it ends. */
        fun applyAbRepeatRange(info: ChordListViewAdapter.ChordProgressionInfo, position: Int, range: CellRangeData) {
            val (start, end) = fractions(position, range)
            info.left = start
            info.top = end
        }

        /** Sets the selected part of a cell: right is where it starts, bottom where it ends. */
        fun applySelectedRange(info: ChordListViewAdapter.ChordProgressionInfo, position: Int, range: CellRangeData) {
            val (start, end) = fractions(position, range)
            info.right = start
            info.bottom = end
        }
    }

    lateinit var binding: FragmentChordMainBinding
    var chordListAdapter: ChordListViewAdapter? = null
    val songSetupWrapper = SongSetupWrapper.shared
    var contentLayoutParams = ContentLayoutParams(R.id.cl_song_main_content_frame_chord)

    /** The beats chosen for editing, the first one the picker edits. */
    private var selectedBeats: IntRange? = null
    private var pickerView: ChordPickerView? = null

    /** The analysis kind the list's cells were made for. */
    private var cellType: AnalyzeType? = null

    /** The beat being played, or -1. */
    private var playingBeat = -1

    val handler = Handler(Looper.getMainLooper())
    var isScheduled = false

    /** Redraws the list once a zoom change has settled. */
    val refreshRunnable = Runnable {
        isScheduled = false
        refreshChordDisplay()
    }

    val currentJaldeTo: JaldeToWrapper?
        get() = songSetupWrapper.jaldeTo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_chord_main, container, false)
        binding = FragmentChordMainBinding.bind(rootView)

        return rootView
    }

    override fun viewDidLoad() {
        chordListAdapter = ChordListViewAdapter(requireContext(), MEASURES_PER_CELL)
        binding.chordList.adapter = chordListAdapter
        binding.chordList.setOnTouchListener { _, event ->
            if (event.action == android.view.MotionEvent.ACTION_UP) {
                binding.chordList.findCellViewAt(event.x.toInt(), event.y.toInt())?.let { (_, beatView) ->
                    (beatView as? ChordProgressionBeatView)?.let { beatTapped(it.beatIndex) }
                }
            }
            false
        }
    }

    override fun viewWillAppear(animated: Boolean) {
        songSetupWrapper.addDelegate(this)
        TimingClockController.addDelegate(this)
        val weakThis = WeakReference(this)
        NotificationCenter.shared.addObserverFor(this, { any ->
            weakThis.get()?.receiveChangeParam(any)
        }, "updateModelByDevice")
        NotificationCenter.shared.addObserverFor(this, {
            weakThis.get()?.let { CommonUtility.runOnUiThread(ChordMainFragmentRegisterNotificationRefreshAction(it)) }
        }, "midiChangedPlayPosition")
        refreshChordDisplay()
    }

    override fun viewWillDisappear(animated: Boolean) {
        handler.removeCallbacks(refreshRunnable)
        NotificationCenter.shared.removeObserver(this)
        TimingClockController.removeDelegate(this)
        songSetupWrapper.removeDelegate(this)
    }

    /** A parameter the instrument changed: pedal zoom, the A-B repeat or the chord display. */
    fun receiveChangeParam(bundle: Bundle) {
        val paramID = bundle.get("paramID") as? Int ?: return
        when (paramID) {
            Pid.PEDAL_ACTION_RIGHT.ordinal, Pid.PEDAL_ACTION_CENTER.ordinal,
            Pid.PEDAL_ACTION_LEFT.ordinal, Pid.PEDAL_ACTION_AUX.ordinal ->
                CommonUtility.runOnUiThread(ChordMainFragmentReceiveChangeParamBlinkAction(bundle, this, paramID))
            Pid.AUDIO_ABREPEAT_A.ordinal, Pid.AUDIO_ABREPEAT_B.ordinal, Pid.ABREPEAT_SETUP.ordinal ->
                CommonUtility.runOnUiThread(ChordMainFragmentReceiveChangeParamUpdateAction(this))
            Pid.SONG_LYRIC_CHORD_ON_OFF.ordinal ->
                CommonUtility.runOnUiThread(ChordMainFragmentReceiveChangeParamMidiQuantizeAction(this))
        }
    }

    // Display

    /** Builds the cells from the analysis: each covers MEASURES_PER_CELL measures. */
    fun refreshChordDisplay() {
        val adapter = chordListAdapter ?: return
        val jaldeTo = currentJaldeTo
        // A MIDI song's cells are not an audio song's: the list's recycled cells go when the kind changes.
        if (jaldeTo != null && jaldeTo.analyzeType != cellType) {
            cellType = jaldeTo.analyzeType
            binding.chordList.adapter = adapter
        }
        adapter.items = if (jaldeTo == null) emptyList() else (0 until jaldeTo.numberOfMeasures() step MEASURES_PER_CELL).map { first ->
            ChordListViewAdapter.ChordProgressionInfo().apply {
                measureRanges = (first until minOf(first + MEASURES_PER_CELL, jaldeTo.numberOfMeasures())).map { measure ->
                    val beat = jaldeTo.beatIndexOfMeasure(measure)
                    val next = if (measure + 1 < jaldeTo.numberOfMeasures()) jaldeTo.beatIndexOfMeasure(measure + 1) else jaldeTo.numberOfBeats()
                    Pair(beat, next - beat)
                }
            }
        }
        adapter.setAbRepeatRange(currentCellRange())
        updateChordSelection()
    }

    /** Shows the chosen beats and redraws the cells. */
    fun updateChordSelection() {
        val adapter = chordListAdapter ?: return
        adapter.setSelectedRange(selectedBeats?.let { cellRange(it.first, it.last + 1) } ?: CellRangeData())
        adapter.notifyDataSetChanged()
    }

    /** Moves each cell's locator to the playing beat. */
    fun updateChordPlayingState() {
        val adapter = chordListAdapter ?: return
        val jaldeTo = currentJaldeTo ?: return
        val beat = playingBeat
        val measure = jaldeTo.measureIndexOfBeat(beat)
        adapter.items.forEachIndexed { index, info ->
            info.locatorPosition = if (index == measure / MEASURES_PER_CELL) positionInCell(jaldeTo, beat) else -1f
        }
    }

    /** The cells of the A-B repeat range of an audio song, or none. */
    fun currentCellRange(): CellRangeData {
        val jaldeTo = currentJaldeTo ?: return CellRangeData()
        if (jaldeTo.analyzeType != AnalyzeType.audio) return CellRangeData()
        val pointA = MediaSessionCompat.L5(parameterStorage, Pid.AUDIO_ABREPEAT_A, null, null, 6, null) as Int
        val pointB = MediaSessionCompat.L5(parameterStorage, Pid.AUDIO_ABREPEAT_B, null, null, 6, null) as Int
        if (pointA < 0) return CellRangeData()
        val beatA = jaldeTo.beatIndex(pointA)
        val beatB = if (pointB < 0) beatA + 1 else jaldeTo.beatIndex(pointB)
        return cellRange(beatA, beatB)
    }

    /** The cells from the start of one beat to the start of another. */
    private fun cellRange(fromBeat: Int, toBeat: Int): CellRangeData {
        val jaldeTo = currentJaldeTo ?: return CellRangeData()
        return CellRangeData(
            jaldeTo.measureIndexOfBeat(fromBeat) / MEASURES_PER_CELL,
            jaldeTo.measureIndexOfBeat(maxOf(fromBeat, toBeat - 1)) / MEASURES_PER_CELL,
            positionInCell(jaldeTo, fromBeat),
            positionInCell(jaldeTo, maxOf(fromBeat, toBeat - 1)) + 1f / beatsInCell(jaldeTo, toBeat - 1)
        )
    }

    private fun firstBeatOfCell(jaldeTo: JaldeToWrapper, beat: Int): Int =
        jaldeTo.beatIndexOfMeasure(jaldeTo.measureIndexOfBeat(beat) / MEASURES_PER_CELL * MEASURES_PER_CELL)

    private fun beatsInCell(jaldeTo: JaldeToWrapper, beat: Int): Int {
        val lastMeasure = (jaldeTo.measureIndexOfBeat(beat) / MEASURES_PER_CELL + 1) * MEASURES_PER_CELL
        val end = if (lastMeasure < jaldeTo.numberOfMeasures()) jaldeTo.beatIndexOfMeasure(lastMeasure) else jaldeTo.numberOfBeats()
        return maxOf(1, end - firstBeatOfCell(jaldeTo, beat))
    }

    private fun positionInCell(jaldeTo: JaldeToWrapper, beat: Int): Float =
        (beat - firstBeatOfCell(jaldeTo, beat)).toFloat() / beatsInCell(jaldeTo, beat)

    // TimingClockControllerDelegate

    override fun onTimingClock(bar: Int, beat: Int, clockCount: Int) {
        playingBeat = currentJaldeTo?.let { it.beatIndexOfMeasure(bar) + beat } ?: -1
        val range = currentCellRange()
        CommonUtility.runOnUiThread(ChordMainFragmentTimingClockAction(range.start, range.end, beat, this))
    }

    // SongSetupWrapperDelegate

    /** A setup clears the analysis (SongSetupWrapper._startSetup): the old song's cells go with it. */
    override fun setupDidStart(song: SongDataInfo?) {
        selectedBeats = null
        CommonUtility.runOnUiThread(ChordMainFragmentRegisterNotificationSelfRefreshAction(this))
    }

    override fun setupDidEnd(song: SongDataInfo?) {
        selectedBeats = null
        CommonUtility.runOnUiThread(ChordMainFragmentRegisterNotificationSelfRefreshAction(this))
    }

    // Editing

    /** Chooses a beat of an audio song and opens the chord picker on its chord. */
    private fun beatTapped(beat: Int) {
        val jaldeTo = currentJaldeTo ?: return
        if (jaldeTo.analyzeType != AnalyzeType.audio || !isChordAvailable) return
        selectedBeats = beat..beat
        updateChordSelection()
        val picker = ChordPickerView(requireContext())
        jaldeTo.chordDataAppliedToBeat(beat)?.let { picker.setChord(it) }
        val dialog = ModalDialogFragment()
        dialog.setContentView(picker, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        picker.setDoneButtonOnClickListener(ChordMainFragmentEditPopupClickListener(this, picker, dialog))
        picker.setCancelButtonOnClickListener {
            MRAudioManager.instance.releaseAudioIO()
            resetChordPicker()
            selectedBeats = null
            updateChordSelection()
            dialog.dismissWithCallback()
        }
        pickerView = picker
        dialog.show(parentFragmentManager, "ChordPicker")
    }

    /** Closes the picker; the chosen beat stays until its chord is saved. */
    fun resetChordPicker() {
        pickerView = null
    }

    /**
     * Sets the chosen beat's chord to the one in the JSON of an AnalyzedChordDataWrapper and stores
     * the song's analysed data with it (the picker's done reads the stored data back).
     */
    fun saveChordJson(json: String) {
        val jaldeTo = currentJaldeTo ?: return
        val beat = selectedBeats?.first ?: return
        val chord = Gson().fromJson(json, AnalyzedChordDataWrapper::class.java)
        jaldeTo.setChordData(chord, beat)
        songSetupWrapper.scoreCreateManager.updateJaldeTo(jaldeTo, false)
        selectedBeats = null
        updateChordSelection()
    }
}
