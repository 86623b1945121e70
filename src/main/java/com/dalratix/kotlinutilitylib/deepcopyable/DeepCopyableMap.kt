package com.dalratix.kotlinutilitylib.deepcopyable

/**
 * A class that makes deep copies of its contents and
 * provides those copies
 */
public interface DeepCopyableMap<Key, Value>: Map<Key, Value>, DeepCopyable {
    /**
     * Produces another DeepCopyableMap containing deep copies of the items contained
     * in this map. When the values are [DeepCopyable]s, they will also be deep-copied (but
     * the keys passed in should be immutable)
     */
    public override fun deepCopy(): DeepCopyableMap<Key, Value> = toDeepCopyableMap()
}
