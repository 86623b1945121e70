/*
 * Converts a protobuf DrawRect, given as origin plus width and height, into an Android RectF.
 */
package com.dalratix.kotlinpaalib

import android.graphics.RectF

import com.dalratix.kotlinpaalib.protobuf.ResultMessage

fun ResultMessage.DrawRect.toRectF(): RectF {
    return RectF(x.toFloat(), y.toFloat(), x.toFloat() + this.width, y.toFloat() + this.height)
}
