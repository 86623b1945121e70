/*
 * Two-state flag whose values() begins with No.
 */
package app.settings7

enum class SparkFlag {
    No, Yes
}
