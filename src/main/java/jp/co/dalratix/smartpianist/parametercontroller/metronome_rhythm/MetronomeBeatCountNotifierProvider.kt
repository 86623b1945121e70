/*
 * Keeps one process-wide MetronomeBeatCountGetter built with its default dependencies.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

class MetronomeBeatCountNotifierProvider {

    companion object {
        val instance = MetronomeBeatCountNotifierProvider()
    }

    var beatCountGetter = MetronomeBeatCountGetter()
}
