/*
 * Yes/no flag whose values() starts with No.
 */
package app.settings7

enum class LoopFlag {
    No, Yes
}
