package app.backup

/** Which song parts are active (right, left) and whether only one of them is. */
data class SongSettingScorePartCondition(
    val isRightEnabled: Boolean,
    val isLeftEnabled: Boolean,
    val isLeftOnly: Boolean,
    val isRightOnly: Boolean,
) {
    /** The great staff switch is enabled while the right part is (as the score settings show it). */
    fun isSatisfied(): Boolean = isRightEnabled
    /**
     * Whether the score's left and right part switches may be toggled (ChangeShowScorePartUC): as the score settings
     * enable their cells, unless the part is the only one shown.
     */
    fun canChangeLeft(): Boolean = !isLeftOnly
    fun canChangeRight(): Boolean = !isRightOnly
}
