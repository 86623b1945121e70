package app.midi.parameter

import app.util.require as precondition

/**
 * Construction fails unless exactly 2 targets and 5 datas are given.
 */
data class PCRMatchResult(
    val command: ParameterAddress,
    private val _targets: List<Any>,
    private val _datas: List<Any>,
) {
    val datas: List<Any> = _datas
    val targets: List<Any> = _targets

    init {
        precondition(_targets.count() == 2)
        precondition(_datas.count() == 5)
    }
}
