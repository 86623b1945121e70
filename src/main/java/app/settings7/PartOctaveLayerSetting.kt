/*
 * Yes/no setting with No at ordinal 0.
 */
package app.settings7

enum class PartOctaveLayerSetting {
    No, Yes
}
