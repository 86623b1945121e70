package jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord

/**
 * Simple Chord の User が変更可能な設定項目を表す Class
 * @param mode SimpleChord モード
 * @param useTypes SimpleChord の検出可能コード種類
 */
data class SimpleChordState (
    var mode: SimpleChordMode = SimpleChordMode.off,
    var useTypes: MutableSet<SimpleChordType> = mutableSetOf(SimpleChordType.major, SimpleChordType.minor)
) {
    /** The detectable types under the name some callers set them. */
    var types: Set<SimpleChordType>
        get() = useTypes
        set(value) { useTypes = value.toMutableSet() }
}
