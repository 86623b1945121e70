/*
 * Picks the second-level category after the first-level one changes: it refreshes the carousel
 * first, then bases the choice on the song currently loaded in the controller.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

class Category1IdUpdateCallback(private val fragment: SongSelectDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateCarouselState()
        val controlSelector = SongRecController.instance.songControlSelector!!
        val currentSong = controlSelector.currentSong
        if (currentSong == null) {
            fragment.category2Id = fragment.categories[0].id
        } else if (currentSong.category1_id == fragment.selectedCategory1Id) {
            val index = fragment.categories.indexOfFirst { it.id == currentSong.category2_id }
            if (index == -1) {
                // If Y is not among the categories, the first entry's id is used, or an empty
                // string when there are none.
                fragment.category2Id = fragment.categories.firstOrNull()?.id ?: ""
            } else {
                fragment.category2Id = fragment.categories[index].id
            }
        } else {
            fragment.category2Id = fragment.categories[0].id
        }
    }
}
