/*
 * Shows one playlist or chart passed in as a Collection_. setUp sizes and loads the cover art,
 * fills the title, subtitle and track count, and asks the presenter for the tracks. A flag in the
 * arguments decides whether the playlist or the chart endpoint is used. The presenter calls back
 * through the SongsMvpView methods to toggle the progress bar and hand over mapped tracks, which
 * go into the TrackAdapter. The presenter, layout manager and adapter used by setUp are injected
 * in init from the activity component, and onDestroyView detaches the presenter.
 */
package unlimited.universal.music.ui.main.fragment.songs;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.data.network.model.response.discovery.Collection_;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.di.component.ActivityComponent;
import unlimited.universal.music.playback.control.QueueManager;
import unlimited.universal.music.ui.adapter.TrackAdapter;
import unlimited.universal.music.ui.base.BaseTracksFragment;
import unlimited.universal.music.ui.main.MainActivity;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesFragment;
import unlimited.universal.music.ui.widgets.RoundedCornersTransformation;
import unlimited.universal.music.ui.widgets.SquareImageView;
import unlimited.universal.music.utils.ComponentUtils;
import unlimited.universal.music.utils.DeviceDimensionsHelper;

public class SongsFragment extends BaseTracksFragment implements SongsMvpView {
    private static final String TAG = "SongsFragment";
    private static final String CATEGORY = "CATEGORY";

    @Inject
    SongsMvpPresenter<SongsMvpView> mSongsPresenter;

    @Inject
    LinearLayoutManager mLinearLayoutManager;

    @Inject
    TrackAdapter mTrackAdapter;


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.img_category)
    SquareImageView imgCategory;

    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;

    @BindView(R.id.tv_subcategory_title)
    TextView tvSubCategoryTitle;

    @BindView(R.id.tv_number_tracks)
    TextView tvNumberTracks;

    @BindView(R.id.rv_song)
    RecyclerView rvSong;

    @BindView(R.id.pb_loading)
    ProgressBar progressBar;
    /**
     * Read from the arguments in setUp; it stays null when no category was passed, and then no
     * header data or tracks are loaded.
     */
    private Collection_ mCategory;

    /**
     * The category is stored parceled under CATEGORY and the flag under the categories screen's
     * key; setUp uses the flag to pick which presenter call it makes.
     */
    public static SongsFragment newInstance(Collection_ category, boolean isFromChart) {
        Bundle args = new Bundle();
        args.putParcelable(CATEGORY, category);
        args.putBoolean(CategoriesFragment.KEY_IS_FROM_CHARTS, isFromChart);
        SongsFragment fragment = new SongsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_songs;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            // The presenter is attached right after injection so its callbacks have a view;
            // onDestroyView detaches it.
            mSongsPresenter.onAttach(this);
        }
    }

    @Override
    protected void setUp(View view) {

        tvTitle.setText(getString(R.string.text_title_tab_playlist));

        // The cover is a third of the display width left after a 16dp margin on each side; e.g.
        // 1080 px with dp16 = 48 px gives (1080 - 96) / 3 = 328 px.
        imgCategory.getLayoutParams().width =
                (DeviceDimensionsHelper.getDisplayWidth(getBaseActivity()) - (int) getBaseActivity().getResources().getDimension(R.dimen.dp16) * 2) / 3;

        ComponentUtils.setupRecyclerView(rvSong, mLinearLayoutManager);
        mTrackAdapter.setOnTrackListener(this);
        mTrackAdapter.setInforBottomDialog(TrackAdapter.TYPE_PLAYLIST_FAVORITE, null);
        rvSong.setAdapter(mTrackAdapter);

        if (getArguments() != null && getArguments().containsKey(CATEGORY)) {
            mCategory = getArguments().getParcelable(CATEGORY);
        }


        if (mCategory != null) {
            String image = mCategory.getArtworkUrlTemplate();

            // The artwork URL is a template: only when it holds {size} is the placeholder replaced
            // with "large" and loaded; otherwise the default playlist image is shown with the same
            // rounded corners.
            if (!TextUtils.isEmpty(image) && image.contains("{size}")) {

                // If the remote load fails, errorOf falls back to the default playlist drawable.
                Glide.with(getBaseActivity())
                        .load(image.replace("{size}", "large"))
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(getBaseActivity(), (int) getBaseActivity().getResources().getDimension(R.dimen.dp8), 0)))
                        .apply(RequestOptions.errorOf(R.drawable.img_default_playlist))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imgCategory);
            } else {
                Glide.with(getBaseActivity())
                        .load(R.drawable.img_default_playlist)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(getBaseActivity(), (int) getBaseActivity().getResources().getDimension(R.dimen.dp8), 0)))
                        .into(imgCategory);
            }


            // An empty title or subtitle leaves the text the layout already holds.
            if (!TextUtils.isEmpty(mCategory.getShortTitle())) {
                tvCategoryTitle.setText(mCategory.getShortTitle());

            }

            if (!TextUtils.isEmpty(mCategory.getShortSubtitle())) {
                tvSubCategoryTitle.setText(mCategory.getShortSubtitle());
            }
            tvNumberTracks.setText(getBaseActivity().getString(R.string.text_number_tracks, mCategory.getCount()));

            // Without the flag in the arguments no tracks are requested; newInstance always stores
            // it.
            if (getArguments() != null && getArguments().containsKey(CategoriesFragment.KEY_IS_FROM_CHARTS)) {
                if (getArguments().getBoolean(CategoriesFragment.KEY_IS_FROM_CHARTS)) {
                    mSongsPresenter.getPlaylistCharts(mCategory.getUrn());
                } else {
                    mSongsPresenter.getPlaylist(mCategory.getUrn());
                }
            }

        }

    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showPlaylist(List<Track> tracks) {
        // Marks the track MainActivity reports as playing, without notifying, before the new list
        // is handed to the adapter.
        if (MainActivity.mIdPlaying != null) {
            mTrackAdapter.setIdSongPlayingNoNotify(MainActivity.mIdPlaying);
        }
        mTrackAdapter.setDataSet(tracks);
    }

    @Override
    public void setIdSongPlaying(String id) {
        // A null or empty id is ignored; otherwise the row is highlighted and the list scrolls to
        // the position the adapter reports for it.
        if (!TextUtils.isEmpty(id)) {
            mTrackAdapter.setIdSongPlaying(id);
            smoothScrollToPosition(rvSong, mTrackAdapter.getPositionItem(id));
        }
    }

    /**
     * Builds a queue through QueueManager from all tracks now in the adapter, with 0 as the second
     * argument, and plays it through the inherited track-click handling.
     */
    @OnClick(R.id.fl_shuffle_play)
    public void shufflePlay() {
        onTrackClick(QueueManager.createQueue(mTrackAdapter.getDataSet(), 0), null);
    }

    @Override
    public void onDestroyView() {
        // Detaching first means responses that arrive after the views are unbound are dropped by
        // the presenter's isViewAttached checks.
        mSongsPresenter.onDetach();
        super.onDestroyView();
    }
}
