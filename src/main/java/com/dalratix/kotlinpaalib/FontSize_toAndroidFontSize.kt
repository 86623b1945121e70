/*
 * Maps the three protobuf font sizes to 7, 10 and 14; any other value falls back to 10.
 */
package com.dalratix.kotlinpaalib

import com.dalratix.kotlinpaalib.protobuf.FontSize

val FontSize.toAndroidFontSize: Double
    get() {
        return when (this) {
            FontSize.FONT_MINIMUM -> 7.0
            FontSize.FONT_NORMAL -> 10.0
            FontSize.FONT_MAXIMUM -> 14.0
            else -> 10.0
        }
    }
