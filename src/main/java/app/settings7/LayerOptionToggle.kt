/*
 * Binary toggle with No at ordinal zero.
 */
package app.settings7

enum class LayerOptionToggle {
    No, Yes
}
