/*
 * Binary toggle with No at ordinal zero.
 */
package app.settings7

enum class LfoToggle {
    No, Yes
}
