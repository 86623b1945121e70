/*
 * Binary support value with No at ordinal zero.
 */
package app.settings7

enum class GuideLampTimingSupport {
    No, Yes
}
