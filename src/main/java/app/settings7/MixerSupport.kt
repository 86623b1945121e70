/*
 * Binary support value; No is declared first.
 */
package app.settings7

enum class MixerSupport {
    No, Yes
}
