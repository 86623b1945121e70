/*
 * Yes/no support value at ordinals zero and one.
 */
package app.settings7

enum class PedalPartOnOffSupport {
    No, Yes
}
