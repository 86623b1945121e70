/*
 * Holds a successful parse outcome: a length and the parsed component. Both the factory and the
 * component setter deep copy a DeepCopyable component, so the stored value is not shared with the
 * caller.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class ParseSucceeded<Component: Any?> private constructor(
    var length: Long,

    private var _component: Component
): DeepCopyable {
    /**
     * The setter stores a deep copy when the value is [DeepCopyable].
     */
    @Suppress("UNCHECKED_CAST")
    var component: Component
        get() = _component
        set(value) { _component = ((value as? DeepCopyable)?.deepCopy() as Component?) ?: value }
    override fun deepCopy(): ParseSucceeded<Component> = ParseSucceeded.from(
        this.length,
        this.component
    )

    companion object {
        // A non-DeepCopyable component, including null, fails the safe cast, so the elvis stores
        // the original value unchanged.
        @Suppress("UNCHECKED_CAST")
        fun <Component: Any?> from(length: Long, component: Component): ParseSucceeded<Component> = ParseSucceeded(
            length,
            ((component as? DeepCopyable)?.deepCopy() as Component?) ?: component
        )
    }

}
