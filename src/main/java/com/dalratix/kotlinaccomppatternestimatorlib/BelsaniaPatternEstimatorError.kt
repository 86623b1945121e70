/*
 * Lists the estimator's failure kinds as Exception subclasses, so each can be thrown or wrapped in
 * BelsaniaPatternEstimatorAnalysisStatus.Error; none carries a message.
 */
package com.dalratix.kotlinaccomppatternestimatorlib

sealed class BelsaniaPatternEstimatorError : Exception() {
    object FailedToLoadModel : com.dalratix.kotlinaccomppatternestimatorlib.BelsaniaPatternEstimatorError()
    object TooShortInput : com.dalratix.kotlinaccomppatternestimatorlib.BelsaniaPatternEstimatorError()
    object EmptyMetaData : com.dalratix.kotlinaccomppatternestimatorlib.BelsaniaPatternEstimatorError()
    object Unexpected : com.dalratix.kotlinaccomppatternestimatorlib.BelsaniaPatternEstimatorError()
}
