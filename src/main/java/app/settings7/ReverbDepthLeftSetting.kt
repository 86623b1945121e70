/*
 * Binary setting whose values() starts with No.
 */
package app.settings7

enum class ReverbDepthLeftSetting {
    No, Yes
}
