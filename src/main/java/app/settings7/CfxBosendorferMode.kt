/*
 * Three entries at ordinals 0 to 2: No, then Cfx, then CfxAndBosendorfer.
 */
package app.settings7

enum class CfxBosendorferMode {
    No, Cfx, CfxAndBosendorfer
}
