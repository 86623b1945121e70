/*
 * Two entries only, No then Yes, with no fields.
 */
package app.settings7

enum class PedalDepthOptionsProvider {
    No, Yes
}
