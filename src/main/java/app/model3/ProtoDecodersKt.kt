package app.model3

import app.model3.SPSize as SpSize
import pbandk.MessageDecoder

fun decodeSize(c: SpSize.Companion, g: MessageDecoder): SpSize = decodeSizeFields(c, g)

fun decodeScreenInfo(c: ScreenInfo.Companion, g: MessageDecoder): ScreenInfo = decodeScreenInfoFields(c, g)

/**
 * A missing width or height stays 0.0, and a repeated field keeps its last value.
 */
fun decodeSizeFields(c: SpSize.Companion, g: MessageDecoder): SpSize {
    var width = 0.0
    var height = 0.0
    val map = g.readMessage(c) { i: Int, value: Any ->
        when (i) {
            1 -> width = value as Double
            2 -> height = value as Double
        }
    }
    return SpSize(width, height, map)
}

fun decodeScreenInfoFields(c: ScreenInfo.Companion, g: MessageDecoder): ScreenInfo {
    var size: SpSize? = null
    var orientation: SPOrientation = SPOrientation.DECODER.fromValue(0)
    val map = g.readMessage(c) { i: Int, value: Any ->
        when (i) {
            1 -> size = value as SpSize
            2 -> orientation = value as SPOrientation
        }
    }
    return ScreenInfo(size, orientation, map)
}

/**
 * Null gives the shared defaultInstance, never a new SpSize.
 */
fun orDefaultSize(d: SpSize?): SpSize = d ?: SpSize.defaultInstance
