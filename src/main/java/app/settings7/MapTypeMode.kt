/*
 * Four entries: No, MapType1, MapType2 and OneOriginToZeroOrigin, at ordinals zero to three.
 */
package app.settings7

enum class MapTypeMode {
    No, MapType1, MapType2, OneOriginToZeroOrigin
}
