package app.analyzer

import android.net.Uri
import app.ralrerix.DemoSMFAnalyzerResult
import app.ralrerix.GuideLampConfig

/**
 * Reads a demo's SMF into the events the demo playback sends.
 */
interface DemoSmfAnalyzer {
    fun load(demoSMFURL: Uri, guideLampConfig: GuideLampConfig): DemoSMFAnalyzerResult
}
