/*
 * No, Center100 and Center65536 at ordinals zero, one and two.
 */
package app.settings7

enum class CenterMode {
    No, Center100, Center65536
}
