/*
 * Persists GlobalBackupState fields to UserDefaults.standard as plain numbers and lists, with one
 * key per Param entry. save converts each field to a raw value and hands it to store, which writes
 * it under that entry's key. load reads a key back as the requested class.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.storage

import jp.co.dalratix.smartpianist.model.audiodemo.UserDefaults
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAutoStart
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordMode
import jp.co.dalratix.smartpianistcore.protocols.data.store.StateBank
import jp.co.dalratix.smartpianistcore.spec.DemoRepeatModeValue
import kotlin.reflect.KClass

class GlobalBackupStateBank : StateBank<GlobalBackupState> {

    override fun save(value: GlobalBackupState) {
        value.let {
            // The instrument type is kept as its ordinalIndex under the key lastConnectedInstType;
            // a null type stores null.
            store(it.instrumentType?.ordinalIndex, Param.lastInst)
            // Anything other than Single or All, including null, is stored as null.
            val demoRepeatRaw = when (it.demoRepeatMode) {
                DemoRepeatModeValue.Single -> 0
                DemoRepeatModeValue.All -> 1
                else -> null
            }
            store(demoRepeatRaw, Param.demoRepeatMode)
            // Auto-start delays are written in seconds, so min5 becomes 60 * 5 = 300 and off
            // becomes 0.
            val demoAutoStartRaw = when (it.demoAutoStart) {
                DemoAutoStart.off -> 0
                DemoAutoStart.sec30 -> 30
                DemoAutoStart.min1 -> 60
                DemoAutoStart.min5 -> 60 * 5
                DemoAutoStart.min10 -> 60 * 10
                DemoAutoStart.min15 -> 60 * 15
                else -> null
            }
            store(demoAutoStartRaw, Param.demoAutoStart)
            val simpleChordModeRaw = when (it.simpleChordMode) {
                SimpleChordMode.off -> 0
                SimpleChordMode.simpleChord -> 1
                else -> null
            }
            store(simpleChordModeRaw, Param.simpleChordMode)
            // Inside map, it is each chord type, so a list of ordinals is stored, or null when
            // simpleChordTypes is null.
            store(it.simpleChordTypes?.map { it.ordinal }, Param.simpleChordUseTypes)
            store(
                it.midiSongGuideLampTiming?.index,
                Param.midiSongGuideLampTiming
            )
        }
    }

    fun store(value: Any?, param: Param) {
        UserDefaults.standard.set(value, param.key)
    }

    fun <T : Any> load(param: Param, kc: KClass<T>): T? {
        return UserDefaults.standard.get(param.key, kc)
    }

    enum class Param(val key: String) {
        lastInst("lastConnectedInstType"),
        demoRepeatMode("demoRepeatMode"),
        demoAutoStart("demoAutoStart"),
        simpleChordMode("simpleChordMode"),
        simpleChordUseTypes("simpleChordUseTypes"),
        midiSongGuideLampTiming("MidiSongGuideLampTiming"),
    }
}
