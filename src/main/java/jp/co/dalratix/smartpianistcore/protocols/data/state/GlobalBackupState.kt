/*
 * Holds backup settings as nullable vars that start unset, except instrumentType, which starts as
 * standalone. Being a plain class, it compares by identity.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state

import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAutoStart
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordMode
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordType
import jp.co.dalratix.smartpianistcore.spec.DemoRepeatModeValue
import jp.co.dalratix.smartpianistcore.spec.MidiSongGuideLampTimingValue

class GlobalBackupState {
    var demoRepeatMode: DemoRepeatModeValue? = null
    var demoAutoStart: DemoAutoStart? = null
    var simpleChordMode: SimpleChordMode? = null
    var simpleChordTypes: Set<SimpleChordType>? = null
    var midiSongGuideLampTiming: MidiSongGuideLampTimingValue? = null
    var instrumentType: InstrumentType? = InstrumentType.standalone
    /**
     * The only constructor takes no arguments, so callers create the object and then fill its
     * fields one by one.
     */
    constructor()
}
