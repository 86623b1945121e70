@file:JvmName("DeepCopyableMutableSetKt")

package com.dalratix.kotlinutilitylib.deepcopyable

/**
 * Deep copyable version of [mutableSetOf].
 */
fun <Element> deepCopyableMutableSetOf(): DeepCopyableMutableSet<Element> = DeepCopyableMutableSet()

/**
 * Deep copyable version of [mutableSetOf].
 */
fun <Element> deepCopyableMutableSetOf(vararg elements: Element): DeepCopyableMutableSet<Element> =
    elements.let {
        // An empty vararg uses the no-argument constructor. Otherwise toSet drops duplicates,
        // keeping the first, before each element is copied.
        if (it.isEmpty()) {
            DeepCopyableMutableSet()
        } else {
            DeepCopyableMutableSet(source = it.toSet())
        }
    }

/**
 * Deep copyable version of [Collection.toMutableSet].
 */
fun <Element> Collection<Element>.toDeepCopyableMutableSet(): DeepCopyableMutableSet<Element> =
    DeepCopyableMutableSet(source = this)
