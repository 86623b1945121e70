/*
 * Every factory here returns a DeepCopyableMutableSet typed as DeepCopyableSet. Vararg and
 * Iterable inputs pass through toSet first, so duplicates drop before elements are copied.
 */
@file:JvmName("DeepCopyableSetKt")

package com.dalratix.kotlinutilitylib.deepcopyable

/**
 * Deep copyable version of [setOf].
 */
fun <Element> deepCopyableSetOf(): DeepCopyableSet<Element> = DeepCopyableMutableSet()

fun <Element> deepCopyableSetOf(vararg elements: Element): DeepCopyableSet<Element> =
    elements.let {
        // An empty vararg uses the no-argument constructor instead of copying an empty set.
        if (it.isEmpty()) {
            DeepCopyableMutableSet()
        } else {
            DeepCopyableMutableSet(source = it.toSet())
        }
    }

/**
 * Deep copyable version of [Iterable.toSet].
 */
fun <Element> Iterable<Element>.toDeepCopyableSet(): DeepCopyableSet<Element> =
    DeepCopyableMutableSet(source = this.toSet())
