@file:JvmName("DeepCopyableListKt")

package com.dalratix.kotlinutilitylib.deepcopyable

/**
 * Returns a new DeepCopyableList
 */
public inline fun<Element> deepCopyableListOf(): DeepCopyableList<Element> = DeepCopyableMutableList()

/**
 * Converts a Collection to a DeepCopyableList computed from the collection. When the collection
 * elements are [DeepCopyable]s, they will be deep-copied.
 */
public fun<Element> Iterable<Element>.toDeepCopyableList(): DeepCopyableList<Element> =
    DeepCopyableMutableList(toList())

/**
 * Returns a new DeepCopyableList with the given elements. When elements are [DeepCopyable]s,
 * they will be deep-copied.
 */
public fun<Element> deepCopyableListOf(vararg elements: Element): DeepCopyableList<Element> =
    if (elements.isEmpty()) DeepCopyableMutableList() else DeepCopyableMutableList(elements.size) { elements[it] }

/**
 * Converts a Sequence to a DeepCopyableList computed from the collection. When the sequence
 * elements are [DeepCopyable]s, they will be deep-copied.
 */
public inline fun<Element> Sequence<Element>.toDeepCopyableList(): DeepCopyableList<Element> =
    toDeepCopyableMutableList()

/**
 * Creates a new DeepCopyableList of the given [size], initializing elements
 * in order by calling [init] function with the element index. When the returned elements
 * are [DeepCopyable]s, they will be deep-copied.
 */
public fun <T> DeepCopyableList(size: Int, init: (index: Int) -> T): DeepCopyableList<T> {
    // Builds through the mutable constructor, so every value init returns that is DeepCopyable is
    // stored as its deep copy, not the instance init produced. For example, size 3 calls init(0),
    // init(1), init(2) in that order and stores three elements.
    return DeepCopyableMutableList(size, init)
}
