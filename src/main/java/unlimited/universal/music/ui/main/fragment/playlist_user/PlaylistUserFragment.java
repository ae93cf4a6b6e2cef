/*
 * Shows the tracks of one playlist, chosen by the id and title that newInstance puts into the
 * arguments bundle. init injects the presenter, layout manager and adapter and attaches the
 * presenter. setUp then prepares the list, gives the adapter a screen type chosen from the id, and
 * asks the presenter for tracks. The presenter answers through the view callbacks, which toggle
 * the spinner, the track list and the empty-state image. Remove-all clears storage through the
 * presenter and clears the adapter here, and onDestroyView detaches the presenter before the base
 * teardown.
 */
package unlimited.universal.music.ui.main.fragment.playlist_user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.di.component.ActivityComponent;
import unlimited.universal.music.listener.OnEventController;
import unlimited.universal.music.ui.adapter.TrackAdapter;
import unlimited.universal.music.ui.base.BaseTracksFragment;
import unlimited.universal.music.ui.main.MainActivity;
import unlimited.universal.music.utils.ComponentUtils;

public class PlaylistUserFragment
        extends BaseTracksFragment implements PlaylistUserMvpView {

    private static final String TAG = "PlaylistUserFragment";

    /**
     * These bundle keys must match between newInstance, which writes them, and setUp, which reads
     * them back.
     */
    private static final String PLAYLIST_ID = "PLAYLIST_ID";
    private static final String PLAYLIST_TITLE = "PLAYLIST_TITLE";

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_control_right)
    TextView tvControlRight;

    @BindView(R.id.rv_tracks)
    RecyclerView rvTracks;

    @BindView(R.id.img_nodata)
    ImageView imgNoData;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @Inject
    PlaylistUserMvpPresenter<PlaylistUserMvpView> mPlaylistUserPresenter;

    @Inject
    LinearLayoutManager mLinearLayoutManager;

    @Inject
    TrackAdapter mTrackAdapter;

    /**
     * Stays null until setUp reads the arguments. addItemToPlaylist and removeAllTracks rely on it
     * afterwards.
     */
    private String mPlaylistId;
    /**
     * Only set when the id is non-empty. It is then passed to the adapter together with the id.
     */
    private String mTypeScreen;

    public PlaylistUserFragment() {
        // Required empty public constructor
    }

    /**
     * Passing the values through the arguments bundle lets a recreated fragment read them again in
     * setUp.
     */
    public static PlaylistUserFragment newInstance(String playlistId, String playlistTitle) {
        Bundle args = new Bundle();
        args.putString(PLAYLIST_ID, playlistId);
        args.putString(PLAYLIST_TITLE, playlistTitle);
        PlaylistUserFragment fragment = new PlaylistUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_playlist_user;
    }

    @Override
    protected void init(Bundle state, View view) {
        // When no component is available, nothing is injected and the presenter is never attached.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            mPlaylistUserPresenter.onAttach(this);
        }
    }

    @Override
    protected void setUp(View view) {
        // The track listener is registered before the adapter is attached to the list.
        ComponentUtils.setupRecyclerView(rvTracks, mLinearLayoutManager);

        mTrackAdapter.setOnTrackListener(this);
        rvTracks.setAdapter(mTrackAdapter);

        if (getArguments() != null) {
            String title = getArguments().getString(PLAYLIST_TITLE);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }

            mPlaylistId = getArguments().getString(PLAYLIST_ID);

            if (!TextUtils.isEmpty(mPlaylistId)) {
                if (mPlaylistId != null) {
                    // Example: the id "___FAVORITE___" gives TYPE_PLAYLIST_DELETE. Both
                    // "___HISTORY___" and any other id, such as a user playlist id, give
                    // TYPE_PLAYLIST_FAVORITE_DELETE.
                    switch (mPlaylistId) {
                        case "___FAVORITE___":
                            mTypeScreen = TrackAdapter.TYPE_PLAYLIST_DELETE;
                            break;
                        case "___HISTORY___":
                            mTypeScreen = TrackAdapter.TYPE_PLAYLIST_FAVORITE_DELETE;
                            break;
                        default:
                            mTypeScreen = TrackAdapter.TYPE_PLAYLIST_FAVORITE_DELETE;
                            break;
                    }
                }

                // The adapter gets the type and id before the presenter's delayed load delivers
                // any rows.
                mTrackAdapter.setInforBottomDialog(mTypeScreen, mPlaylistId);

                // get tracks
                mPlaylistUserPresenter.getTracksByPlaylistId(mPlaylistId);
            }
        }

        // The remove-all label is set whether or not any arguments were passed.
        tvControlRight.setText(getString(R.string.text_remove_all));
    }

    /**
     * For the favorite list, the whole list is reloaded from storage and pos is ignored. For any
     * other playlist, the track is inserted at pos and the list scrolls there. An empty or null id
     * does nothing.
     */
    public void addItemToPlaylist(Track track, int pos) {
        if (!TextUtils.isEmpty(mPlaylistId)) {
            if (mPlaylistId.equals("___FAVORITE___")) {
                mPlaylistUserPresenter.getTracksByPlaylistId(mPlaylistId);
            } else {
                mTrackAdapter.addItemToPlaylist(track, pos);
                smoothScrollToPosition(rvTracks, pos);
            }
        }
    }

    public String getPlaylistId() {
        return mPlaylistId;
    }

    /**
     * A null or empty id is ignored. Otherwise the adapter marks the song, and the list scrolls to
     * the position the adapter reports for that id.
     */
    @Override
    public void setIdSongPlaying(String id) {
        if (!TextUtils.isEmpty(id)) {
            mTrackAdapter.setIdSongPlaying(id);
            smoothScrollToPosition(rvTracks, mTrackAdapter.getPositionItem(id));
        }
    }

    @OnClick(R.id.tv_control_right)
    public void removeAllTracks() {
        // A repeated tap is dropped here, on top of the click debouncing that the view binding
        // adds.
        if(isDoubleClick()){
            return;
        }

        // The presenter clears storage and shows the empty image, but it leaves the adapter alone,
        // so the list is cleared locally on the next line.
        mPlaylistUserPresenter.removeAllTracks(mPlaylistId);
        mTrackAdapter.clear();

        // The remove-all event is sent only for user playlists, never for favorite, history or
        // a screen without an id.
        if (!TextUtils.isEmpty(mPlaylistId) && !mPlaylistId.equals("___FAVORITE___")
                && !mPlaylistId.equals("___HISTORY___")) {
            if (mOnEventController != null) {
                mOnEventController.onEvent(OnEventController.EVENT_REMOVE_ALL_TRACK_OF_PLAYLIST, null, null, null,
                        mPlaylistId);
            }
        }
    }

    @Override
    public void hasNoData() {
        // Only the placeholder image is shown here. Any rows already in the adapter are left as
        // they are.
        if (imgNoData.getVisibility() == View.GONE) {
            imgNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupUITracks(List<Track> tracks) {
        imgNoData.setVisibility(View.GONE);
        // MainActivity.mIdPlaying is a static shared by the whole app. When it is null, the
        // adapter's playing mark is not touched before the new data set is applied.
        if (MainActivity.mIdPlaying != null) {
            mTrackAdapter.setIdSongPlayingNoNotify(MainActivity.mIdPlaying);
        }
        mTrackAdapter.setDataSet(tracks);
    }

    @Override
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void removeTrackSuccess(Track track) {
        // Once the last row is removed, the empty-state image appears without another storage
        // query.
        mTrackAdapter.removeItem(track);

        if (mTrackAdapter.isEmpty()) {
            hasNoData();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears down the view.
        mPlaylistUserPresenter.onDetach();

        super.onDestroyView();
    }
}
