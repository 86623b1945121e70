/*
 * Contract for an output that starts with a renderer, stops or resets with a completion callback,
 * and reports errors through onError.
 */
package com.dalratix.kotlinyamahawifiaudiolib

interface KotlinYamahaGalsaZaOutProtocol {
    fun startOutput(renderer: NetworkAudioAndMIDIRenderable, useLargeSendBuffer: Boolean)
    fun stopOutput(completion: () -> Unit)
    fun resetOutput(completion: () -> Unit, useLargeSendBuffer: Boolean)
    var onError: ((KotlinYamahaGalsaZaOut.KotlinYamahaGalsaZaOutError) -> Unit)?
    val ref: Long
}
