/*
 * Yes/no flag; values() lists No, then Yes.
 */
package app.settings7

enum class GuideLampFlag {
    No, Yes
}
