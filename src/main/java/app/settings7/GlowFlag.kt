/*
 * Binary flag enum, No first.
 */
package app.settings7

enum class GlowFlag {
    No, Yes
}
