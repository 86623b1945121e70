/*
 * Holds a flag for simultaneous input and output and an optional KotlinYamahaGalsaZaVersion, and
 * derives from that version which StopInputMethod to prefer.
 */
package com.dalratix.kotlinyamahawifiaudiolib

data class KotlinYamahaGalsaZaCapability private constructor(
    var inputAndOutputCanBeUsedSimultaneously: Boolean,
    private var _version: KotlinYamahaGalsaZaVersion?
) {
    var version: KotlinYamahaGalsaZaVersion? get() = _version; set(value) { _version = value?.copy() }

    init { version = version?.copy() }

    /**
     * A null version or one below v1_10 gives Immediately, and v1_10 or later gives
     * WaitUntilAllDataIsReceived.
     */
    val preferredStopInputMethod: StopInputMethod get() { return version?.let { version ->
        if (version >= KotlinYamahaGalsaZaVersion.v1_10) StopInputMethod.WaitUntilAllDataIsReceived else StopInputMethod.Immediately
    } ?: StopInputMethod.Immediately }

    companion object {
        fun from(inputAndOutputCanBeUsedSimultaneously: Boolean, version: KotlinYamahaGalsaZaVersion?) = KotlinYamahaGalsaZaCapability(
            inputAndOutputCanBeUsedSimultaneously, version?.copy()
        )
    }
}
