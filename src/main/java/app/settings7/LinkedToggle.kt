/*
 * Binary toggle in the same order as LinkedFlag, but a separate type.
 */
package app.settings7

enum class LinkedToggle {
    No, Yes
}
