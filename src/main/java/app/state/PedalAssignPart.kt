/*
 * Bundles a pedal assignment value, a keyboard part and an on/off flag as one value, equal only
 * when all three fields match.
 */
package app.state

import app.settings7.ControlChange2

class PedalAssignPart(
    val pedalAssignValue: ControlChange2,
    val part: KeyboardPart,
    val onOff: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PedalAssignPart) return false

        if (pedalAssignValue != other.pedalAssignValue) return false
        if (part != other.part) return false
        if (onOff != other.onOff) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pedalAssignValue.hashCode()
        result = 31 * result + part.hashCode()
        // The flag adds 1 or 0 after the 31-multiplier steps, so two objects with the same value
        // and part have hashes exactly 1 apart.
        result = 31 * result + if (onOff) 1 else 0
        return result
    }

    override fun toString(): String {
        // The printed class name is PedalAssignAndPartAndOnOff, so logs show that name.
        return "PedalAssignAndPartAndOnOff(pedalAssignValue=$pedalAssignValue, part=$part, onOff=$onOff)"
    }


}
