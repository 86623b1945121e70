/*
 * Yes/no flag without fields; No comes first.
 */
package app.settings7

enum class ReverbDepthFlag {
    No, Yes
}
