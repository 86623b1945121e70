/*
 * Plain two-state enum in which No precedes Yes in values().
 */
package app.settings7

enum class AftertouchToggle {
    No, Yes
}
