/*
 * Declares a PDF score serial checker type with no members.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

interface PDFScoreSerialChecker
