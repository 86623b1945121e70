/*
 * Two-state support value declared with No first.
 */
package app.settings7

enum class PedalPartOnOffPortamentoSupport {
    No, Yes
}
