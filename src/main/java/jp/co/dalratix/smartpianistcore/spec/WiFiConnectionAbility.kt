/*
 * Two-state flag saying whether a Wi-Fi connection is supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class WiFiConnectionAbility {
    no,
    yes
}
