/*
 * Lists three accidental options, which carry no raw value, only their names and ordinals.
 */
package com.dalratix.kotlinmusiccomponentlib.Maha

enum class MahaAccidental {
    Auto,
    Sharp,
    Flat
}
