package com.dalratix.kotlinutilitylib.deepcopyable

/**
 * A class that makes deep copies of its contents and
 * provides those copies
 */
public interface DeepCopyableList<Element>: List<Element>, DeepCopyable {
    /**
     * Produces another DeepCopyableList containing deep copies of the items contained
     * in this list. When the contained items are [DeepCopyable]s, they will also be deep-copied
     */
    public override fun deepCopy(): DeepCopyableList<Element> = toDeepCopyableList()
}
