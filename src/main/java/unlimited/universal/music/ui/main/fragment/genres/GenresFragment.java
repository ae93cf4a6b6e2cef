/*
 * Genres tab: a horizontal strip of genres read from a bundled JSON asset, above a vertical list
 * of tracks for the selected genre. init injects the adapters, the layout manager and the
 * presenter, then attaches this view to the presenter. setUp wires both lists, parses the genres,
 * marks the first one as selected and asks the presenter for its tracks. Genre taps go to the
 * presenter the same way, and the presenter answers through showTracks and the loading-layout
 * methods. The presenter is detached when the view is destroyed.
 */
package unlimited.universal.music.ui.main.fragment.genres;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.data.assets.Genre;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.di.component.ActivityComponent;
import unlimited.universal.music.ui.adapter.TrackAdapter;
import unlimited.universal.music.ui.base.BaseTracksFragment;
import unlimited.universal.music.ui.main.MainActivity;
import unlimited.universal.music.ui.widgets.EqualSpacingItemDecoration;
import unlimited.universal.music.utils.ComponentUtils;
import unlimited.universal.music.utils.FileUtils;
import unlimited.universal.music.utils.GsonUtils;

public class GenresFragment extends BaseTracksFragment implements GenresMvpView, GenresAdapter.OnGenreListener {

    @Inject
    GenresAdapter mGenresAdapter;

    @Inject
    GenresMvpPresenter<GenresMvpView> mGenresPresenter;

    @Inject
    TrackAdapter mTrackAdapter;

    @Inject
    LinearLayoutManager mLinearLayoutManager;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_genre)
    RecyclerView rvGenre;
    @BindView(R.id.rv_track)
    RecyclerView rvTrack;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;

    @BindDimen(R.dimen.dp10)
    int dp10;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_genres;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        ActivityComponent component = getActivityComponent();
        // Without a component nothing is injected and the presenter is never attached, so any
        // later use of the injected fields throws a NullPointerException.
        if (component != null) {
            component.inject(this);
            mGenresPresenter.onAttach(this);
        }
    }

    @Override
    protected void setUp(View view) {

        tvTitle.setText(getString(R.string.text_title_tab_genres));

        ComponentUtils.setupRecyclerView(rvTrack, mLinearLayoutManager);
        mTrackAdapter.setOnTrackListener(this);
        mTrackAdapter.setInforBottomDialog(TrackAdapter.TYPE_PLAYLIST_FAVORITE, null);
        rvTrack.setAdapter(mTrackAdapter);

        ComponentUtils.setupRecyclerViewHorizontal(getBaseActivity(), rvGenre);
        rvGenre.addItemDecoration(new EqualSpacingItemDecoration(dp10, EqualSpacingItemDecoration.HORIZONTAL));
        mGenresAdapter.setOnGenreListener(this);
        rvGenre.setAdapter(mGenresAdapter);

        String genresJson = FileUtils.readFileFromAssets(getBaseActivity(), "json/genres.json");
        Type type = new TypeToken<List<Genre>>() {
        }.getType();
        // The JSON must parse to a non-empty list: an empty list fails at get(0) below, and a null
        // result fails at size().
        List<Genre> genresList = GsonUtils.getInstance().fromJson(genresJson, type);

        // Only the first genre gets flag 1. This matches the adapter's starting mPositionSelected
        // of 0, so the first tile is highlighted and the first tap on another tile clears it.
        for (int i = 0; i < genresList.size(); i++) {
            if (i == 0)
                genresList.get(i).setSelected(1);
            else genresList.get(i).setSelected(0);
        }

        mGenresAdapter.setDataSet(genresList);

        // Loads the tracks of the preselected first genre straight away.
        mGenresPresenter.getGenres(genresList.get(0).getAlias());
    }

    /**
     * Receives the alias reported by the adapter.
     */
    @Override
    public void onGenreClick(String genreAlias) {
        mGenresPresenter.getGenres(genreAlias);
    }

    @Override
    public void showTracks(List<Track> tracks) {
        // The playing id is applied before the new list is set, so the rows drawn for that list
        // can mark the current song.
        if (MainActivity.mIdPlaying != null) {
            mTrackAdapter.setIdSongPlayingNoNotify(MainActivity.mIdPlaying);
        }
        mTrackAdapter.setDataSet(tracks);
    }

    @Override
    public void setIdSongPlaying(String idSongPlaying) {
        // Null or empty ids are ignored. Otherwise the adapter marks the song and the track list
        // scrolls smoothly to its position.
        if (!TextUtils.isEmpty(idSongPlaying)) {
            mTrackAdapter.setIdSongPlaying(idSongPlaying);
            int position = mTrackAdapter.getPositionItem(idSongPlaying);
            smoothScrollToPosition(rvTrack, position);
        }
    }

    @Override
    public void showLoadingLayout() {
        rlProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingLayout() {
        rlProgress.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter first, so its isViewAttached checks can drop network results that
        // arrive late.
        mGenresPresenter.onDetach();
        super.onDestroyView();
    }
}
