/*
 * Converts an RxMusicStructureAnalyzerError from the analyzer library into the app's CoreError.
 */
package app.ralrerix;

import com.dalratix.kotlinmahalib.rxmusicstructureanalyzer.RxMusicStructureAnalyzerError;
import com.dalratix.sp_front.core.error.CoreError;

public interface RxMusicErrorMapper {

    CoreError map(RxMusicStructureAnalyzerError error);
}
