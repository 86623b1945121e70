package com.dalratix.kotlinutilitylib.deepcopyable

/**
 * A common interface for objects that allow the contents
 * to be copied to another instance of the same class.
 */
public interface DeepCopyable {
    /**
     * Returns a deep copy of an object (including its children).
     */
    public fun deepCopy(): DeepCopyable
}
