package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

enum class ChIndex {

    ch1,
    ch2,
    ch3,
    ch4,
    ch5,
    ch6,
    ch7,
    ch8,
    ch9,
    ch10,
    ch11,
    ch12,
    ch13,
    ch14,
    ch15,
    ch16,
    /**
     * chNone must stay last so that ch1 to ch16 keep ordinals 0 to 15.
     */
    chNone;

    // ============================================================
    // region internal property
    // ============================================================

    /**
     * The index.
     */
    val index: Int = ordinal

    /** The index, as the channel's parameters are counted from it. */
    val rawValue: Int
        get() = index

    /**
     * The display name.
     */
    fun displayName(): String = if (this == chNone) {
        // Only chNone shows a localized label. The others show index + 1, so ch10 shows "10".
        Localize.getMessage(2131821635)
    } else {
        (index + 1).toString()
    }

    // ============================================================
    // endregion internal property
    // ============================================================

    companion object
}
