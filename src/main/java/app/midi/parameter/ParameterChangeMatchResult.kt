package app.midi.parameter

import app.util.require as precondition

data class ParameterChangeMatchResult(
    val command: ParameterAddress,
    val targets: List<Any>,
    val datas: List<Any>,
) {
    /**
     * The init checks guarantee only the counts, not the element types. A target or data that is
     * not the expected type throws ClassCastException here.
     */
    fun getFirstTarget(): ParameterValue = targets[0] as ParameterValue
    fun getSecondTarget(): ParameterValue = targets[1] as ParameterValue

    /** datas の先頭 5 つを [MIDIValue] として取得する. */
    fun getFirstData(): MIDIValue = datas[0] as MIDIValue
    fun getSecondData(): MIDIValue = datas[1] as MIDIValue
    fun getThirdData(): MIDIValue = datas[2] as MIDIValue
    fun getFourthData(): MIDIValue = datas[3] as MIDIValue
    fun getFifthData(): MIDIValue = datas[4] as MIDIValue

    /**
     * Fixed counts keep indexes 0–1 and 0–4 in the getters always in range.
     */
    init {
        precondition(targets.count() == 2)
        precondition(datas.count() == 5)
    }
}
