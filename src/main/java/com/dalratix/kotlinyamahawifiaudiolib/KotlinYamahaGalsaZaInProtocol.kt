/*
 * Declares the input contract: start with a receiver, stop by a StopInputMethod with a completion,
 * and report errors through onError.
 */
package com.dalratix.kotlinyamahawifiaudiolib

interface KotlinYamahaGalsaZaInProtocol {
    val ref: Long
    fun startInput(receiver: NetworkAudioReceivable)
    fun stopInput(method: StopInputMethod, completion: (KotlinYamahaGalsaZaIn.KotlinYamahaGalsaZaInError?) -> Unit)
    var onError: ((KotlinYamahaGalsaZaIn.KotlinYamahaGalsaZaInError) -> Unit)?
}
