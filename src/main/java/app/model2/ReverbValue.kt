/*
 * Tracks the selected reverb among two lists and a default: a full list, and a piano room list.
 * Stepping and the end checks use only the piano room list. A value outside that list counts as
 * out of range. adjustedValue shows it as a default built from its id, nextValue leaves it in
 * place, and previousValue jumps to the list's last entry. init rejects duplicates in either list
 * and stores the copy() result of every element.
 */
package app.model2

import app.state.Language
import app.state.Reverb as Volume
import app.util.ListUtils

class ReverbValue(
    selectableValues: List<Volume>,
    selectableValuesInPianoRoom: List<Volume>,
    value: Volume,
    defaultValue: Volume,
) {
    val selectableValues: List<Volume>
    val selectableValuesInPianoRoom: List<Volume> // piano room 上での選択可能アイテム
    var value: Volume
    val defaultValue: Volume

    /**
     * selectableValues is not consulted, so a value that is in that list but not in the piano room
     * list is still out of range.
     */
    val isOutOfRange: Boolean
        get() = selectableValuesInPianoRoom.contains(value).not()
    val adjustedValue: Volume
        get() = when {
            isOutOfRange -> Volume.createDefault(value.id)
            else -> value
        }
    /**
     * For a piano room list [R1, R2, R3], R2 gives R1, R1 stays R1, and an unlisted value gives
     * R3. On an empty list, the out-of-range branch calls last(), which throws
     * NoSuchElementException.
     */
    val previousValue: Volume
        get() = when {
            isOutOfRange -> selectableValuesInPianoRoom.last()
            value == selectableValuesInPianoRoom.first() -> value
            else -> {
                // The value is known to be in the list here, because the out-of-range case is
                // handled first.
                val index = ListUtils.indexOf(selectableValuesInPianoRoom, value)!!
                selectableValuesInPianoRoom[index - 1]
            }
        }

    val nextValue: Volume
        get() {
            when {
                isOutOfRange -> return value
                value == selectableValuesInPianoRoom.last() -> return value
                else -> {}
            }
            val index = ListUtils.indexOf(selectableValuesInPianoRoom, value)!!
            return selectableValuesInPianoRoom[index + 1]
        }

    val isFirstValue: Boolean
        get() = adjustedValue == selectableValuesInPianoRoom.firstOrNull()
    /**
     * An out-of-range value counts as last, matching nextValue, which leaves such a value
     * unchanged.
     */
    val isLastValue: Boolean
        get() = adjustedValue == selectableValuesInPianoRoom.lastOrNull() || isOutOfRange

    fun copy(): ReverbValue = ReverbValue(
        selectableValues = selectableValues,
        selectableValuesInPianoRoom = selectableValuesInPianoRoom,
        value = value,
        defaultValue = defaultValue,
    )

    /**
     * The current value is not compared, so instances that differ only in value are equal, and
     * hashCode leaves value out as well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReverbValue) return false
        if (selectableValues != other.selectableValues) return false
        if (selectableValuesInPianoRoom != other.selectableValuesInPianoRoom) return false
        if (defaultValue != other.defaultValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = selectableValues.hashCode()
        result = 31 * result + selectableValuesInPianoRoom.hashCode()
        result = 31 * result + defaultValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReverbValue(selectableValues=$selectableValues, selectableValuesInPianoRoom=$selectableValuesInPianoRoom, default=$defaultValue)"
    }

    /**
     * Duplicates are rejected with AssertionError before anything is stored.
     */
    init {
        when {
            (selectableValues.size == selectableValues.toSet().size).not() ->
                throw AssertionError("selectableValues に重複要素がある場合の対応はしていません")

            else -> {}
        }

        when {
            (selectableValuesInPianoRoom.size == selectableValuesInPianoRoom.toSet().size).not() ->
                throw AssertionError("selectableValuesInPianoRoom に重複要素がある場合の対応はしていません")

            else -> {}
        }

        this.selectableValues = selectableValues.map { it.copy() }
        this.selectableValuesInPianoRoom = selectableValuesInPianoRoom.map { it.copy() }
        this.defaultValue = defaultValue.copy()
        this.value = value.copy()
    }

    companion object {
        /**
         * All four reverbs are built the same way, with id 0 and an English name, so the result is
         * in range and sits at both ends of its one-entry list.
         */
        fun create(): ReverbValue {
            val staticSelectableValues = listOf(
                Volume.create(id = 0, names = mutableMapOf(Language.English to "")),
            )
            val staticSelectableValuesInPianoRoom = listOf(
                Volume.create(id = 0, names = mutableMapOf(Language.English to "")),
            )
            val staticDefaultValue = Volume.create(id = 0, names = mutableMapOf(Language.English to ""))
            val initialValue = Volume.create(id = 0, names = mutableMapOf(Language.English to ""))
            return ReverbValue(
                staticSelectableValues,
                staticSelectableValuesInPianoRoom,
                staticDefaultValue,
                initialValue,
            )
        }

        // settings: the placeholder's default reverb (id 0, as create() gives it) under the name the
        // piano main screen compares the current reverb with
        val defaultValue: Volume
            get() = create().defaultValue
    }

    // The list and the choice under the names the registration's reverb type loader uses
    val presets: List<Volume>
        get() = selectableValues
    /**
     * Assigns without any check. A reverb outside the piano room list makes isOutOfRange true.
     */
    fun select(reverb: Volume) {
        value = reverb
    }
    // The list and the choice in the call forms the voice reverb type use case and the voice set initializer use
    fun types(): List<Volume> = selectableValues
    fun current(): Volume = value
    fun setCurrent(reverb: Volume) {
        value = reverb
    }
    // settings: the ends and the neighbours under the names the piano main screen's reverb select reads them by (ResultBuilder)
    val isLast: Boolean get() = isLastValue
    val isFirst: Boolean get() = isFirstValue
    val next: Volume get() = nextValue
    val previous: Volume get() = previousValue
}
