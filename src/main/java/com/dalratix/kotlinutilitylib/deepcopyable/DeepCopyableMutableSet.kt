/*
 * Delegates every MutableSet operation to a private core set except add and addAll, which store
 * deep copies of DeepCopyable elements. The source constructor copies the same way, and deepCopy
 * rebuilds the set through it.
 */
package com.dalratix.kotlinutilitylib.deepcopyable

/**
 * Deep copyable [MutableSet].
 */
class DeepCopyableMutableSet<Element> private constructor(private val core: MutableSet<Element>) :
    MutableSet<Element> by core,
    DeepCopyableSet<Element> {

    @Suppress("UNCHECKED_CAST")
    override fun deepCopy(): DeepCopyableMutableSet<Element> = toDeepCopyableMutableSet()

    /**
     * An element that is not DeepCopyable, or is null, is added as it is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun add(element: Element): Boolean =
        core.add(((element as? DeepCopyable)?.deepCopy() as Element?) ?: element)

    override fun addAll(elements: Collection<Element>): Boolean = core.addAll(elements.toDeepCopyableList())

    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            false
        } else if (other is DeepCopyableMutableSet<*>) {
            core == other.core
        } else if (other is Set<*>) {
            @Suppress("UNCHECKED_CAST")
            core == other
        } else {
            false
        }
    }

    override fun hashCode(): Int = core.hashCode()

    constructor() : this(core = mutableSetOf<Element>())

    /**
     * Copies are made before toMutableSet removes duplicates, so elements whose copies compare
     * equal end up as one entry.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Collection<Element>) :
            this(core = source.map { ((it as? DeepCopyable)?.deepCopy() as Element?) ?: it }.toMutableSet())
}
