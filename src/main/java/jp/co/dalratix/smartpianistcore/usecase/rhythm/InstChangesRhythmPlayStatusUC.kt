/*
 * Declares InstChangesRhythmPlayStatusUC as an interface with no members at all.
 */
package jp.co.dalratix.smartpianistcore.usecase.rhythm

interface InstChangesRhythmPlayStatusUC
