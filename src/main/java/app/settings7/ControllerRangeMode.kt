/*
 * Five entries from No at ordinal zero through Max127WhenLayerOn at ordinal four.
 */
package app.settings7

enum class ControllerRangeMode {
    No, Max10WhenLayerOn, Max40WhenLayerOn, Max127, Max127WhenLayerOn
}
