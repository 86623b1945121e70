/*
 * Two entries declared No then Yes, giving ordinals zero and one.
 */
package app.settings7

enum class BrillianceUserHighAbility {
    No, Yes
}
