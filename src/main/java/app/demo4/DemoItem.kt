/*
 * Holds one demo's id, titles and optional media URIs; copy gives a separate instance so a holder
 * such as DemoState can keep its own item. Equality and hashing look only at id, title and
 * subTitle, so two items that differ only in their URIs compare equal and hash alike.
 */
package app.demo4

import android.net.Uri

class DemoItem(val id: String, var title: String, var subTitle: String) {
    var thumbnailUri: Uri? = null
    var audioUri: Uri? = null
    var previewUri: Uri? = null
    var videoUri: Uri? = null

    /**
     * The constructor takes no URIs, so all four are set on the new instance afterwards; without
     * this a copy would lose its media links.
     */
    fun copy(): DemoItem = DemoItem(id, title, subTitle).also {
        it.thumbnailUri = thumbnailUri
        it.audioUri = audioUri
        it.previewUri = previewUri
        it.videoUri = videoUri
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is DemoItem) {
            if (id != other.id) return false
            if (title != other.title) return false
            if (subTitle != other.subTitle) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        return result
    }

    // The id under the name the demo use cases read it by
    val demoId: String
        get() = id

    override fun toString(): String = "Demo(id=$id, title=$title, subTitle=$subTitle)"

}
