/*
 * Marks a Set as DeepCopyable; the default deepCopy rebuilds it as a DeepCopyableMutableSet,
 * copying each DeepCopyable element.
 */
package com.dalratix.kotlinutilitylib.deepcopyable

/**
 * Deep copyable [Set].
 */
interface DeepCopyableSet<Element> : Set<Element>, DeepCopyable {

    @Suppress("UNCHECKED_CAST")
    override fun deepCopy(): DeepCopyableSet<Element> = toDeepCopyableSet()
}
