package app.ralrerix

/**
 * A demo's SMF read for playback: the setup events sent before it starts, the other MIDI events,
 * and the guide-lamp commands.
 */
data class DemoSMFAnalyzerResult(
    val setupEvents: List<PositionalMIDIMessage>,
    val normalEvents: List<PositionalMIDIMessage>,
    val lampEvents: LampCommandData
) {
    companion object {
        fun create(
            setupEvents: List<PositionalMIDIMessage>,
            normalEvents: List<PositionalMIDIMessage>,
            lampEvents: LampCommandData
        ): DemoSMFAnalyzerResult = DemoSMFAnalyzerResult(setupEvents, normalEvents, lampEvents)

        /**
         * The result for an SMF that can't be used: no events at all.
         */
        fun empty(): DemoSMFAnalyzerResult = DemoSMFAnalyzerResult(emptyList(), emptyList(), LampCommandData(emptyList<LampCommand>()))
    }
}
