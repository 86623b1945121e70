/*
 * Builds a MusicStructureAnalysisConfig from the current song's primary and secondary analysis
 * options in AppState. toAnalysisConfig only delegates, so both methods give the same config.
 */
package app.audio3;

import app.state.AppState;
import com.dalratix.kotlinmahalib.MusicStructureAnalysisConfig;

public abstract class ConfigUtils {
    public static final MusicStructureAnalysisConfig buildAnalysisConfig(AppState state) {
        return MusicStructureAnalysisConfig.Companion.from(state.getSong().getPrimaryAnalysisOption(), state.getSong().getSecondaryAnalysisOption());
    }

    public static final MusicStructureAnalysisConfig toAnalysisConfig(AppState state) {
        return buildAnalysisConfig(state);
    }
}
