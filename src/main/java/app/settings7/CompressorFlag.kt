/*
 * Two-state flag enum without fields, No first.
 */
package app.settings7

enum class CompressorFlag {
    No, Yes
}
