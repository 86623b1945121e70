/*
 * Four entries: No at ordinal zero, then three alternatives at ordinals one to three.
 */
package app.settings7

enum class ClockRange {
    No, Min5max500default100, Min5max500default120, Min11max400default120
}
