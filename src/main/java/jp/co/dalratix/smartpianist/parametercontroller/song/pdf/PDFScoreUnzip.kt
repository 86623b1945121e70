/*
 * Declares extracting a score zip from one path into another, as a Completable.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.Completable

interface PDFScoreUnzip{
    // zip to pdf
    fun unzip(fromURL: String, toURL: String) : Completable
}
