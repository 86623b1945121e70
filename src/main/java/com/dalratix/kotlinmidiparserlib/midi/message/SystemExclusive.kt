/*
 * Wraps a system exclusive message's bytes in a deep-copyable list that is passed through deepCopy
 * both when rawData is set and when the message is copied; the getter returns the stored list
 * itself, so changes to it alter this instance.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList

/**
 * The constructor is private, so instances come only from fromData or deepCopy.
 */
data class SystemExclusive private constructor(
    private var _rawData: DeepCopyableMutableList<UByte>
): DeepCopyable {
    var rawData: DeepCopyableMutableList<UByte>
        get() { return _rawData }
        set(newValue) { _rawData = newValue.deepCopy() }
    override fun deepCopy(): SystemExclusive =
        SystemExclusive(_rawData.deepCopy())

    companion object {
        // Any throwable from the first conversion is printed and swallowed, and its result is
        // dropped; the stored list comes from the second conversion, whose exceptions propagate,
        // and it keeps data exactly as given, index 0 included.
        fun fromData(data: List<UByte>): SystemExclusive {
            // TODO: 値チェック
            try {
                data.toDeepCopyableMutableList()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            return SystemExclusive(
                data.toDeepCopyableMutableList()
            )
        }
    }
}
