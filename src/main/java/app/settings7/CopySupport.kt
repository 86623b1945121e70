/*
 * Binary support value; values() returns No, then Yes.
 */
package app.settings7

enum class CopySupport {
    No, Yes
}
