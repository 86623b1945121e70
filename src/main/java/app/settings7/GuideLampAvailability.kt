/*
 * Binary availability enum, No at ordinal zero.
 */
package app.settings7

enum class GuideLampAvailability {
    No, Yes
}
