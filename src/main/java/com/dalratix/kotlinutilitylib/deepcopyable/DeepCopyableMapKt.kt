@file:JvmName("DeepCopyableMapKt")

package com.dalratix.kotlinutilitylib.deepcopyable

/**
 * An inline function with no lambda parameters draws the NOTHING_TO_INLINE warning; it is
 * suppressed so this stays a thin call to deepCopyableMutableMapOf(). Unlike the vararg overload
 * below, this takes no pairs and so has nothing to copy.
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun<Key, Value> deepCopyableMapOf(): DeepCopyableMap<Key, Value> = deepCopyableMutableMapOf()

/**
 * Converts a collection or sequence to a DeepCopyableMap computed from the collection. When the collection
 * elements are [DeepCopyable]s, they will be deep-copied.
 */
public fun<Key, Value> Iterable<Pair<Key, Value>>.toDeepCopyableMap(): DeepCopyableMap<Key, Value> = toMap().toDeepCopyableMutableMap()

/**
 * Returns a new DeepCopyableMap with the given elements. When elements are [DeepCopyable]s,
 * they will be deep-copied.
 */
public fun<Key, Value> deepCopyableMapOf(vararg pairs: Pair<Key, Value>): DeepCopyableMap<Key, Value> = deepCopyableMutableMapOf(*pairs)

/**
 * Converts a collection or sequence to a DeepCopyableMap computed from the collection. When the collection
 * elements are [DeepCopyable]s, they will be deep-copied.
 */
public fun<Key, Value> Array<out Pair<Key, Value>>.toDeepCopyableMap(): DeepCopyableMap<Key, Value> = toMap().toDeepCopyableMutableMap()

/**
 * Converts a collection or sequence to a DeepCopyableMap computed from the collection. When the collection
 * elements are [DeepCopyable]s, they will be deep-copied.
 */
public fun<Key, Value> Sequence<Pair<Key, Value>>.toDeepCopyableMap(): DeepCopyableMap<Key, Value> = toMap().toDeepCopyableMutableMap()

/**
 * Returns a new DeepCopyableMap populated with the elements of the given [map].
 * When elements are [DeepCopyable]s, they will be deep-copied.
 */
public fun<Key, Value> Map<out Key, Value>.toDeepCopyableMap(): DeepCopyableMap<Key, Value> = toDeepCopyableMutableMap()
