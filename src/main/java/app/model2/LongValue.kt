package app.model2

import app.di.InjectorHolder
import app.util.Preconditions
import com.dalratix.kotlinutilitylib.Ratio
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

class LongValue(
    val name: String = "",
    val range: ClosedRange<Long>,
    value: Long,
    defaultValue: Long,
) {
    val defaultValue: Long

    var value: Long = 0
        set(newValue) { if (range.contains(newValue)) field = newValue else setValue(newValue) }

    val span: Long
        get() = range.endInclusive - range.start

    /**
     * Example: range 10..20 and value 15 give offset 5 and span 10.
     */
    val offset: Long
        get() = value - range.start

    val ratio: Ratio
        get() = Ratio.from(value - range.start, span)

    val previousValue: Long
        get() = when {
            isMinimum -> value
            else -> value - 1
        }

    val nextValue: Long
        get() = when {
            isMaximum -> value
            else -> value + 1
        }

    val isMinimum: Boolean
        get() = value == range.start

    val isMaximum: Boolean
        get() = value == range.endInclusive

    // The division slider reads the value as its index out of its divisions, and the range's end as max.
    val index: Long get() = offset
    val divisions: Long get() = span
    // a transpose value's semitones and its slider's division count (TransposeItems)
    val semitones: Long get() = value
    val divisionCount: Long get() = span
    val max: Long get() = range.endInclusive

    fun copy(): LongValue = LongValue(
        name = name,
        range = range,
        defaultValue = defaultValue,
        value = value,
    )

    /**
     * Only the copy changes. The receiver keeps its value, and the ratio is deep-copied first.
     */
    // value under the name the master EQ use case reads and restores it by
    var rawValue: Long
        get() = value
        set(newValue) = setValue(newValue)

    fun withRatio(ratio: Ratio): LongValue = copy().also { result ->
        result.setRatio(newValue = ratio.deepCopy())
    }

    fun setRatio(newValue: Ratio) {
        // Example: range 0..100 with ratio value 0.25 gives diff 25, so value 25. A ratio outside
        // 0..1 lands out of range and falls back to defaultValue.
        val diff = (newValue.value * span).roundToLong()
        this.setValue(range.start + diff)
    }

    /**
     * Out-of-range input is not clamped. If the assert returns, the value becomes defaultValue.
     */
    @JvmName("assignValue")
    fun setValue(newValue: Long) {
        when {
            range.contains(newValue) ->
                // 範囲内の場合
                this.value = newValue

            else -> {
                // 範囲外の場合
                val message = "LongValue.value.didSet: 範囲外の値が指定されました: " + this.name
                Preconditions.assertTrue(false, message)
                InjectorHolder.injector.logger.log(message)
                this.value = this.defaultValue
            }
        }
    }

    /**
     * name is ignored, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LongValue) return false
        return range == other.range &&
            value == other.value &&
            defaultValue == other.defaultValue
    }

    override fun hashCode(): Int {
        var result = range.hashCode()
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        // value is not shown here.
        return "LongValue(name=$name, range=$range, default=$defaultValue)"
    }

    /**
     * The default is resolved first because the value fallback below uses it.
     */
    init {
        // default
        when {
            range.contains(defaultValue) ->
                // 範囲内の場合
                this.defaultValue = defaultValue

            else -> {
                // 範囲外の場合
                val message = "LongValue.init: 範囲外の値が default に指定されました: " + this.name
                Preconditions.assertTrue(false, message)
                InjectorHolder.injector.logger.log(message)
                // The default is clamped into range. Example: range 0..10 with default 15 gives
                // 10, and -3 gives 0.
                this.defaultValue = min(max(defaultValue, range.start), range.endInclusive)
            }
        }

        // value
        when {
            range.contains(value) ->
                // 範囲内の場合
                this.setValue(value)

            else -> {
                // 範囲外の場合
                this.value = value
                val message = "LongValue.init: 範囲外の値が value に指定されました: " + this.name
                Preconditions.assertTrue(false, message)
                InjectorHolder.injector.logger.log(message)
                // defaultValue is in range by now, so this takes setValue's in-range branch.
                this.setValue(this.defaultValue)
            }
        }
    }

    companion object {
        /**
         * Shared instance whose value can still be changed through setValue.
         */
        val EMPTY = LongValue(name = "", range = 0L..1L, defaultValue = 0L, value = 0L)

        // The states that start from empty copy it when they are built.
        val empty: LongValue
            get() = EMPTY

        fun empty(): LongValue = EMPTY

        fun create(): LongValue = LongValue(name = "", range = 0L..1L, defaultValue = 0L, value = 0L)

        fun create(range: ClosedRange<Long>, value: Long, defaultValue: Long): LongValue =
            LongValue(range = range, value = value, defaultValue = defaultValue)
    }

    // The value and the default in the call form some use cases read them by
    fun value(): Long = value

    fun defaultValue(): Long = defaultValue

    fun currentValue(): Long = value

    fun updateValue(newValue: Long) = setValue(newValue)

    // The names the Java list builders read: the level as a ratio, the range's start and its step count
    val level: Ratio get() = ratio
    val current: Ratio get() = ratio
    val min: Long get() = range.start
    val stepCount: Long get() = span

    // A tempo's range, its next lower and upper values, its pending value and default under the names the song tempo use case calls
    fun tempoRange(): ClosedRange<Long> = range
    fun lowerTempo(): Long = previousValue
    fun upperTempo(): Long = nextValue
    fun pendingTempo(): Long = value
    fun defaultTempo(): Long = defaultValue
    fun setTempo(newValue: Long) = setValue(newValue)
    // The same under the names the system tempo use case calls
    fun previousTempo(): Long = previousValue
    fun nextTempo(): Long = nextValue
    fun currentTempo(): Long = value
    // The read and write in the form the style and metronome use cases call them
    fun get(): Long = value
    fun set(newValue: Long) = setValue(newValue)
    // The default under the name the voice change's piano defaults read it by
    val default: Long get() = defaultValue
    // The range and the value at a ratio in the call forms the pan use case and the pan change handler use
    fun range(): ClosedRange<Long> = range
    fun ratioSettings(ratio: Ratio): LongValue = withRatio(ratio)
    // The selected key's note number, as the each key setting use cases read it
    val number: Long get() = value
    val key: Long get() = value
    fun setLong(newValue: Long) = setValue(newValue)
    // settings: the ends of the range under the names the each-key setting's key select reads them by
    val isLowest: Boolean get() = isMinimum
    val isHighest: Boolean get() = isMaximum
    // settings: the value, its maximum, its position and its ends under the names the touch curve
    // screen reads the fixed velocity by
    val currentValue: Long get() = value
    val maxValue: Long get() = range.endInclusive
    val slider: Ratio get() = ratio
    val isAtMax: Boolean get() = isMaximum
    val isAtMin: Boolean get() = isMinimum
    // settings: the position under the name the master EQ screen reads a band's gain and Q by
    fun toRatio(): Ratio = ratio
    // settings: the position under the name the balance screen's sliders read a volume by
    val volume: Ratio get() = ratio
    // The value under the name the part value gate compares with the default
    fun current(): Long = value
}
