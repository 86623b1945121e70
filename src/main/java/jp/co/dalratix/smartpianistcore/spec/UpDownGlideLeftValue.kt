/*
 * Left glide direction: the constructor gets 1 for Up and 0 for Down.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class UpDownGlideLeftValue(rawValue: Int) {
    Up(1),
    Down(0)
}
