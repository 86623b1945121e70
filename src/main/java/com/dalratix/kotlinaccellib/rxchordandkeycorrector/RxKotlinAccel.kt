/*
 * Runs each ChordAndKeyCorrector call lazily on processScheduler and delivers the result or error
 * on notifyScheduler. findAlternativeChords takes the chord in force at point from mahaElements
 * and trims latestElements to the span from point up to the next chord. It then puts that chord on
 * the span's first element and corrects the span in one shot.
 */
package com.dalratix.kotlinaccellib.rxchordandkeycorrector

import com.dalratix.kotlinaccellib.ChordAndKeyCorrector
import com.dalratix.kotlinaccellib.CorrectBalineInputElement
import com.dalratix.kotlinaccellib.CorrectChordInputElement
import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.Tatum
import io.reactivex.Scheduler
import io.reactivex.Single

internal class RxKotlinAccel(
    private val kotlinAccel: ChordAndKeyCorrector,
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler
) : RxChordAndKeyCorrector {

    override fun correctBarLine(
        elements: List<CorrectBalineInputElement>
    ): Single<*> {
        // defer holds back the call until subscription, so the call runs on processScheduler and
        // any exception it throws reaches the subscriber as an error.
        return Single
            .defer { Single.just(kotlinAccel.correctBarline(elements)) }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    override fun correctChordAndKey(
        elements: List<CorrectChordInputElement>
    ): Single<*> {
        return Single
            .defer { Single.just(kotlinAccel.correctChordAndKey(elements)) }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    override fun findAlternativeChords(
        mahaElements: List<CorrectChordInputElement>,
        latestElements: List<CorrectChordInputElement>,
        point: Tatum
    ): Single<*> {
        return Single
            .defer {
                // If point is missing from either list, or the check below fails, the Single fails
                // with an AssertionError and nothing is thrown to the caller.
                if (!mahaElements.any { it.tatum == point } || !latestElements.any { it.tatum == point }) {
                    throw AssertionError()
                }

                if (mahaElements.first().chord == null) {
                    throw AssertionError("maha の先頭には必ずコードが出力されている想定")
                }
                val maha = mahaChord(point, mahaElements)
                val trimmedElements = trimElements(point, latestElements)
                // The trimmed span's first element is the point element itself and is shared with
                // latestElements, so this writes the chord into the caller's element.
                trimmedElements[0].chord = maha
                val alternatives = kotlinAccel.correctChordOneShot(trimmedElements)
                return@defer Single.just(alternatives)
            }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    /**
     * Picks the last element at or before point that carries a chord; last throws if no element
     * qualifies.
     */
    private fun mahaChord(point: Tatum, mahaElements: List<CorrectChordInputElement>): Chord =
        mahaElements.last { it.tatum.index <= point.index && it.chord != null }.chord!!

    private fun trimElements(point: Tatum, latestElements: List<CorrectChordInputElement>): List<CorrectChordInputElement> {
        val si = latestElements.indexOfFirst { it.tatum == point }
        if (si < 0) {
            throw AssertionError("invalid param (latestElements) @ RxKotlinAccel.trimElements")
        }
        // Example: with 6 elements, point at index 2 and the next chord at index 4, slice 3..5
        // finds it at 1, so ei = 1+2+1 = 4 and the span is indices 2 and 3. With no later chord,
        // ei is the list size.
        val ei = latestElements
            .slice((si + 1)..latestElements.lastIndex)
            .indexOfFirst { it.chord != null }
            // ei は latestElements.lastIndex に対して、「si + 1」が起点になっているため si 分オフセットする必要がある
            .let { if (it >= 0) it + si + 1 else latestElements.size }

        return latestElements.subList(si, ei)
    }
}
