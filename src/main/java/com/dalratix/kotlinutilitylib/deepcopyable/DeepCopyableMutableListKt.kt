@file:JvmName("DeepCopyableMutableListKt")

package com.dalratix.kotlinutilitylib.deepcopyable

/**
 * Returns a new empty DeepCopyableMutableList.
 */
public inline fun<Element> deepCopyableMutableListOf(): DeepCopyableMutableList<Element> = DeepCopyableMutableList()

/**
 * Converts a collection or sequence to a DeepCopyableMutableList computed from the collection. When the collection
 * elements are [DeepCopyable]s, they will be deep-copied.
 */
public fun<Element> Collection<Element>.toDeepCopyableMutableList(): DeepCopyableMutableList<Element> =
    DeepCopyableMutableList(this)

/**
 * Returns a new DeepCopyableMutableList with the given elements. When elements are [DeepCopyable]s,
 * they will be deep-copied.
 */
public fun<Element> deepCopyableMutableListOf(vararg elements: Element): DeepCopyableMutableList<Element> =
    if (elements.isEmpty()) DeepCopyableMutableList() else DeepCopyableMutableList(elements.size) { elements[it] }

/**
 * Converts a collection or sequence to a DeepCopyableMutableList computed from the collection. When the collection
 * elements are [DeepCopyable]s, they will be deep-copied.
 */
public fun<Element> Sequence<Element>.toDeepCopyableMutableList(): DeepCopyableMutableList<Element> =
    DeepCopyableMutableList(this.toCollection(mutableListOf()))
