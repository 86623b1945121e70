/*
 * Produces data for style playback controls: the playback position as a fraction across all
 * main-section ranges, one segmented cell per StyleCategory, and buttons for Main A to D. Each
 * public getter only delegates to its private builder. All three read AppState directly and keep
 * no state of their own.
 */
package app.settings2

import app.action2.SPAction
import app.action2.SectionChangeButtonState
import app.action2.SegmentedControlCellState
import app.autofire.categorySelectAction
import app.autofire.sectionTapDownAction
import app.autofire.sectionTapUpAction
import app.dialog.TextFormatter
import app.mapping.partSelectKey
import app.mapping.sectionKey
import app.settings7.SongSection
import app.state.AppState
import app.style.StyleCategory
import app.util.ListUtils
import com.dalratix.kotlinutilitylib.Ratio

/**
 * スタイル選択用のデータを作るクラス
 */
object StyleSelectMapper {

    /**
     * メインセクション全体に対する再生位置の割合を返す
     */
    fun getRatio(
        appState: AppState,
        thresholds: SectionThresholds
    ): Ratio = computeRatio(appState, thresholds)

    fun getDetailItems(appState: AppState, localize: TextFormatter): List<SegmentedControlCellState> =
        buildDetailItems(appState, localize)

    fun getSelectItems(appState: AppState, localize: TextFormatter): List<SectionChangeButtonState> =
        buildSelectItems(appState, localize)

    /**
     * メインセクション全体に対する再生位置の割合を計算
     */
    private fun computeRatio(
        appState: AppState,
        thresholds: SectionThresholds
    ): Ratio {
        // The conditions are checked in order (no connected device, auto section change off, style
        // not loaded), and each yields Ratio(0.0).
        return when {
            appState.connection.device == null -> Ratio(0.0)
            !appState.style.autoSectionChangeOnOff.isEnabled -> Ratio(0.0)
            !appState.style.isLoaded -> Ratio(0.0)
            else -> {
                // The ranges depend on the current sensitivity, whose value is cast to
                // Sensitivity; another type throws ClassCastException.
                val ranges = thresholds.getRanges(appState.style.sensitivity.value as app.settings7.Sensitivity)
                // The position must lie in one of the ranges; if none contains it, the !! throws
                // NullPointerException.
                val mainIndex = ListUtils.indexOfFirst(ranges) { range ->
                    range.contains(appState.style.position.value)
                }!!
                // Each range gets an equal share of 1/n, and the position is interpolated within
                // its share. With 4 ranges, position 20 in range 1 spanning 10..30 gives 1/4 + (20
                // - 10)/(30 - 10)/4 = 0.25 + 0.125 = 0.375. A range whose end equals its start
                // makes the divisor zero, giving NaN or infinity.
                Ratio(mainIndex / ranges.size.toDouble()
                      + ((appState.style.position.value.toDouble() - ranges[mainIndex].start) /
                         (ranges[mainIndex].endInclusive.toDouble() - ranges[mainIndex].start) / ranges.size.toDouble())
                )
            }
        }
    }

    /**
     * スタイルカテゴリの選択アイテムを生成する
     */
    private fun buildDetailItems(appState: AppState, localize: TextFormatter): List<SegmentedControlCellState> {
        // One cell per StyleCategory value, in declaration order. Each cell is always enabled and
        // active, and its selection comes from isUsedIn.
        return StyleCategory.values().map { category ->
            // UIに渡す為に、Stateを画面向けのViewModelに変換します
            SegmentedControlCellState(
                title    = localize.formatCaption(category.partSelectKey(), appState),
                isEnabled  = true,
                isSelected = category.isUsedIn(appState),
                action   = SPAction.Companion.categorySelectAction(category),
                isInactive = false
            )
        }
    }

    /**
     * メインセクションの選択アイテムを生成する
     */
    private fun buildSelectItems(appState: AppState, localize: TextFormatter): List<SectionChangeButtonState> {
        // Exactly four buttons in fixed order. isSelected marks the queued next main, and
        // isPlaying marks the currently selected main; both may point at the same section. The
        // buttons are disabled while no device is connected.
        return listOf(SongSection.MainA, SongSection.MainB, SongSection.MainC, SongSection.MainD).map { section ->
            // UIに渡す為に、Stateを画面向けのViewModelに変換します
            SectionChangeButtonState(
                title    = localize.formatCaption(section.sectionKey, appState),
                isSelected = appState.style.nextMain.value == section,
                isPlaying= appState.style.selectedMain.value == section,
                isEnabled= appState.connection.device != null,
                tapDownAction = SPAction.Companion.sectionTapDownAction(section),
                tapUpAction   = SPAction.Companion.sectionTapUpAction(section)
            )
        }
    }
}
