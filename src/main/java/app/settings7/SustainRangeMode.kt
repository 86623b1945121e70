/*
 * Four states from No to Max127WhenLeftOn; ordinals run 0 through 3.
 */
package app.settings7

enum class SustainRangeMode {
    No, Max40WhenLeftOn, Max127, Max127WhenLeftOn
}
