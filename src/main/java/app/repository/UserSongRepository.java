package app.repository;

import com.dalratix.sp_front.repository.realm.datamodel.CNPUserSongModel;

import java.util.List;

import io.reactivex.Completable;

/**
 * The lookup calls return CNPUserSongModel directly, not wrapped in a Completable. Mutations return Completable.
 * The lists are raw.
 */
public interface UserSongRepository {
    List<CNPUserSongModel> getUserSongs();

    CNPUserSongModel findUserSong(String name);

    /**
     * Takes a path and returns a list, while findUserSong takes a name and returns one model.
     */
    List<CNPUserSongModel> findUserSongs(String deletePath);

    Completable deleteUserSong(String name);

    Completable renameUserSong(String oldName, String newName);

    Completable removeUserSong(String path);

    CNPUserSongModel getUserSong(String path);

    /**
     * isDefault is passed on with the path. The saved model is returned directly.
     */
    CNPUserSongModel saveUserSong(String path, boolean isDefault);

    Completable updateUserSong(String path, boolean isMySong);

    List<CNPUserSongModel> listUserSongs();
}
