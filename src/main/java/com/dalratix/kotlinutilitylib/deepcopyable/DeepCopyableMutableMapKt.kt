@file:JvmName("DeepCopyableMutableMapKt")

package com.dalratix.kotlinutilitylib.deepcopyable

/**
 * Deep copyable version of [mutableMapOf].
 */
fun <Key, Value> deepCopyableMutableMapOf(): DeepCopyableMutableMap<Key, Value> = DeepCopyableMutableMap()

/**
 * Deep copyable version of [mutableMapOf].
 */
fun <Key, Value> deepCopyableMutableMapOf(vararg pairs: Pair<Key, Value>): DeepCopyableMutableMap<Key, Value> =
    DeepCopyableMutableMap(pairs.toMap())

/**
 * Deep copyable version of [Map.toMutableMap].
 */
fun <Key, Value> Map<out Key, Value>.toDeepCopyableMutableMap(): DeepCopyableMutableMap<Key, Value> =
    DeepCopyableMutableMap(this)
