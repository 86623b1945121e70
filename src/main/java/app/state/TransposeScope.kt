/*
 * The three scopes a transpose amount can apply to, paired with amounts in TransposePartAndLong.
 */
package app.state

enum class TransposeScope {
    Master,
    Keyboard,
    Song,
    ;

    companion object
}
