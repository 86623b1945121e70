/*
 * Reports the state of an estimator run: a progress value, the finished list of
 * ArrangePatternInfo, a failure carrying a BelsaniaPatternEstimatorError, or cancellation.
 */
package com.dalratix.kotlinaccomppatternestimatorlib

sealed class BelsaniaPatternEstimatorAnalysisStatus {
    data class Progress(val doubleValue: Double) : com.dalratix.kotlinaccomppatternestimatorlib.BelsaniaPatternEstimatorAnalysisStatus()
    data class Completed(val listValue: List<ArrangePatternInfo>) : com.dalratix.kotlinaccomppatternestimatorlib.BelsaniaPatternEstimatorAnalysisStatus()
    data class Error(val error: com.dalratix.kotlinaccomppatternestimatorlib.BelsaniaPatternEstimatorError) : com.dalratix.kotlinaccomppatternestimatorlib.BelsaniaPatternEstimatorAnalysisStatus()
    /**
     * Canceled carries no data, so one shared object serves every cancellation.
     */
    object Canceled : com.dalratix.kotlinaccomppatternestimatorlib.BelsaniaPatternEstimatorAnalysisStatus()
}
