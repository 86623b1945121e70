/*
 * Extends the graph's coordinate mapping with the band parameters and with sampled curve points,
 * both for one band and for all bands combined.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

import android.graphics.PointF

interface GraphDisplayDetailInformationProviding : GraphDisplayInformationProviding {
    val bandParameters: List<KJEQBandParameter>

    fun getBandCurvePoints(index: Int): List<PointF>

    val curvePoints:  List<PointF>
}
