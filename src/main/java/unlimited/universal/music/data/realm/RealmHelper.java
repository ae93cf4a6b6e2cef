/*
 * Declares the persistence operations the app runs on Realm. Generic save, delete, clear and
 * lookups are parameterised by model class, with an optional field filter or sort. Playlist-level
 * operations name a playlist by its id string. Finders come in synchronous and async forms, and
 * both return either a single object or RealmResults directly, so the async results reach the
 * caller at once rather than through a callback.
 */
package unlimited.universal.music.data.realm;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import unlimited.universal.music.data.realm.model.SearchModel;
import unlimited.universal.music.data.realm.model.Track;

/**
 * Storage of playlists, tracks, recent searches and the playing list.
 */
public interface RealmHelper {

    /**
     * Takes no class, unlike clear(Class) below, which is limited to one model type.
     */
    void clear();

    <T extends RealmObject> void clear(Class<T> clazz);

    <T extends RealmObject> void delete(T model);

    <T extends RealmObject> void save(T model);

    <T extends RealmObject> T findFirst(Class<T> clazz, String field, int value);

    <T extends RealmObject> T findFirst(Class<T> clazz, String field, String value);

    <T extends RealmObject> T findFirst(Class<T> clazz);

    <T extends RealmObject> RealmResults findAll(Class<T> clazz);

    <T extends RealmObject> RealmResults findAllSorted(Class<T> clazz, String field, Boolean value, String sortField, Sort sort);

    <T extends RealmObject> RealmResults findAllSorted(Class<T> clazz, String field, Sort sort);

    <T extends RealmObject> RealmResults findAllAsync(Class<T> clazz);

    <T extends RealmObject> RealmResults findAllSortedAsync(Class<T> clazz, String field, Sort sort);

    <T extends RealmObject> T findOneAsync(Class<T> clazz, String field, int value);

    <T extends RealmObject> RealmResults findAllSortedAsync(Class<T> clazz, String field, int value, String sortField, Sort sort);

    /**
     * SearchModel's text is its primary key, so each distinct query is stored at most once.
     */
    List<SearchModel> getSearchRecent();

    List<Track> getPlaylistTrackById(String playlistId);

    void addTrackToPlaylist(Track track, String playlistId);

    void removeAllTracks(String playlistId);

    void removeTrack(Track track, String playlistId);

    /**
     * The new title comes first.
     */
    void updateTitlePlaylist(String newTitle, String playlistId);

    void deletePlaylist(String playlistId);
}
