/*
 * Row of a selector table: it finds its child views by id when it is built, and it turns taps on
 * the favourite button, thumbnail and accessory button into callbacks that receive the cell.
 * Callbacks are read only when an event fires, so they can be assigned before or after
 * bindListeners. Divider colours are stored and also painted onto the divider views whenever those
 * views exist.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.select

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ImageToggleButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITextField

/**
 * セレクタのテーブルビューのセル。
 */
class SelectTableViewCell(view: View) : UITableViewCell(view) {

    /** サムネイルをタッチしたときに呼び出される。 */
    var onThumbnailTouched: ((SelectTableViewCell) -> Unit)? = null

    /** アクセサリをクリックしたときに呼び出される。 */
    var onAccessoryClicked: ((SelectTableViewCell) -> Unit)? = null

    /** お気に入りの設定状態を変更します。 */
    var onFavoriteChanged: ((SelectTableViewCell) -> Unit)? = null

    /** Told the favorite button itself when it is tapped (set through onFavoriteChanged). */
    var onFavoriteButtonClick: ((ImageToggleButton) -> Unit)? = null
        set(handler) {
            // Setting a handler also replaces onFavoriteChanged with a wrapper that passes the
            // cell's favoriteButton; setting null clears both.
            field = handler
            onFavoriteChanged = handler?.let { { cell: SelectTableViewCell -> it(cell.favoriteButton) } }
        }

    /** お気に入りトグルボタン。 */
    var favoriteButton: ImageToggleButton

    /** テキスト編集フィールド。 */
    var textFieldView: UITextField? = null

    /** タイトル */
    var titleLabel: TextView? = null

    /** 補足 */
    var subtitleLabel: TextView? = null

    /** アクセサリボタン */
    var accessoryButton: ImageToggleButton? = null

    /** サムネイル */
    var thumbnailView: ImageView? = null

    /** サムネイルビューのエイリアス */
    var thumbnailAlias: ImageView? = null

    /** 下区切り */
    var lowerDividerView: View? = null

    /** 上区切り */
    var upperDividerView: View? = null

    /**
     * Each listener reads its callback when the event fires, so a callback that is still null at
     * that moment is simply skipped.
     */
    override fun bindListeners() {
        // お気に入りボタンを構成する。
        favoriteButton.setOnClickListener { onFavoriteChanged?.invoke(this) }

        // サムネイルタッチリスナを追加する。
        thumbnailView?.setOnTouchListener { _, _ ->
            onThumbnailTouched?.invoke(this)
            // Returning false leaves the touch unconsumed, so the view's own touch handling still
            // runs.
            false
        }

        // アクセサリボタンのクリックリスナを追加する。
        accessoryButton?.setOnClickListener { onAccessoryClicked?.invoke(this) }
    }

    /**
     * Java callers reach this getter as textFieldValue().
     */
    @get:JvmName("textFieldValue")
    val textField get() = this.textFieldView

    val upperDivider get() = this.upperDividerView

    val lowerDivider get() = this.lowerDividerView

    /** The title's edit field, under the name the Dropbox list uses. */
    val editField get() = this.textFieldView

    /** Colours of the dividers above and below the row. */
    var upperDividerColor: Int = 0
        set(value) { field = value; upperDividerView?.setBackgroundColor(value) }
    /**
     * If the lower divider view is absent, the colour is only stored.
     */
    var lowerDividerColor: Int = 0
        set(value) { field = value; lowerDividerView?.setBackgroundColor(value) }

    companion object {
        const val cellStyle = 0
    }

    init {
        // favoriteButton is non-null, so the layout must contain this id; the other views may be
        // missing and then stay null.
        favoriteButton = view.findViewById(R.id.favoriteButton)
        textFieldView = view.findViewById(R.id.text_field)
        titleLabel = view.findViewById(R.id.title_label)
        subtitleLabel = view.findViewById(R.id.subtitle_label)
        accessoryButton = view.findViewById(R.id.accessory_button)
        thumbnailView = view.findViewById(R.id.thumbnail_view)
        // Both properties point to the same view, but later reassigning thumbnailView does not
        // update the alias.
        thumbnailAlias = thumbnailView
        lowerDividerView = view.findViewById(R.id.lower_divider)
        upperDividerView = view.findViewById(R.id.upper_divider)
    }
}
