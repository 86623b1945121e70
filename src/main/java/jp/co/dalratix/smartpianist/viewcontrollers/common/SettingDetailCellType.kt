package jp.co.dalratix.smartpianist.viewcontrollers.common

/**
 * The kinds of rows a setting detail table shows.
 */
enum class SettingDetailCellType {
    message,
    openList,
    openListWithImage,
    segmentForIntegerParam,
    segmentForEnumParam,
    switchParam,
    slider,
    sliderWithValue,
    sliderIncDec,
    sliderWithImage,
    custom;

    /** The table's view type of the row; 0 is the section header, so the rows start at 1. */
    fun identifier(): Int = ordinal + 1
}
