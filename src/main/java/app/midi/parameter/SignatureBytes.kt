/*
 * A package-level constant holding one fixed sequence of unsigned bytes.
 */
package app.midi.parameter

/**
 * Declared as a read-only List and initialized once, so every reader shares this one instance.
 */
val signatureBytes: List<UByte> = listOf(0xF0u, 0x43u, 0x73u, 0x01u, 0x52u, 0x25u, 0x26u)
