/*
 * Binary flag; No precedes Yes.
 */
package app.settings7

enum class PartDepthFlag {
    No, Yes
}
