/*
 * Marks a renderer passed to startOutput; it exposes only a numeric ref.
 */
package com.dalratix.kotlinyamahawifiaudiolib

interface NetworkAudioAndMIDIRenderable {
    val ref: Long
}
