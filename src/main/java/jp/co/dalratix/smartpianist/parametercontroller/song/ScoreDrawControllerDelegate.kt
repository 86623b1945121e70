/*
 * Declares an empty delegate interface for the score draw controller.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

interface ScoreDrawControllerDelegate {
}
