/*
 * Yes/no setting with No at ordinal zero in declaration order.
 */
package app.settings7

enum class BrightnessSetting {
    No, Yes
}
