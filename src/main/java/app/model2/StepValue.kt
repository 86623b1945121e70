/*
 * Models a setting that can only take one of a fixed list of numeric steps, with a current value
 * and a default. The init block and setValue both handle an out-of-range value the same way: they
 * pass a message to Preconditions.require and the injected logger, then fall back to the default.
 * In init, an invalid default itself falls back to the first step. Moves work by position in the
 * list: neighbouring values, first/last checks, and a Ratio of index over last index. setRatio
 * maps a ratio back to the nearest index. The last block exposes the same operations under other
 * names.
 */
package app.model2

import app.di.InjectorHolder
import app.util.Preconditions
import com.dalratix.kotlinutilitylib.Ratio
import kotlin.math.roundToLong

/**
 * The default accessors get JVM names so they do not clash on the JVM with the explicit getDefault
 * function below.
 */
data class StepValue private constructor(
    var name: String = "",

    private var _possibleValues: List<Number>,
    private var _value: Number,
    @get:JvmName("defaultOf") @set:JvmName("assignDefault") var default: Number
) {
    init {
        // The empty list is rejected first because later steps read first() and look up indexes.
        if (getPossibleValues().isEmpty()) throw AssertionError("possibleValues の要素数が 0 です")
        // Duplicates would make the indexOfFirst lookups ambiguous: [1, 1, 2] has 3 elements but
        // its set has only 2.
        if (this._possibleValues.size != this._possibleValues.toSet().size) throw AssertionError("possibleValues に重複要素がある場合の対応はしていません")

        // Gives each instance its own list, including instances built by copy().
        this._possibleValues = getPossibleValues().toMutableList()
        // contains uses Number.equals, so boxed types must match: with steps [0L, 1L], a default
        // of 1 (an Int) is out of range and falls back to 0L.
        if (!this._possibleValues.contains(this.default)) {
            val message = "StepValue.init: 範囲外の値が default に指定されました: $name"
            Preconditions.require(false, message)
            InjectorHolder.injector.logger().log(message)
            this.default = getPossibleValues().first()
        }

        // Runs after the default is settled, so an out-of-range value falls back to a default that
        // is in the list.
        this._value = if (getPossibleValues().contains(this._value)) {
            this._value
        } else {
            val message = "StepValue.init: 範囲外の値が value に指定されました: $name"
            Preconditions.require(false, message)
            InjectorHolder.injector.logger().log(message)
            this.default
        }
    }

    companion object {
        /**
         * @param possibleValues 重複のないリストを想定している
         */
        fun create(
            name: String = "",
            possibleValues: List<Number>,
            value: Number,
            default: Number
        ): StepValue {
            return StepValue(
                name = name,
                _possibleValues = possibleValues.toMutableList(),
                _value = value,
                default = default
            )
        }

        // The form the each key setting use cases build a key's value by
        fun create(possibleValues: List<Number>, value: Number, defaultValue: Number): StepValue =
            create(name = "", possibleValues = possibleValues, value = value, default = defaultValue)

        /**
         * A one-step list, so the index stays 0 and both neighbours equal the value.
         */
        fun createDefaultDouble(): StepValue {
            return StepValue(
                _possibleValues = mutableListOf(0.0), _value = 0.0, default = 0.0
            )
        }

        fun createDefaultLong(): StepValue {
            return StepValue(
                _possibleValues = mutableListOf(0L), _value = 0L, default = 0L
            )
        }
    }

    /**
     * 一つ前の値を返す（先頭の場合は現在の値）
     */
    fun previousValue(): Number {
        // The value is always in the list here, so index is never -1. Comparing with first()
        // detects index 0: in [0, 5, 10], value 5 gives 0, and value 0 gives 0.
        val index = getPossibleValues().indexOfFirst { it == getValue() }
        return if (getPossibleValues()[index] == getPossibleValues().firstOrNull()) getPossibleValues()[index]
        else getPossibleValues()[index - 1]
    }

    /**
     * 一つ後の値を返す（末尾の場合は現在の値）
     */
    fun nextValue(): Number {
        // Same lookup as previousValue, capped at the end: in [0, 5, 10], value 5 gives 10, and
        // value 10 gives 10.
        val index = getPossibleValues().indexOfFirst { it == getValue() }
        return if (getPossibleValues()[index] == getPossibleValues().lastOrNull()) getPossibleValues()[index]
        else getPossibleValues()[index + 1]
    }

    /**
     * A one-step list gives 0.
     */
    fun getMaxIndex(): Long {
        return (getPossibleValues().size - 1).toLong()
    }

    fun getIndex(): Long {
        return getPossibleValues().indexOfFirst { it == getValue() }.toLong()
    }

    fun getValue(): Number {
        return _value
    }

    fun getDefault(): Number {
        return default
    }

    fun getPossibleValues(): List<Number> {
        return _possibleValues
    }


    fun getRatio(): Ratio {
        // Value 5 in [0, 5, 10] gives Ratio.from(1, 2).
        return Ratio.from(getPossibleValues().indexOfFirst { it == getValue() }, getMaxIndex())
    }

    fun isFirst(): Boolean {
        return getValue() == getPossibleValues().firstOrNull()
    }

    fun isLast(): Boolean {
        return getValue() == getPossibleValues().lastOrNull()
    }

    fun copyWithRatio(ratio: Ratio): StepValue {
        // copy() goes through the constructor, so init checks the copy again before only its value
        // changes; the original is untouched.
        return copy().also { it.setRatio(ratio) }
    }

    fun copyWithValue(value: Number): StepValue {
        return copy().also { it.setValue(value) }
    }


    fun setIndex(index: Long): Unit {
        // The index must lie in 0..getMaxIndex(); otherwise the list lookup throws
        // IndexOutOfBoundsException.
        setValue(getPossibleValues()[index.toInt()])
    }

    fun setValue(newValue: Number): Unit {
        var value = newValue
        // 範囲外の値は default に置き換える
        if (!getPossibleValues().contains(value)) {
            val message = "StepValue.value.didSet: 範囲外の値が指定されました: $name"
            Preconditions.require(false, message)
            InjectorHolder.injector.logger().log(message)
            value = default
        }
        _value = value
    }


    fun setRatio(newValue: Ratio) {
        // With 5 steps (last index 4), a ratio of 0.6 gives 2.4, which rounds to index 2.
        val index = (getMaxIndex() * newValue.value).roundToLong()
        setIndex(index)
    }

    // name は同値判定に含めない
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is StepValue) return false

        // Lists compare element by element in order, and value and default use Number.equals, so 1
        // and 1L differ.
        return this.getPossibleValues() == other.getPossibleValues()
                && this.default == other.default
                && this.getValue() == other.getValue()
    }

    override fun hashCode(): Int {
        // Combines the same three fields as equals and leaves out name, so equal instances hash
        // alike.
        var result = _possibleValues.hashCode()
        result = 31 * result + _value.hashCode()
        result = 31 * result + default.hashCode()
        return result
    }

    // The names the tuning list builder reads: the position as a ratio and the ends of the steps
    fun getPosition(): Ratio = getRatio()
    fun isMinimum(): Boolean = isFirst()
    fun isMaximum(): Boolean = isLast()

    // The value, its list, its neighbours and a change by ratio under the names the each key setting use cases use
    var value: Number
        /**
         * The JVM names keep these accessors from clashing with the getValue and setValue
         * functions above.
         */
        @JvmName("valueOf") get() = getValue()
        @JvmName("assignValue") set(newValue) { setValue(newValue) }
    val possibleValues: List<Number>
        @JvmName("possibleValuesOf") get() = getPossibleValues()
    val previousValue: Number get() = previousValue()
    val nextValue: Number get() = nextValue()
    /**
     * withRatio returns a changed copy, whereas updateValue changes this instance in place.
     */
    fun withRatio(ratio: Ratio): StepValue = copyWithRatio(ratio)
    fun updateValue(newValue: Number) = setValue(newValue)
    // settings: the ratio, the default, a copy with another value and the shown value under the names
    // the each-key setting screen reads them by
    val ratio: Ratio
        /**
         * Renamed for the same JVM clash reason, here with getRatio.
         */
        @JvmName("ratioOf") get() = getRatio()
    val defaultValue: Number get() = default
    fun withValue(value: Number): StepValue = copyWithValue(value)
    /**
     * The raw current value, with no rounding or formatting.
     */
    val displayValue: Number get() = getValue()
}
