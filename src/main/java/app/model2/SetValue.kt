/*
 * Holds a mutable set of arbitrary items beside a fixed default set. init stores a new mutable
 * copy of the given set and a new read-only copy of the default, so later changes to the caller's
 * sets do not reach this object. add2, remove2 and toggle then edit its own set in place, and
 * parts hands out that same live set.
 */
package app.model2

class SetValue(
    set: Set<Any?>,
    defaultSet: Set<Any?>,
) {
    val set: MutableSet<Any?>
    val defaultSet: Set<Any?>

    /**
     * Goes through the constructor, so the result gets its own copies of both sets.
     */
    fun copy(
        set: Set<Any?> = this.set,
        defaultSet: Set<Any?> = this.defaultSet,
    ): SetValue = SetValue(
        set = set,
        defaultSet = defaultSet
    )

    fun add2(value: Any?) {
        this.set.add(value)
    }

    fun remove2(value: Any?) {
        this.set.remove(value)
    }

    fun toggle(value: Any?) {
        this.set.toggle(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is SetValue) return false
        // Both the current set and the default set must match.
        return this.defaultSet == other.defaultSet && this.set == other.set
    }

    override fun hashCode(): Int {
        var result = defaultSet.hashCode()
        result = 31 * result + set.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetValue(_set=$set, _default=$defaultSet)"
    }

    init {
        this.set = set.toMutableSet()
        this.defaultSet = defaultSet.toSet()
    }

    companion object {
        fun create(
            set: Set<Any?>,
            defaultSet: Set<Any?>,
        ): SetValue = SetValue(
            set = set,
            defaultSet = defaultSet,
        )

        fun createEmpty(): SetValue = SetValue(
            set = mutableSetOf(),
            defaultSet = mutableSetOf(),
        )
    }
    // The set under the name the recording reads the parts by
    val parts: MutableSet<Any?>
        get() = this.set
}
