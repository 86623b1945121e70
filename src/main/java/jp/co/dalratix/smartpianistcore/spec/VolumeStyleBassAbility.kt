/*
 * Style bass volume support, with a third state that needs a connection.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class VolumeStyleBassAbility {
    connectionRequired,
    no,
    yes
}
