/*
 * Two-state flag saying whether wall EQ is supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class WallEQAbility {
    no,
    yes
}
