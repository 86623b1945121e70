/*
 * Declares a PDF score downloader type with no members.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

interface PDFScoreDownloader
