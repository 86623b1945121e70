/*
 * Deletes a batch of user songs by passing each song's id to a UserSongRepository, which defaults
 * to UserSongRepositoryImpl.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPUserSongModel
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository.UserSongRepository
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository.UserSongRepositoryImpl

class DuplicatedSongCleaner(
    val userSongRepo: UserSongRepository = UserSongRepositoryImpl()) {

    /** The repository under the name some callers read it. */
    val userSongRepository: UserSongRepository get() = userSongRepo

    /**
     * Calls delete once per element, in list order. An empty list does nothing, and a repeated id
     * is passed to delete as often as it appears.
     */
    fun deleteSongs(songs: List<CNPUserSongModel>) {
        for(song in songs) {
            userSongRepo.delete(song.id)
        }
    }
}
