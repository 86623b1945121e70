package app.coroutine

import app.coroutine.internal.ContextBoundAnalysisData
import kotlin.coroutines.coroutineContext

abstract class CoroutineCallAdapter : Completable {
    final override suspend fun execute(audioAnalysisData: AudioAnalysisData) {
        // Runs with the data bound to the caller's context and always releases it afterwards.
        val boundData = ContextBoundAnalysisData(audioAnalysisData, coroutineContext)
        try {
            run(boundData)
        } finally {
            boundData.releaseIntercepted()
        }
    }

    /**
     * Subclasses receive the context-bound wrapper, not the data passed to execute, and it is
     * released once run returns or throws.
     */
    abstract suspend fun run(audioAnalysisData: AudioAnalysisData)
}
