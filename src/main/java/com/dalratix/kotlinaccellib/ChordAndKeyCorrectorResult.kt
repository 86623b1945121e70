/*
 * Holds a serializable correction result: an engine version string, an optional predominant key,
 * and result elements serialized under the name "elements". The private constructor sends outside
 * creation through `from`. Both `init` and the `elements` setter pass their lists through
 * `toDeepCopyableMutableList`.
 */
package com.dalratix.kotlinaccellib

import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ChordAndKeyCorrectorResult private constructor(
    public var engineVersion: String,
    public var predominantKey: Key? = null,
    @SerialName("elements")
    private var _elements: List<ChordAndKeyCorrectorResultElement>
) {
    init {
        // Keep a deep-copyable copy of the given elements
        _elements = _elements.toDeepCopyableMutableList()
    }

    /**
     * Public view over the private backing list, whose field name differs from its serial name.
     */
    public var elements: List<ChordAndKeyCorrectorResultElement>
        get() = _elements
        set(value) {
            // Reassigned lists get the same conversion that `init` applies at construction.
            _elements = value.toDeepCopyableMutableList()
        }

    public companion object {
        public fun from(engineVersion: String, predominantKey: Key?, elements: List<ChordAndKeyCorrectorResultElement>): ChordAndKeyCorrectorResult {
            return ChordAndKeyCorrectorResult(engineVersion, predominantKey, elements)
        }
    }
}
