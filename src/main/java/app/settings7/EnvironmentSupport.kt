/*
 * Binary support value whose values() lists No, then Yes.
 */
package app.settings7

enum class EnvironmentSupport {
    No, Yes
}
