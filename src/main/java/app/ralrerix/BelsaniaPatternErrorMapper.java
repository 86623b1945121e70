/*
 * Converts a BelsaniaPatternEstimatorError from the estimator library into the app's CoreError.
 */
package app.ralrerix;

import com.dalratix.kotlinaccomppatternestimatorlib.BelsaniaPatternEstimatorError;
import com.dalratix.sp_front.core.error.CoreError;

public interface BelsaniaPatternErrorMapper {
    CoreError map(BelsaniaPatternEstimatorError error);
}
