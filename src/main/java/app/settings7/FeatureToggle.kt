/*
 * Two-state toggle; values() has size two, with No first.
 */
package app.settings7

enum class FeatureToggle {
    No, Yes
}
