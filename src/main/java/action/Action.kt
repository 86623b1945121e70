/*
 * Declares an action type that performs work on audio analysis data.
 */
package action

import app.ralrerix.AudioAnalysisData

sealed class Action {
    abstract fun perform(data: AudioAnalysisData)
}
