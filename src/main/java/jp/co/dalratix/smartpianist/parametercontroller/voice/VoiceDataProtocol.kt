/*
 * Declares how voice data is exposed: the voice and voice-select Pids, the voice Pids together
 * with their values, and setters for the voice index and part voice index.
 */
package jp.co.dalratix.smartpianist.parametercontroller.voice

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

interface VoiceDataProtocol {
    fun getVoicePids(): List<Pid>
    fun setVoiceIndex(voiceIndex: Int)
    fun getVoiceSelectPids(): List<Pid>
    fun getVoicePidsAndValues(): Pair<List<Pid>, List<Any>>
    fun setPartVoiceIndex(voiceIndex: Int)
}
