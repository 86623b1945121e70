/*
 * Yes/no option, declared with No as its first entry.
 */
package app.settings7

enum class AutoSaveToggle {
    No, Yes
}
