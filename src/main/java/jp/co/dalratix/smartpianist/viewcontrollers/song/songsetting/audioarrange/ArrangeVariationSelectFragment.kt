/*
 * Shows a scrollable single-choice list of arrangement variations under six section headers, even
 * or triplet timing combined with block, arpeggio or combination. onResume rebuilds the name
 * tables through initData and gives each section one header row followed by its items.
 * getSectionStart, isCategoryHeader and positionToCategory use the stored section counts and ends
 * to map any row back to a section and item index. onResume then turns the stored pattern, type
 * and variation into a selected row and posts the stored values to the variation view. Taps move
 * one check mark, and a one-shot layout listener scrolls the selection toward the middle.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Timer

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.databinding.FragmentArrangeVariationSelectBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.chordarrange.androidspecific.ChordArrangerWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.chordarrange.envcommon.ChordArrangePattern
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.util.SerializableSparseArray
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingActivity
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * A fragment representing a list of Items.
 */
class ArrangeVariationSelectFragment() : Fragment() {
    private var rootView: View? = null
    private var binding: FragmentArrangeVariationSelectBinding? = null
    private var pendingPosition = -1
    /**
     * Adapter position of the checked row; onResume sets it from the stored parameters and
     * changeSelectedItem updates it on each tap.
     */
    var selectedPosition = 0
    /**
     * Check image of the marked row, cleared when another row is chosen so only one check shows at
     * a time.
     */
    var selectedCheckButton: ImageView? = null

    // アレンジ種類
    private var selectedCategoryId = 0

    // カテゴリ内での選択アイテム
    private var selectedItemIndex = 0

    // 項目数の取得
    private var itemCount = 0

    private val songSetup: SongSetupWrapper = SongSetupWrapper.shared
    /**
     * Names keyed first by ChordArrangePattern rawValue, then by ArrangeUIType rawValue; list
     * order is the item index that positionToCategory returns.
     */
    private val variationNames = SerializableSparseArray<SerializableSparseArray<MutableList<String>>>()
    private val categoryNames = ArrayList<String>()
    /**
     * Item row count per section, keyed by VariationCategory rawValue and filled by initData.
     */
    private val sectionCounts = SerializableSparseArray<Int>()
    /**
     * Adapter position of the last row of each section. Example: with 3 block_even items and 4
     * arpeggio_even items, block_even ends at 3 (header 0, items 1 to 3) and arpeggio_even at 8
     * (header 4, items 5 to 8).
     */
    private val sectionEnds = SerializableSparseArray<Int>()
    var isPatternSelectTracked: Boolean? = false
    private var analyticsTimer: Timer? = Timer(false)

    /**
     * Six list sections in display order; rawValue is both the section order and the key into
     * sectionCounts and sectionEnds.
     */
    enum class VariationCategory(val rawValue: Int) {
        block_even(0), arpeggio_even(1), combination_even(2),

        block_triplet(3), arpeggio_triplet(4), combination_triplet(5);

        // Index into ChordArrangePattern.values(); the even and triplet sections of the same kind
        // share it.
        val patternIndex: Int
            get() = when (this) {
                block_even -> 0
                arpeggio_even -> 1
                combination_even -> 2
                block_triplet -> 0
                arpeggio_triplet -> 1
                combination_triplet -> 2
            }
        // ArrangeUIType ordinal, which onBindViewHolder passes to ArrangeUIType.fromRawValue.
        val uiTypeIndex: Int
            get() = when (this) {
                block_even, arpeggio_even, combination_even -> ArrangeUIType.even.ordinal
                block_triplet, arpeggio_triplet, combination_triplet -> ArrangeUIType.triplet.ordinal
            }
        // Header text, rebuilt in Japanese or English on each read from the current language, as
        // "<timing> - <kind>".
        val displayName: String
            get() {
                val isJp = CommonUtility.isJapaneseLanguage()
                val block = if (isJp) "ブロック" else "Block"
                val arpeggio = if (isJp) "アルペジオ" else "Arpeggio"
                val combination = if (isJp) "コンビネーション" else "Combination"
                val even = if (isJp) "イーブン" else "Even"
                val triplet = if (isJp) "トリプレット(3連)" else "Triplet"
                return when (this) {
                    block_even -> "$even - $block"
                    arpeggio_even -> "$even - $arpeggio"
                    combination_even -> "$even - $combination"
                    block_triplet -> "$triplet - $block"
                    arpeggio_triplet -> "$triplet - $arpeggio"
                    combination_triplet -> "$triplet - $combination"
                }
            }

        companion object {
            val categoryCount = values().size

            fun fromRawValue(raw: Int): VariationCategory? = when (raw) {
                block_even .rawValue -> block_even
                arpeggio_even .rawValue -> arpeggio_even
                combination_even .rawValue-> combination_even
                block_triplet .rawValue-> block_triplet
                arpeggio_triplet.rawValue -> arpeggio_triplet
                combination_triplet .rawValue-> combination_triplet
                else -> null
            }

            /**
             * Maps a stored pattern index and type index to a section: type index 0 and 2 mean
             * even, 1 and 3 mean triplet, and any other value falls back to even. Example: the
             * arpeggio pattern with type index 3 gives arpeggio_triplet. Returns null when the
             * pattern index is outside ChordArrangePattern.values() or no pair matches.
             */
            fun findCategory(pattern: Int, typeIndex: Int): VariationCategory? {
                val arrangePattern = ChordArrangePattern.values().getOrNull(pattern)
                val arrangeType = ArrangeUIType.fromRawValue(
                    when (typeIndex) {
                        0 -> ArrangeUIType.even.rawValue
                        1 -> ArrangeUIType.triplet.rawValue
                        2 -> ArrangeUIType.even.rawValue
                        3 -> ArrangeUIType.triplet.rawValue
                        else -> ArrangeUIType.even.rawValue
                    }
                )
                return when {
                    arrangePattern == null || arrangeType == null -> null
                    arrangePattern == ChordArrangePattern.ChordArrangePattern_Block && arrangeType == ArrangeUIType.even -> block_even
                    arrangePattern == ChordArrangePattern.ChordArrangePattern_Block && arrangeType == ArrangeUIType.triplet -> block_triplet
                    arrangePattern == ChordArrangePattern.ChordArrangePattern_Arpeggio && arrangeType == ArrangeUIType.even -> arpeggio_even
                    arrangePattern == ChordArrangePattern.ChordArrangePattern_Arpeggio && arrangeType == ArrangeUIType.triplet -> arpeggio_triplet
                    arrangePattern == ChordArrangePattern.ChordArrangePattern_Combination && arrangeType == ArrangeUIType.even -> combination_even
                    arrangePattern == ChordArrangePattern.ChordArrangePattern_Combination && arrangeType == ArrangeUIType.triplet -> combination_triplet
                    else -> null
                }
            }
        }
    }

    /**
     * Position of a section's header row, since a section spans its header plus count items and
     * ends at sectionEnds. Example: end 8 with count 4 gives header 4.
     */
    private fun getSectionStart(raw: Int): Int {
        val end = sectionEnds[raw]
        val count = sectionCounts[raw]
        return end - count
    }

    /**
     * True when the current instrument is one of the three listed types. For those, excluded names
     * are dropped from the list and the stored variation index is shifted to match.
     */
    private val isExcludedArrangeInstrument: Boolean
        get() {
            val exArInstruments: List<InstrumentType> = listOf(
                InstrumentType.csp_295,
                InstrumentType.csp_275,
                InstrumentType.csp_255
            )

            return exArInstruments.contains(dbManagerProvider.getCurrentInstType())
        }

    /**
     * Flat adapter over all sections: header rows use view type 0 and the header layout, all other
     * rows use the item layout, and both share one holder class.
     */
    private inner class SimpleItemRecyclerViewAdapter :
        RecyclerView.Adapter<SimpleItemRecyclerViewAdapter.SelectListItemViewHolder>() {
        private val selectItemViewType = 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectListItemViewHolder =
            when {
                viewType == 0 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.arrangevariation_header_view, parent, false)
                    SelectListItemViewHolder(view)
                }
                viewType == selectItemViewType -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_arrangevariationselect, parent, false)
                    SelectListItemViewHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_arrangevariationselect, parent, false)
                    SelectListItemViewHolder(view)
                }
            }

        override fun getItemViewType(position: Int): Int {
            return if (isCategoryHeader(position)) {
                0
            } else {
                selectItemViewType
            }
        }

        // シングルタップ
        @SuppressLint("ClickableViewAccessibility")
        override fun onBindViewHolder(holder: SelectListItemViewHolder, position: Int) {
            // Header rows only get a title. Item rows get a title, a check mark when they are the
            // selected position, and a touch listener.
            when (getItemViewType(position)) {
                0 -> {
                    val view = holder.rowView
                    view.setBackgroundColor(AppColor.sectionHeaderBackground)
                    // ポジションを元にインデックスを取得
                    val indexes = positionToCategory(holder.getAdapterPosition())
                    // カテゴリ種類
                    val categoryRaw = indexes[0]
                    val category = VariationCategory.fromRawValue(categoryRaw)
                    if (category != null) {
                        holder.titleView!!.text = category.displayName
                    }
                }
                selectItemViewType -> {
                    // ポジションを元にインデックスを取得
                    val indexes = positionToCategory(holder.getAdapterPosition())
                    val patternRaw = indexes[0]
                    val typeIndex = indexes[1]
                    // カテゴリ種類
                    val category = VariationCategory.fromRawValue(patternRaw)
                    var pattern: ChordArrangePattern? = null
                    var type: ArrangeUIType? = null

                    // Converts the section into the two keys used by variationNames; an unknown
                    // section leaves the row unbound.
                    if (category != null) {
                        pattern = ChordArrangePattern.values()[category.patternIndex]
                        type = ArrangeUIType.fromRawValue(category.uiTypeIndex)
                    }

                    if (pattern == null || type == null){
                        return
                    }

                    val uiType = type.rawValue
                    // Recycled holders may still carry a check from another row, so rows that are
                    // not selected are cleared and the selected row is marked again.
                    if (selectedPosition >= 0 && (holder.getAdapterPosition()) == selectedPosition) {
                        changeSelectedItem(holder.getAdapterPosition(), holder.checkButton!!)
                    } else {
                        holder.checkButton!!.setImageDrawable(null)
                    }

                    // typeIndex is the row's index within its section, that is position minus
                    // header position minus one.
                    holder.titleView!!.text = variationNames[pattern.rawValue][uiType][typeIndex]

                    // Selection happens when the finger lifts; returning true consumes every touch
                    // event on the row.
                    holder.rowView.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            changeSelectedItem(holder.getAdapterPosition(), holder.checkButton!!)
                        }
                        true
                    }
                }
            }
        }

        /**
         * Ignores headers and positions outside 0 until itemCount. Otherwise, on the UI thread,
         * moves the single check mark to the new row and records its position, section and item
         * index, keeping them in step with the visible check.
         */
        fun changeSelectedItem(position: Int, newSelectedCheckButton: ImageView) {
            if (position < 0 ||
                position >= itemCount ||
                isCategoryHeader(position)
            ) {
                return
            }

            CommonUtility.runOnUiThread {
                if (selectedCheckButton != null)
                    selectedCheckButton!!.setImageDrawable(null)
                newSelectedCheckButton.setColorFilter(ContextCompat.getColor(SmartPianistApplication.getInstance(),
                    R.color.app_orange))
                newSelectedCheckButton.setImageResource(R.drawable.ic_check_circle_black_24dp)
                selectedPosition = position
                selectedCheckButton = newSelectedCheckButton

                val indexes = positionToCategory(position)
                selectedCategoryId = indexes[0]
                selectedItemIndex = indexes[1]
            }
        }

        inner class SelectListItemViewHolder(val rowView: View) : RecyclerView.ViewHolder(
            rowView
        ) {
            /**
             * May be null when the inflated layout lacks this view; header rows are bound without
             * using it.
             */
            var checkButton: ImageView? = rowView.findViewById(R.id.status)
            var titleView: AutoTextSizeTextView? = rowView.findViewById(2131297667)

            override fun toString(): String {
                return if (titleView != null) {
                    super.toString() + " '" + titleView!!.text + "'"
                } else {
                    super.toString()
                }
            }
        }

        /**
         * Total rows including headers, as computed in onResume; zero until onResume has run.
         */
        override fun getItemCount(): Int {
            return this@ArrangeVariationSelectFragment.itemCount
        }
    }

    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * The default done action closes through the hosting SongSettingActivity when the fragment is
     * attached; onDoneTapped replaces it.
     */
    private var _onDoneButtonTapped: ((View) -> Unit)? = {
        if (this.activity != null) {
            (this.activity as SongSettingActivity).onCancel()
        }
    }

    /** What the done button does; the screen that opens the picker sets it. */
    var onDoneTapped: ((View) -> Unit)?
        get() = _onDoneButtonTapped
        set(value) { _onDoneButtonTapped = value }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_arrange_variation_select, container, false)
        // A clickable root consumes touches, so they do not reach views underneath this screen.
        rootView!!.isClickable = true
        binding = FragmentArrangeVariationSelectBinding.bind(rootView!!)
        val headerView = rootView!!.findViewById<TextView>(R.id.title)
        headerView.text = SmartPianistApplication.getInstance().getLangString(R.string.song_chords_and_keys_arrangements)

        val closeButton: ImageView? = rootView!!.findViewById(R.id.closeButton)
        val doneButton: TextView = rootView!!.findViewById(R.id.doneButton)
        closeButton?.setOnClickListener {
            if (this@ArrangeVariationSelectFragment.activity != null) {
                val activity= this@ArrangeVariationSelectFragment.activity as SongSettingActivity?
                activity!!.onCancel()
            }
        }
        // Reads the field at tap time, so a later onDoneTapped assignment takes effect.
        doneButton.setOnClickListener { _onDoneButtonTapped?.invoke(doneButton) }
        doneButton.text = Localize.getMessage(2131821259)

        for (categoryRaw in 0 until VariationCategory.categoryCount) {
            VariationCategory.fromRawValue(categoryRaw)?.let {
                categoryNames.add(it.displayName)
            }
        }

        val view = binding!!.variationList

        view.adapter = SimpleItemRecyclerViewAdapter()

        // 選択中の項目が画面中央付近に来るようにスクロールする
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {

            if (binding!!.variationList.context == null) {
                return@OnGlobalLayoutListener
            }

            // Removed on its first full run so the automatic scroll happens once; a null context
            // returns before removal and leaves the listener for the next layout.
            binding!!.variationList.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            if (binding!!.variationList.layoutManager == null) {
                return@OnGlobalLayoutListener
            }
            val linearLayoutManager = binding!!.variationList.layoutManager as? LinearLayoutManager
                    ?: return@OnGlobalLayoutListener

            val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
            // Half the visible row count is the offset that places the selection near mid-screen.
            val itemShowCount = lastVisibleItem - firstVisibleItem + 1
            val upDistance = itemShowCount / 2

            // If the selection falls within the first screenful, the list shows the top; if it is
            // near the end, the list shows the last row. Otherwise it scrolls to the row
            // upDistance below the selection. Example: with 10 visible rows and selection 30,
            // upDistance is 5, so row 35 is brought into view and row 30 sits about halfway up.
            if (selectedPosition <= itemShowCount) {
                binding!!.variationList.scrollToPosition(0)
            } else if (itemCount - 1 - upDistance < selectedPosition) {
                binding!!.variationList.scrollToPosition(itemCount - 1)
            } else {
                binding!!.variationList.scrollToPosition(selectedPosition + upDistance)
            }
        }
        binding!!.variationList.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return rootView
    }

    override fun onDestroyView() {
        // Calls prepareLssSetup(false) only when tryStartAnalyze(false) returns true.
        if (songSetup.tryStartAnalyze(false)) {
            songSetup.prepareLssSetup(false)
        }
        super.onDestroyView()
        // Cancelling stops any pending task on this timer; the null reference means it is not used
        // again.
        analyticsTimer?.cancel()
        analyticsTimer = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Names and section counts must be ready before section ends and itemCount are computed.
        initData()

        var lastRawPosition = -1

        // Each section adds one header row plus its item count, so itemCount ends one past the
        // last row of the last section.
        for (category in VariationCategory.values()) {
            val categoryRaw = category.rawValue
            lastRawPosition++
            if (sectionCounts.hasValueAt(categoryRaw)) {
                lastRawPosition += sectionCounts[categoryRaw]
            }
            sectionEnds.put(categoryRaw, lastRawPosition)
            itemCount = lastRawPosition + 1
        }

        // If any of the three stored values is missing, the layout is still built, but no row is
        // preselected from storage and nothing is sent to the variation view.
        if (parameterStorage.getValue(Pid.AUDIO_ARRANGE_PATTERN) == null
                ||
                parameterStorage.getValue(Pid.AUDIO_ARRANGE_TYPE) == null
                ||
                parameterStorage.getValue(Pid.AUDIO_ARRANGE_VARIATION) == null
        ) {
            return
        }

        val audioArrangePattern = parameterStorage.getValue(Pid.AUDIO_ARRANGE_PATTERN) as Int
        val audioArrangeUIType = parameterStorage.getValue(Pid.AUDIO_ARRANGE_TYPE) as Int
        val audioArrangeVariation = parameterStorage.getValue(Pid.AUDIO_ARRANGE_VARIATION) as Int
        var variationIndex = audioArrangeVariation

        // The list hides excluded names, so the stored index is reduced by the number of excluded
        // names at or before it. Example: for names a, b, c, d with b excluded and stored index 3,
        // exCount is 1 and the list index is 2, where d sits in a, c, d.
        if (isExcludedArrangeInstrument) {
            val translateEn = false

            val names = ChordArrangerWrapper
                .chordArrangeVariationNameKeysPattern(translateEn, audioArrangePattern, audioArrangeUIType)
            val exNames = ChordArrangerWrapper.exclusionArrangeNamesListWhenEnabledBLE()

            var exCount = 0
            for ((count, name) in names.withIndex()) {
                if (exNames.contains(name)) {
                    exCount += 1
                }

                if (audioArrangeVariation == count) {
                    break
                }
            }

            variationIndex = audioArrangeVariation - exCount
        }

        val pattern = VariationCategory.findCategory(audioArrangePattern, audioArrangeUIType)

        // Even types add nothing and odd (triplet) types add 3, matching the enum order; pattern 1
        // with type 3 gives 4, which is arpeggio_triplet.
        selectedCategoryId = audioArrangePattern + (if (audioArrangeUIType % 2 != 0) 3 else 0)
        // The selected row becomes header position + 1 + this index, so header 4 with index 2
        // gives row 7. Without a matching section the header term is -1, and the row equals the
        // index.
        selectedItemIndex = variationIndex

        // categoryをpatternに変換しテーブルビューの登録数を取得。
        selectedPosition = (pattern?.let { getSectionStart(it.rawValue) } ?: -1) + 1 + selectedItemIndex

        // Both blocks post to the variation view's mainHandler, so the sound reset and analyzer
        // setup are queued before the stored pattern, type and unshifted variation are sent.
        binding!!.variationView.apply {
            mainHandler.post {
                resetSound()
                setAnalyzer()
            }
        }
        binding!!.variationView.apply {
            mainHandler.post {
                this.sendVariationSetParam(audioArrangePattern, audioArrangeUIType, audioArrangeVariation)
            }
        }
    }

    /**
     * Reads names for the three patterns, first for the even sections and then for the triplet
     * sections. The type index passed to the wrapper is 0 or 1 in 4/4 time and 2 or 3 otherwise.
     * Each name is appended under its pattern and ArrangeUIType key, and the final count becomes
     * the section's row count.
     */
    private fun initData() {
        val translateEn = CommonUtility.isJapaneseLanguage()
        val exNames = ChordArrangerWrapper.exclusionArrangeNamesListWhenEnabledBLE()

        for (patternIdx in 0..2) {
            val pattern = ChordArrangePattern.values().getOrNull(patternIdx)
            if (pattern != null){
                val uiType = ArrangeUIType.even.rawValue
                val even = if (isFourFourTimeSignature) 0 else 2

                val names = ChordArrangerWrapper
                    .chordArrangeVariationNameKeysPattern(translateEn, pattern.rawValue, even)
                if (isExcludedArrangeInstrument){
                    names.removeAll(exNames)
                }
                names.forEach { name ->
                    val uiTypeNames = if (variationNames.hasValueAt(pattern.rawValue)) variationNames[pattern.rawValue] else SerializableSparseArray()
                    uiTypeNames.apply {
                        put(uiType, (if (hasValueAt(uiType)) get(uiType).toMutableList() else mutableListOf()).apply { add(name) })
                    }
                    variationNames.put(pattern.rawValue, uiTypeNames)
                }

                // findCategory turns the pattern and type into the section key; the !! throws if
                // it returns null.
                sectionCounts.put(VariationCategory.findCategory(patternIdx, uiType)!!.rawValue, names.size)
            }
        }

        // Same as the loop above, for the triplet sections.
        for (patternIdx in 0..2) {
            val pattern = ChordArrangePattern.values().getOrNull(patternIdx)
            if (pattern != null){
                val uiType = ArrangeUIType.triplet.rawValue
                val triplet = if (isFourFourTimeSignature) 1 else 3

                val names = ChordArrangerWrapper
                        .chordArrangeVariationNameKeysPattern(translateEn, pattern.rawValue, triplet)
                if (isExcludedArrangeInstrument){
                    names.removeAll(exNames)
                }
                names.forEach { name ->
                    val uiTypeNames = if (variationNames.hasValueAt(pattern.rawValue)) variationNames[pattern.rawValue] else SerializableSparseArray()
                    uiTypeNames.apply {
                        put(uiType, (if (hasValueAt(uiType)) get(uiType).toMutableList() else mutableListOf()).apply { add(name) })
                    }
                    variationNames.put(pattern.rawValue, uiTypeNames)
                }

                sectionCounts.put(VariationCategory.findCategory(patternIdx, uiType)!!.rawValue, names.size)
            }
        }
    }

    /**
     * A position is a header when it equals the start of any section.
     */
    private fun isCategoryHeader(position: Int): Boolean {
        return VariationCategory.values().any { position == getSectionStart(it.rawValue) }
    }

    /**
     * Returns [section rawValue, index within section]. A header row gives index -1, and positions
     * outside 0 until itemCount give [-1, -1]. Example: if block_even ends at 3, position 6 falls
     * in arpeggio_even (4 to 8) and gives [1, 1].
     */
    private fun positionToCategory(pos: Int): IntArray {
        if (pos in 0 until itemCount) {
            for (c in 0 until VariationCategory.values().size) {
                val start = getSectionStart(c)
                val end = sectionEnds[c]
                if (pos >= start && pos <= end) {
                    return intArrayOf(c, pos - start - 1)
                }
            }
        }
        return intArrayOf(-1, -1)
    }

    companion object {
        /**
         * Decides whether initData uses the 4/4 type indices (0, 1) or the others (2, 3).
         */
        val isFourFourTimeSignature: Boolean
            get() {
                val jaldeTo = SongSetupWrapper.shared.jaldeTo

                if (jaldeTo == null) {
                    // 4/4へのフェイルセーフとして true を返す
                    return true
                }

                return jaldeTo.isTimesignature4_4
            }
    }

}
