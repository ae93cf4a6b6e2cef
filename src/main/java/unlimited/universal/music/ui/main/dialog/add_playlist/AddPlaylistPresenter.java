/*
 * Builds the list of playlists offered by the add-to-playlist dialog. getPlaylistByUser asks the
 * data manager for stored playlist records, passing userCreated with true and ordering by
 * lastModified, newest first. It then copies each record into a plain id/title value and hands the
 * whole list to the view in one setupUI call.
 */
package unlimited.universal.music.ui.main.dialog.add_playlist;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.model.PlaylistChecked;
import unlimited.universal.music.data.realm.model.PlaylistModel;
import unlimited.universal.music.ui.base.BasePresenter;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public class AddPlaylistPresenter<V extends AddPlaylistMvpView> extends BasePresenter<V>
        implements AddPlaylistMvpPresenter<V> {
    @Inject
    public AddPlaylistPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getPlaylistByUser() {
        getMvpView().hideLoading();
        // Passes "userCreated" with true as the query condition and "lastModified" with
        // Sort.DESCENDING as the order, so a playlist edited more recently comes before an older
        // one.
        RealmResults<PlaylistModel> playlistModels = getDataManager().
                findAllSorted(PlaylistModel.class, "userCreated", true, "lastModified", Sort.DESCENDING);
        // Copying each record into a PlaylistChecked gives the view only ids and titles, not the
        // query results. An empty query still reaches setupUI, with an empty list.
        List<PlaylistChecked> playlists = new ArrayList<>();
        for (PlaylistModel playlistModel : playlistModels) {
            playlists.add(new PlaylistChecked(playlistModel.getPlaylistId(), playlistModel.getTitle()));
        }
        getMvpView().setupUI(playlists);
    }
}
