/*
 * Supplies a ScoreAnalyzerConfig on request; callers must handle the nullable result.
 */
package app.score

import com.dalratix.kotlinpaalib.ScoreAnalyzerConfig

interface ScoreAnalyzerConfigSource {
    fun createConfig(): ScoreAnalyzerConfig?
}
