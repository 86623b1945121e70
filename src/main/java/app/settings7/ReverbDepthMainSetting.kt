/*
 * Yes/no setting with ordinals 0 and 1.
 */
package app.settings7

enum class ReverbDepthMainSetting {
    No, Yes
}
