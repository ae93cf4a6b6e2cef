package unlimited.universal.music.data.realm;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import unlimited.universal.music.data.realm.model.PlaylistModel;
import unlimited.universal.music.data.realm.model.SearchModel;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.di.ApplicationContext;

/**
 * Help you do a batches dealing with {@link Realm}
 */
@Singleton
public class AppRealmHelper implements RealmHelper{

    private static final String TAG = "AppRealmHelper";

    private Realm mRealm;

    @Inject
    public AppRealmHelper(@ApplicationContext Context context) {
        // Realm.init must run before the default configuration is set, and both must happen before
        // any getDefaultInstance call in this class, since every method opens the default Realm.
        Realm.init(context);
        // Schema version 0 with no migration attached, so this configuration opens only files
        // written at version 0.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(0)
                .build();
        Realm.setDefaultConfiguration(config);
    }

    /**
     * Success: The file has been removed successfully
     * <p>
     * Fail: An exception is thrown
     *
     * @throws IllegalArgumentException if a null {@link RealmConfiguration} is provided.
     * @throws IllegalStateException    if the Realm file is already opened.
     */
    @Override
    public void clear() {
        mRealm = Realm.getDefaultInstance();
        // The configuration is read before closing because deleteRealm needs it and refuses to run
        // while the file is still open.
        RealmConfiguration defaultRealmConfiguration = mRealm.getConfiguration();
        // Every reference this thread holds, those the finders left open included, must be closed
        // before deleteRealm, or the delete throws IllegalStateException.
        while (!mRealm.isClosed()) {
            mRealm.close();
        }
        Realm.deleteRealm(defaultRealmConfiguration);
    }

    /**
     * Removes all objects of the specified type from the Realm.
     * <p>
     * Success: The targeted objects have been successfully removed.
     * <p>
     * Fail: A general exception is thrown. The specific error can be obtained by reading the message.
     * The targeted objects are not removed.
     *
     * @param clazz the class of the object to be deleted.
     */
    @Override
    public <T extends RealmObject> void clear(final Class<T> clazz) {
        try {
            mRealm = Realm.getDefaultInstance();
            // If delete throws, executeTransaction cancels the transaction, so no objects of the
            // type are removed.
            mRealm.executeTransaction(realm -> realm.delete(clazz));
        } finally {
            if (mRealm != null)
                mRealm.close();
        }
    }

    /**
     * Removes a {@link RealmObject} from the Realm inside a transaction.
     * <p>
     * Success: The targeted object has been successfully removed.
     * <p>
     * Fail: A general exception is thrown. The specific error can be obtained by reading the message.
     * The target object are not removed.
     *
     * @param object the {@link RealmObject} to delete.
     */
    @Override
    public <T extends RealmObject> void delete(final T object) {

        try {
            mRealm = Realm.getDefaultInstance();
                mRealm.executeTransaction(realm -> {
                    // The object must be a managed object; deleteFromRealm only works on objects
                    // already stored in a Realm.
                    object.deleteFromRealm();
                });
        } finally {
            if (mRealm != null)
                mRealm.close();
        }
    }

    @Override
    public <T extends RealmObject> void save(final T object) {
        try {
            mRealm = Realm.getDefaultInstance();
            // copyToRealmOrUpdate inserts or overwrites by primary key, so T needs one. The
            // caller's object stays unmanaged, and the returned copy is discarded.
            mRealm.executeTransaction(realm -> realm.copyToRealmOrUpdate(object));
        } finally {
            if (mRealm != null)
                mRealm.close();
        }
    }

    @Override
    public <T extends RealmObject> T findFirst(Class<T> clazz, String field, int value) {
        mRealm = Realm.getDefaultInstance();
        // The Realm is left open because the returned managed object is readable only while its
        // Realm is open. The result is null when nothing matches.
        return mRealm.where(clazz).equalTo(field, value).findFirst();
    }

    @Override
    public <T extends RealmObject> T findFirst(Class<T> clazz, String field, String value) {
        mRealm = Realm.getDefaultInstance();
        return mRealm.where(clazz).equalTo(field, value).findFirst();
    }

    @Override
    public <T extends RealmObject> T findFirst(Class<T> clazz) {
        mRealm = Realm.getDefaultInstance();
        return mRealm.where(clazz).findFirst();
    }

    @Override
    public <T extends RealmObject> RealmResults findAll(Class<T> clazz) {
        mRealm = Realm.getDefaultInstance();
        return mRealm.where(clazz).findAll();
    }

    @Override
    public <T extends RealmObject> RealmResults findAllSorted(Class<T> clazz, String field,
                                                              Boolean value, String sortField, Sort sort) {
        mRealm = Realm.getDefaultInstance();
        // Keeps only rows whose field equals value, then orders them by sortField.
        return mRealm.where(clazz).equalTo(field, value).findAll().sort(sortField, sort);
    }

    @Override
    public <T extends RealmObject> RealmResults findAllSorted(Class<T> clazz, String field, Sort sort) {
        mRealm = Realm.getDefaultInstance();
        return mRealm.where(clazz).findAll().sort(field, sort);
    }

    @Override
    public <T extends RealmObject> RealmResults findAllAsync(Class<T> clazz) {
        mRealm = Realm.getDefaultInstance();
        return mRealm.where(clazz).findAllAsync();
    }

    @Override
    public <T extends RealmObject> RealmResults findAllSortedAsync(Class<T> clazz, String field,
                                                                   Sort order) {
        mRealm = Realm.getDefaultInstance();
        return mRealm.where(clazz).findAllAsync().sort(field, order);
    }

    @Override
    public <T extends RealmObject> T findOneAsync(Class<T> clazz, String field, int dataId) {
        mRealm = Realm.getDefaultInstance();
        // Returns at once with an object that is not yet loaded, and its fields are filled once
        // the background query finishes.
        return mRealm.where(clazz).equalTo(field, dataId).findFirstAsync();
    }

    @Override
    public <T extends RealmObject> RealmResults findAllSortedAsync(Class<T> clazz, String field,
                                                                   int value, String sortField, Sort sort) {
        mRealm = Realm.getDefaultInstance();
        return mRealm.where(clazz).equalTo(field, value).findAllAsync().sort(sortField, sort);
    }


    /**
     * Get list of recent search.
     *
     * @return List of recent search.
     */
    @Override
    public List<SearchModel> getSearchRecent() {
        List<SearchModel> searchModels = new ArrayList<>();
        try {
            mRealm = Realm.getDefaultInstance();
            // copyFromRealm detaches the results so the list stays usable after the Realm closes
            // below. The newest "time" comes first.
            mRealm.executeTransaction(realm -> searchModels.addAll(realm.copyFromRealm(realm.where(SearchModel.class).findAll().sort("time", Sort.DESCENDING))));
        } finally {
            if (mRealm != null)
                mRealm.close();
        }
        return searchModels;
    }

    /**
     * Retrieve a list of tracks with playlist id.
     *
     * @param playlistId Id of playlist will be retrieve.
     * @return List of track.
     */
    @Override
    public List<Track> getPlaylistTrackById(String playlistId) {
        List<Track> tracks = new ArrayList<>();
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(realm -> {
                PlaylistModel playlistModel = realm.where(PlaylistModel.class)
                        .equalTo("playlistId", playlistId)
                        .findFirst();
                if (playlistModel != null) {
                    RealmList<Track> playlistTracks = playlistModel.getTracks();
                    // History is ordered by lastModified, newest first. Every other playlist keeps
                    // list order, reversed so the most recently added track comes first.
                    switch (playlistId) {
                        case "___HISTORY___":
                            // Copied inside the transaction, because the managed list becomes
                            // unreadable once the Realm is closed.
                            tracks.addAll(realm.copyFromRealm(playlistTracks.sort("lastModified", Sort.DESCENDING)));
                            break;
                        case "___FAVORITE___":
                        default:
                            tracks.addAll(realm.copyFromRealm(playlistTracks));
                            Collections.reverse(tracks);
                            break;
                    }
                }
            });
        } finally {
            if (mRealm != null)
                mRealm.close();
        }
        return tracks;
    }

    /**
     * Add a track to playlist
     *
     * @param track        Track will add to playlist.
     * @param playlistId Id of playlist will add.
     */
    @Override
    public void addTrackToPlaylist(Track track, String playlistId) {
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(realm -> {
                PlaylistModel playlistModel = realm.where(PlaylistModel.class)
                        .equalTo("playlistId", playlistId)
                        .findFirst();
                // An unknown playlistId makes the whole call a no-op.
                if (playlistModel != null) {

                    RealmList<Track> trackRealmList = playlistModel.getTracks();
                    // Tracks are looked up by id so that one stored Track is shared by every
                    // playlist that holds it.
                    Track storedTrack = realm.where(Track.class)
                            .equalTo("id", track.getId()).findFirst();
                    if (storedTrack != null) {
                        // Re-adding to history only refreshes lastModified, which moves the track
                        // to the top of the history sort without duplicating it.
                        if (playlistId.equals("___HISTORY___")) {
                            storedTrack.setLastModified(System.currentTimeMillis());
                        }
                        // A track appears at most once per playlist.
                        if (!trackRealmList.contains(storedTrack))
                            trackRealmList.add(storedTrack);
                    } else {
                        // createObject with the id as primary key. This is reached only when no
                        // Track with that id exists, so the key cannot collide.
                        Track newTrack = realm.createObject(Track.class, track.getId());
                        newTrack.setTitle(track.getTitle());
                        newTrack.setArtworkUrl(track.getArtworkUrl());
                        newTrack.setPermalinkUrl(track.getPermalinkUrl());
                        newTrack.setWaveformUrl(track.getWaveformUrl());
                        newTrack.setStreamUrl(track.getStreamUrl());
                        newTrack.setUserName(track.getUserName());
                        newTrack.setDuration(track.getDuration());
                        newTrack.setPlaybackCount(track.getPlaybackCount());
                        newTrack.setFavoritings_count(track.getFavoritings_count());
                        newTrack.setLastModified(System.currentTimeMillis());
                        trackRealmList.add(newTrack);
                    }
                }
            });
        } finally {
            if (mRealm != null)
                mRealm.close();
        }
    }

    /**
     * Remove all tracks exists in playlist.
     *
     * @param playlistId Id of playlist will be remove.
     */
    @Override
    public void removeAllTracks(String playlistId) {
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(realm -> {
                PlaylistModel playlistModel = realm.where(PlaylistModel.class)
                        .equalTo("playlistId", playlistId)
                        .findFirst();
                if (playlistModel != null) {
                    RealmList<Track> trackRealmList = playlistModel.getTracks();
                    // Only the links are cleared. The Track objects stay stored and remain in any
                    // other playlist.
                    trackRealmList.clear();
                }
            });
        } finally {
            if (mRealm != null)
                mRealm.close();
        }
    }

    /**
     * Remove a track exists in playlist with playlist id.
     *
     * @param track        Track will remove.
     * @param playlistId Id of playlist will be remove.
     */
    @Override
    public void removeTrack(Track track, String playlistId) {
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(realm -> {
                PlaylistModel playlistModel = realm.where(PlaylistModel.class)
                        .equalTo("playlistId", playlistId)
                        .findFirst();
                if (playlistModel != null) {
                    RealmList<Track> trackRealmList = playlistModel.getTracks();
                    Track storedTrack = realm.where(Track.class)
                            .equalTo("id", track.getId()).findFirst();
                    if (storedTrack != null)
                        trackRealmList.remove(storedTrack);
                }
            });
        } finally {
            if (mRealm != null)
                mRealm.close();
        }
    }

    /**
     * Update title of a playlist.
     *
     * @param newName Name of playlist will be replace.
     * @param playlistId Id of playlist will be update.
     */
    @Override
    public void updateTitlePlaylist(String newName, String playlistId) {
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(realm -> {
                PlaylistModel playlistModel = realm.where(PlaylistModel.class)
                        .equalTo("playlistId", playlistId)
                        .findFirst();
                // A missing playlist leaves the data unchanged.
                if (playlistModel != null)
                    playlistModel.setTitle(newName);
            });
        } finally {
            if (mRealm != null)
                mRealm.close();
        }
    }

    /**
     * Delete a playlist from realm database.
     *
     * @param playlistId Id of playlist will be delete.
     */
    @Override
    public void deletePlaylist(String playlistId) {
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(realm -> {
                PlaylistModel playlistModel = realm.where(PlaylistModel.class)
                        .equalTo("playlistId", playlistId)
                        .findFirst();
                // Deletes the playlist object only. Tracks it referenced stay stored.
                if (playlistModel != null)
                    playlistModel.deleteFromRealm();
            });
        } finally {
            if (mRealm != null)
                mRealm.close();
        }
    }

    private class MyMigration implements RealmMigration {
        @Override
        public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
            // Only logs the version step; no schema change is applied here.
            Log.i(TAG, "migrate: " + oldVersion + " " + newVersion);
            realm.getSchema();
        }
    }
}
