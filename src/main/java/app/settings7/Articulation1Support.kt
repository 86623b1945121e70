/*
 * Two-state value declared No then Yes, giving ordinals 0 and 1.
 */
package app.settings7

enum class Articulation1Support {
    No, Yes
}
