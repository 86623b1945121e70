/*
 * Translates each error of the pattern estimator library into its own CoreError, one case to one
 * case, and sends the library's Unexpected to the general CoreError.Unexpected. The when is an
 * expression with no else branch, so a new library case stops compilation instead of being mapped
 * silently.
 */
package app.ralrerix

import com.dalratix.kotlinaccomppatternestimatorlib.BelsaniaPatternEstimatorError
import com.dalratix.sp_front.core.error.CoreError

class BelsaniaPatternEstimatorErrorMapper : BelsaniaPatternErrorMapper {
    override fun map(source: BelsaniaPatternEstimatorError): CoreError {
        return when (source) {
            BelsaniaPatternEstimatorError.FailedToLoadModel ->
                CoreError.FailedToLoadBelsaniaPatternEstimatorModel
            BelsaniaPatternEstimatorError.TooShortInput ->
                CoreError.TooShortInputForBelsaniaPatternEstimator
            BelsaniaPatternEstimatorError.EmptyMetaData ->
                CoreError.EmptyMetaDataForBelsaniaPatternEstimator
            BelsaniaPatternEstimatorError.Unexpected ->
                CoreError.Unexpected
        }
    }
}
