package jp.co.dalratix.smartpianistcore.protocols.data.state.song

/**
 * 楽譜の詳細情報を表す Class
 * @param isGrandStaff ステータス
 */
data class ScoreState (
    var isGrandStaff: Boolean = false
) {
    // The names callers read and write the grand staff switch under.
    var grandStaffEnabled: Boolean
        get() = isGrandStaff
        set(value) { isGrandStaff = value }
    var isOn: Boolean
        get() = isGrandStaff
        set(value) { isGrandStaff = value }
    var isActive: Boolean
        get() = isGrandStaff
        set(value) { isGrandStaff = value }
    @set:JvmName("setGrandStaffValue")
    var grandStaff: Boolean
        get() = isGrandStaff
        set(value) { isGrandStaff = value }
    var enabled: Boolean
        get() = isGrandStaff
        set(value) { isGrandStaff = value }
}
