/*
 * Serializable result of a barline correction, holding an engine version string and a list of
 * elements. Instances are built only through from, because the constructor is private.
 */
package com.dalratix.kotlinaccellib

import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BarlineCorrectorResult private constructor(
    var engineVersion: String,
    @SerialName("elements")
    private var _elements: List<BarlineCorrectorResultElement>,
) {
    init {
        _elements = _elements.toDeepCopyableMutableList()
    }

    var elements: List<BarlineCorrectorResultElement>
        get() = _elements
        set(value) {
            // The setter applies the same conversion as init, so the stored list is always one
            // returned by toDeepCopyableMutableList.
            _elements = value.toDeepCopyableMutableList()
        }

    companion object {
        fun from(
            engineVersion:String,
            elements: List<BarlineCorrectorResultElement>
        ): BarlineCorrectorResult {
            return BarlineCorrectorResult(
                engineVersion = engineVersion,
                _elements = elements
            )
        }
    }
}
