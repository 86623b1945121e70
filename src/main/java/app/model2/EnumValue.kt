/*
 * Holds one choice out of a fixed, ordered list of enum constants, plus a default, and keeps the
 * choice inside that list. Every write goes through the value setter or setValue. There an
 * unlisted constant is reported through Preconditions and the injected logger and then replaced by
 * the default, which init has already forced into the list. previousValue and nextValue walk the
 * list by position and stop at its ends, and the accessors at the bottom forward to value,
 * defaultValue or possibleValues.
 */
package app.model2

import app.di.InjectorHolder
import app.util.Preconditions

class EnumValue(
    val name: String,
    possibleValues: List<Enum<*>>,
    defaultValue: Enum<*>,
    value: Enum<*>,
) {
    /**
     * Set once in init. The constructor keeps the list it is given, while create passes in the
     * result of toList().
     */
    val possibleValues: List<Enum<*>>

    var defaultValue: Enum<*>
        private set         // コンストラクタとインスタンスの処理で加工するので set できないようにする
    /**
     * The initializer stores the argument straight into the field without running the setter, and
     * init checks it afterwards.
     */
    var value: Enum<*> = value
        set(newValue) { if (possibleValues.contains(newValue)) field = newValue else setValue(newValue) }

    /**
     * Steps one place back by list position. For [A, B, C], value B gives A, and value A stays A
     * because isFirstValue catches it before index -1 is used.
     */
    val previousValue: Enum<*>
        get() = when {
            isFirstValue -> value
            else -> possibleValues[possibleValues.indexOf(value) - 1]
        }

    /**
     * Mirrors previousValue: for [A, B, C], value B gives C, and value C stays C.
     */
    val nextValue: Enum<*>
        get() = when {
            isLastValue -> value
            else -> possibleValues[possibleValues.indexOf(value) + 1]
        }

    val isFirstValue: Boolean
        get() = value == possibleValues.first()

    val isLastValue: Boolean
        get() = value == possibleValues.last()

    fun selectPrevious() {
        setValue(previousValue)
    }

    fun selectNext() {
        setValue(nextValue)
    }

    /**
     * The setter and init fall back on this. In the out-of-range branch, the assignment to value
     * runs the setter again, which stores defaultValue directly because it is listed.
     */
    @JvmName("assignValue")
    fun setValue(newValue: Enum<*>) {
        when {
            possibleValues.contains(newValue) ->
                // 範囲内の場合
                this.value = newValue

            else -> {
                // 範囲外の場合
                val message = "EnumValue.value.didSet: 範囲外の値が指定されました: " + this.name
                Preconditions.assertTrue(false, message)
                InjectorHolder.injector.logger.log(message)
                this.value = this.defaultValue
            }
        }
    }

    /**
     * Runs after the property initializers, so value already holds the raw argument. The empty
     * check must come before first() is used as the fallback default.
     */
    init {
        this.possibleValues = possibleValues

        when {
            possibleValues.isEmpty() ->
                throw AssertionError("possibleValues の要素数が 0 です")

            else -> {}
        }

        // default
        when {
            this.possibleValues.contains(defaultValue) ->
                // 範囲内の場合
                this.defaultValue = defaultValue

            else -> {
                // 範囲外の場合
                this.defaultValue = defaultValue
                val message = "EnumValue.init: 範囲外の値が default に指定されました: " + this.name
                Preconditions.assertTrue(false, message)
                InjectorHolder.injector.logger.log(message)
                // An unlisted default is stored, reported and then replaced by the first listed
                // constant, so later fallbacks land on a listed one.
                this.defaultValue = this.possibleValues.first()
            }
        }

        // value
        when {
            this.possibleValues.contains(value) ->
                // 範囲内の場合
                this.value = value

            else -> {
                // 範囲外の場合
                this.value = value
                val message = "EnumValue.init: 範囲外の値が value に指定されました: " + this.name
                Preconditions.assertTrue(false, message)
                InjectorHolder.injector.logger.log(message)
                // With the default settled, an unlisted value ends up equal to defaultValue.
                setValue(this.defaultValue)
            }
        }
    }

    fun copy(
        name: String = this.name,
        possibleValues: List<Enum<*>> = this.possibleValues,
        defaultValue: Enum<*> = this.defaultValue,
        value: Enum<*> = this.value,
    ): EnumValue = EnumValue(
        name = name,
        possibleValues = possibleValues,
        defaultValue = defaultValue,
        value = value,
    )

    /**
     * name is not compared, so two values that differ only in name are equal, and hashCode leaves
     * name out as well.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is EnumValue) return false
        return (
            (this.possibleValues == other.possibleValues) and
                (this.defaultValue == other.defaultValue) and
                (this.value == other.value)
            )
    }

    override fun hashCode(): Int {
        var result = possibleValues.hashCode()
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "EnumValue(name=$name, possibleValues=$possibleValues, default=$defaultValue, _value=$value)"
    }

    companion object {
        /**
         * Unlike the constructor, this throws AssertionError for an unlisted value or default
         * instead of falling back. A null name becomes an empty string.
         */
        fun create(
            name: String? = "",
            possibleValues: List<Enum<*>>,
            value: Enum<*>,
            defaultValue: Enum<*>,
        ): EnumValue {
            if (possibleValues.contains(value).not()) {
                throw AssertionError("範囲外の値が指定されました")
            }
            if (possibleValues.contains(defaultValue).not()) {
                throw AssertionError("範囲外の値が指定されました")
            }
            return EnumValue(
                name = name ?: "",
                possibleValues = possibleValues.toList(),
                defaultValue = defaultValue,
                value = value,
            )
        }

        /**
         * initialValue is passed on as the default.
         */
        fun create(list: List<Enum<*>>, value: Enum<*>, initialValue: Enum<*>): EnumValue =
            create(name = "", possibleValues = list, value = value, defaultValue = initialValue)
    }

    // The value in the call forms some use cases read and set it by
    fun value(): Enum<*> = value

    fun get(): Enum<*> = value

    fun set(newValue: Enum<*>) = setValue(newValue)

    fun update(newValue: Enum<*>) = setValue(newValue)

    // The value and its choices under the names the Java list builders read
    @Suppress("UNCHECKED_CAST")
    fun <T> getSelected(): T = value as T
    val entries: List<Enum<*>> get() = possibleValues
    val options: List<Enum<*>> get() = possibleValues
    /**
     * The list cast is unchecked, so a wrong T fails only where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getAll(): List<T> = possibleValues as List<T>
    // The value as the kind the song's arrangement backing is read by
    val type: Enum<*> get() = value
    // The default under the name the voice change's piano defaults read it by
    val default: Enum<*> get() = defaultValue
    // The value as the format the recording save reads
    fun format(): Enum<*> = value
    // The choices under the name the SMF import reads them by (score)
    val items: List<Enum<*>> get() = possibleValues
    // The value as the mode the part value gate reads
    fun mode(): Enum<*> = value
}

// create under the argument name the SMF import passes the choices by (score)
fun EnumValue.Companion.create(items: List<Enum<*>>, value: Enum<*>, defaultValue: Enum<*>): EnumValue =
    EnumValue.create(name = "", possibleValues = items, value = value, defaultValue = defaultValue)
