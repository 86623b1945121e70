/*
 * Decodes SPSize and ScreenInfo. readMessage calls back once for each field it reads. Known field
 * numbers fill local variables, and the map it returns becomes the message's unknownFields. A
 * field that never appears keeps its default, and a field that repeats keeps its last value.
 */
package app.model3

import pbandk.MessageDecoder

fun decodeSize(c: SPSize.Companion, g: MessageDecoder): SPSize = decodeSizeFields(c, g)

fun decodeScreenInfo(c: ScreenInfo.Companion, g: MessageDecoder): ScreenInfo = decodeScreenInfoFields(c, g)

fun decodeSizeFields(c: SPSize.Companion, g: MessageDecoder): SPSize {
    var width = 0.0
    var height = 0.0
    // Tags other than 1 and 2 fall through the when and change nothing here.
    val map = g.readMessage(c) { i: Int, value: Any ->
        when (i) {
            1 -> width = value as Double
            2 -> height = value as Double
        }
    }
    return SPSize(width, height, map)
}

fun decodeScreenInfoFields(c: ScreenInfo.Companion, g: MessageDecoder): ScreenInfo {
    var size: SPSize? = null
    // This matches the ScreenInfo constructor's default, so an absent orientation decodes the same
    // as a default-built message.
    var orientation: SPOrientation = SPOrientation.Companion.fromValue(0)
    val map = g.readMessage(c) { i: Int, value: Any ->
        when (i) {
            // size stays null when tag 1 is absent, so callers can tell it apart from a zero
            // SPSize.
            1 -> size = value as SPSize
            2 -> orientation = value as SPOrientation
        }
    }
    return ScreenInfo(size, orientation, map)
}

/**
 * Null gives the shared defaultInstance, never a new SPSize.
 */
fun orDefaultSize(d: SPSize?): SPSize = d ?: SPSize.defaultInstance
