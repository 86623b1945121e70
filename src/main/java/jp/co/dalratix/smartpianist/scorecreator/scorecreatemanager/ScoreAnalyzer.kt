/*
 * Declares a single operation that runs an analysis and reports its outcome as a
 * ScoreCreatorResCode.
 */
package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager

interface ScoreAnalyzer {
    fun analyze(): ScoreCreatorResCode
}
