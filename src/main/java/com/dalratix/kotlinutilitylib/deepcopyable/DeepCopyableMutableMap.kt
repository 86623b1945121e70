/*
 * Wraps a private mutable map and deep-copies any DeepCopyable key or value as it enters through
 * put, putAll or the copying constructor, while reads and removals go straight to the core map.
 * Writes made through the entries, keys or values views reach the core without copying. deepCopy
 * hands this map to the copying constructor, so stored DeepCopyable keys and values are copied
 * again.
 */
package com.dalratix.kotlinutilitylib.deepcopyable

import kotlinx.serialization.Serializable

/**
 * Deep copyable [MutableMap].
 */
@Serializable
class DeepCopyableMutableMap<Key, Value> : MutableMap<Key, Value>, DeepCopyableMap<Key, Value> {

    private val core: MutableMap<Key, Value>

    override val entries: MutableSet<MutableMap.MutableEntry<Key, Value>>
        get() = core.entries

    override val keys: MutableSet<Key>
        get() = core.keys

    override val size: Int
        get() = core.size

    override val values: MutableCollection<Value>
        get() = core.values

    @Suppress("UNCHECKED_CAST")
    override fun deepCopy(): DeepCopyableMutableMap<Key, Value> = toDeepCopyableMutableMap()

    override fun clear() = core.clear()

    override fun containsKey(key: Key): Boolean = core.containsKey(key)

    override fun containsValue(value: Value): Boolean = core.containsValue(value)

    override fun get(key: Key): Value? = core[key]

    override fun isEmpty(): Boolean = core.isEmpty()

    override fun remove(key: Key): Value? = core.remove(key)

    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            false
        } else if (other is DeepCopyableMutableMap<*, *>) {
            core == other.core
        } else if (other is Map<*, *>) {
            // Any other Map compares by contents, so a plain map holding equal entries is equal to
            // this one.
            @Suppress("UNCHECKED_CAST")
            core == other
        } else {
            false
        }
    }

    override fun hashCode(): Int = core.hashCode()

    @Suppress("UNCHECKED_CAST")
    override fun put(key: Key, value: Value): Value? {
        // A key that is not DeepCopyable, or is null, makes the as? cast yield null, so the elvis
        // stores the key itself.
        val keyCopy = ((key as? DeepCopyable)?.deepCopy() as Key?) ?: key
        val valueCopy = ((value as? DeepCopyable)?.deepCopy() as Value?) ?: value
        return core.put(keyCopy, valueCopy)
    }

    override fun putAll(from: Map<out Key, Value>) {
        // Pairs the n-th copied key with the n-th copied value, so this relies on from's keys and
        // values iterating in the same order.
        core.putAll(from.keys.toDeepCopyableSet().zip(from.values.toDeepCopyableList()).toMap())
    }

    constructor() {
        core = mutableMapOf()
    }

    constructor(original: Map<out Key, Value>) {
        core = original.keys.toDeepCopyableSet().zip(original.values.toDeepCopyableList()).toMap().toMutableMap()
    }
}
