package app.repository;

import com.dalratix.sp_front.repository.realm.datamodel.CNPUserSongModel;

import java.util.List;

import ze.b_2;

/**
 * The lookup calls return CNPUserSongModel directly, not wrapped in a b_2. Mutations return b_2.
 * The lists are raw.
 */
public interface UserSongRepository {
    List getUserSongs();

    CNPUserSongModel findUserSong(String name);

    /**
     * Takes a path and returns a list, while findUserSong takes a name and returns one model.
     */
    List findUserSongs(String deletePath);

    b_2 deleteUserSong(String name);

    b_2 renameUserSong(String oldName, String newName);

    b_2 removeUserSong(String path);

    CNPUserSongModel getUserSong(String path);

    /**
     * isDefault is passed on with the path. The saved model is returned directly.
     */
    CNPUserSongModel saveUserSong(String path, boolean isDefault);

    b_2 updateUserSong(String path, boolean isMySong);

    List listUserSongs();
}
