package app.ralrerix

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * One byte of a MIDI message, as a PositionalMIDIMessage holds it.
 */
data class MidiByte(val value: UByte) : DeepCopyable {
    override fun deepCopy(): MidiByte = copy()
}
