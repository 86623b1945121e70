/*
 * Style selection support, with a third state that needs a connection.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class StyleSelectAbility {
    connectionRequired,
    no,
    yes
}
