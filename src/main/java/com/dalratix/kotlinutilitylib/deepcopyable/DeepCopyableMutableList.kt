/*
 * Keeps a list in which each DeepCopyable element is a private copy: the constructors, add, set
 * and addAll pass such elements through deepCopy before storing them in core, while other elements
 * are stored as given. Reads, searches and removals go straight to core. deepCopy and subList
 * build a new instance through the Collection constructor, so they copy each DeepCopyable element
 * again and share no DeepCopyable element objects with this list.
 */
package com.dalratix.kotlinutilitylib.deepcopyable

import kotlinx.serialization.Serializable

/**
 * A class that makes deep copies of its contents and
 * provides those copies
 */
@Serializable
public class DeepCopyableMutableList<Element> private constructor(private var core: MutableList<Element>):
    MutableList<Element>,
    DeepCopyableList<Element> {

    /**
     * Passes this list to the Collection constructor, so changes made to the result or its
     * DeepCopyable elements do not reach this list.
     */
    public override fun deepCopy(): DeepCopyableMutableList<Element> = toDeepCopyableMutableList()

    public constructor(): this(mutableListOf<Element>())

    /**
     * Calls init for each index from 0 to size - 1 in order, so a size of zero or less gives an
     * empty list; a DeepCopyable value from init is copied once more before storing.
     */
    public constructor(size: Int, init: (Int) -> Element): this(
        (0 until size).map {
            val newInstance = init(it)
            if (newInstance is DeepCopyable) newInstance.deepCopy() as Element
            else newInstance
        }.toMutableList()
    )

    /**
     * Only DeepCopyable elements are copied; other elements, including null, are stored as the
     * same references.
     */
    public constructor(source: Collection<Element>): this(
        source.map {
            if (it is DeepCopyable) it.deepCopy() as Element
            else it
        }.toMutableList()
    )

    public override fun add(element: Element): Boolean {
        return core.add(if (element is DeepCopyable) element.deepCopy() as Element else element)
    }

    public override fun add(index: Int, element: Element) {
        core.add(index, if (element is DeepCopyable) element.deepCopy() as Element else element)
    }

    /**
     * toDeepCopyableList already copies each DeepCopyable element and core is a plain list, so
     * each one is copied exactly once before it is stored.
     */
    public override fun addAll(elements: Collection<Element>): Boolean {
        return core.addAll(elements.toDeepCopyableList())
    }

    public override fun addAll(index: Int, elements: Collection<Element>): Boolean {
        return core.addAll(index, elements.toDeepCopyableList())
    }

    /**
     * Stored DeepCopyable elements are copies, so indexOf, contains and remove find an element
     * only when Element's equals treats the copy as equal to the argument.
     */
    public override fun indexOf(element: Element): Int {
        return core.indexOf(element)
    }

    public override fun listIterator(): MutableListIterator<Element> {
        return core.listIterator()
    }

    public override fun listIterator(index: Int): MutableListIterator<Element> {
        return core.listIterator(index)
    }

    public override fun remove(element: Element): Boolean {
        return core.remove(element)
    }

    public override fun removeAt(index: Int): Element {
        return core.removeAt(index)
    }

    public override fun set(index: Int, element: Element): Element {
        return core.set(index, if (element is DeepCopyable) element.deepCopy() as Element else element)
    }

    /**
     * Unlike a standard subList view, this returns a separate list of copies of the range
     * fromIndex until toIndex, so changes to it leave this list unchanged.
     */
    public override fun subList(fromIndex: Int, toIndex: Int): DeepCopyableMutableList<Element> {
        return core.subList(fromIndex, toIndex).toDeepCopyableMutableList()
    }

    override fun clear() {
        return core.clear()
    }

    override fun contains(element: Element): Boolean {
        return core.contains(element)
    }

    override fun containsAll(elements: Collection<Element>): Boolean {
        return core.containsAll(elements)
    }

    /**
     * A DeepCopyableMutableList is compared by its core and any other List element by element,
     * which agrees with hashCode, as hashCode is core's list hash.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other is DeepCopyableMutableList<*> -> this.core == other.core
            other is List<*> -> this.core == other
            else -> false
        }
    }

    override operator fun get(index: Int): Element {
        return core.get(index)
    }

    override val size: Int
        get() = core.size

    override fun hashCode(): Int {
        return core.hashCode()
    }

    override fun isEmpty(): Boolean {
        return core.isEmpty()
    }

    override operator fun iterator(): MutableIterator<Element> {
        return core.iterator()
    }

    override fun lastIndexOf(element: Element): Int {
        return core.lastIndexOf(element)
    }

    override fun removeAll(elements: Collection<Element>): Boolean {
        return core.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Element>): Boolean {
        return core.retainAll(elements)
    }
}
