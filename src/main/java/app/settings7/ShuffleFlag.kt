/*
 * Binary flag whose values() starts with No.
 */
package app.settings7

enum class ShuffleFlag {
    No, Yes
}
