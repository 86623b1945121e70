/*
 * Binary option; values() returns No before Yes.
 */
package app.settings7

enum class BassBoostFlag {
    No, Yes
}
