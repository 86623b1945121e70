/*
 * Four entries, from No at ordinal zero through Oversease at ordinal three.
 */
package app.settings7

enum class JapanOverseasMode {
    No, JapanOverseas, JapanOverseasChina, Oversease
}
