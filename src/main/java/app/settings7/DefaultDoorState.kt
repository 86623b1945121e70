/*
 * No, DefaultClose and DefaultOpen, at ordinals zero, one and two.
 */
package app.settings7

enum class DefaultDoorState {
    No, DefaultClose, DefaultOpen
}
