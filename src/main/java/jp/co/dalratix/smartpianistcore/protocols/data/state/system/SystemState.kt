/*
 * Holds the system tempo, starting at 100, and the instrument language, starting at English; tempo
 * and language read and write those same two fields.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.system

import jp.co.dalratix.smartpianistcore.spec.InstrumentLanguageValue

data class SystemState(
    var systemTempo: Int = 100,
    var instrumentLanguage: InstrumentLanguageValue = InstrumentLanguageValue.English
) {
    // The names callers read and write these under.
    var tempo: Int
        get() = systemTempo
        set(value) { systemTempo = value }
    var language: InstrumentLanguageValue
        get() = instrumentLanguage
        set(value) { instrumentLanguage = value }
}
