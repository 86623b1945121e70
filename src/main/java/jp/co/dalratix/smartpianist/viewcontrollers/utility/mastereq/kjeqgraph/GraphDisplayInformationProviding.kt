/*
 * Declares the visible frequency and gain ranges of an EQ graph, along with the conversions
 * between pixel coordinates and either plain values or KJFreq and KJGain parameters, for a graph
 * whose size can be set.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

import android.util.Size

interface GraphDisplayInformationProviding {
    var size: Size
    val minimumDisplayFreq: Double
    val maximumDisplayFreq: Double
    val minimumDisplayGain: Double
    val maximumDisplayGain: Double
    val gainPerPixel: Double
    // frequencyにおけるx座標を返す
    fun freqToX(freq: Double): Float
    // gainでのy座標を返す
    fun gainToY(gain: Double): Float
    // 画面上のxから周波数を求める
    fun xToFreq(x: Float): Double

    // 画面上のyからゲインを求める
    fun yToGain(y: Float): Double
    // 周波数を画面上のx座標に変換
    fun freqParameterToX(freq: KJFreq): Float
    // ゲインを画面上のy座標に変換
    fun gainParameterToY(gain: KJGain): Float
}
