/*
 * Drives the search tab: the search box feeds the presenter, which calls back through the
 * SearchMvpView methods to fill three lists (live hints, paged track results and recent searches)
 * and to toggle the progress and no-data views. setUp uses the presenter and adapters that init
 * injects, so injection must already have happened. Picking a hint, tapping a recent entry and
 * submitting text all go through onTextHintClick, which resets paging, requests the first page,
 * saves the text as recent and hides the hints. textSearching is the state these paths share: the
 * scroll listener and the focus listener both read it.
 */
package unlimited.universal.music.ui.main.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.data.realm.model.SearchModel;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.di.component.ActivityComponent;
import unlimited.universal.music.ui.adapter.EndlessRecyclerViewScrollListener;
import unlimited.universal.music.ui.adapter.TrackAdapter;
import unlimited.universal.music.ui.base.BaseTracksFragment;
import unlimited.universal.music.ui.main.MainActivity;
import unlimited.universal.music.utils.ComponentUtils;

public class SearchFragment extends BaseTracksFragment
    implements SearchMvpView, SearchHintAdapter.OnSearchHintListener, SearchRecentAdapter.OnSearchRecentListener {
  private static final String TAG = SearchFragment.class.getSimpleName();
  /**
   * INDEX_INIT is the page the fragment requests itself for a new query; INDEX_STARTING is given
   * to the scroll listener as its starting index each time paging is reset.
   */
  public static final int INDEX_INIT = 0;
  public static final int INDEX_STARTING = 1;
  @BindView(R.id.rv_search_hint)
  RecyclerView rvSearchHint;
  @BindView(R.id.rv_search_result)
  RecyclerView rvSearchResult;
  @BindView(R.id.rv_search_recent)
  RecyclerView rvSearchRecent;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.searchView)
  SearchView searchView;
  @BindView(R.id.rl_progress)
  RelativeLayout rlProgress;
  @BindView(R.id.img_nodata)
  ImageView imgNoData;
  @Inject
  SearchMvpPresenter<SearchMvpView> mSearchPresenter;
  @Inject
  LinearLayoutManager mLinearLayoutManagerHint;
  @Inject
  LinearLayoutManager mLinearLayoutManagerResult;
  @Inject
  LinearLayoutManager mLinearLayoutManagerRecent;
  @Inject
  SearchHintAdapter mSearchHintAdapter;
  @Inject
  TrackAdapter mTrackAdapter;
  @Inject
  SearchRecentAdapter mSearchRecentAdapter;
  private EndlessRecyclerViewScrollListener mScrollListener;
  /**
   * Last committed query; null until the first search, and read later when loading more pages and
   * reloading hints.
   */
  private String textSearching;

  @Override
  protected void init(Bundle savedInstanceState, View view) {
    ActivityComponent activityComponent = getActivityComponent();
    if (activityComponent != null) {
      activityComponent.inject(this);
      // The presenter is attached only after injection has set it.
      mSearchPresenter.onAttach(this);
    }
  }

  @Override
  protected void setUp(View view) {
    tvTitle.setText(getString(R.string.text_title_tab_search));
    // Setup search hint
    ComponentUtils.setupRecyclerView(rvSearchHint, mLinearLayoutManagerHint);
    mSearchHintAdapter.setOnSearchHintListener(this);
    rvSearchHint.setAdapter(mSearchHintAdapter);
    // Setup search result
    ComponentUtils.setupRecyclerView(rvSearchResult, mLinearLayoutManagerResult);
    mTrackAdapter.setOnTrackListener(this);
    mTrackAdapter.setInforBottomDialog(TrackAdapter.TYPE_PLAYLIST_FAVORITE, null);
    rvSearchResult.setAdapter(mTrackAdapter);
    // Setup search recent
    ComponentUtils.setupRecyclerView(rvSearchRecent, mLinearLayoutManagerRecent);
    mSearchRecentAdapter.setOnSearchRecentListener(this);
    rvSearchRecent.setAdapter(mSearchRecentAdapter);
    // Setup searchView
    mSearchPresenter.setupSearchView(searchView);
    searchView.setFocusable(true);
    searchView.setIconified(false);
    searchView.requestFocusFromTouch();
    //set event when searchView get focus
    searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        // On gaining focus, stale hints are cleared and the hint list is shown in place of the
        // no-data image.
        mSearchHintAdapter.clear();
        if (rvSearchHint.getVisibility() == View.GONE) {
          rvSearchHint.setVisibility(View.VISIBLE);
        }
        if (imgNoData.getVisibility()== View.VISIBLE){
          imgNoData.setVisibility(View.GONE);
        }
        // For example, after searching "jazz" and tapping the box again, hints for "jazz" are
        // requested; with no query yet, the list stays empty.
        if (!TextUtils.isEmpty(textSearching)) {
          //If hasFocus && has textSearching, do search hint
          mSearchPresenter.getSearchHint(textSearching);
        }
      } else {
        if (rvSearchHint.getVisibility() == View.VISIBLE) {
          rvSearchHint.setVisibility(View.GONE);
        }
      }
    });
    // Setup scrollListener
    mScrollListener =
        new EndlessRecyclerViewScrollListener((LinearLayoutManager) rvSearchResult.getLayoutManager()) {
          @Override
          public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            // The page number comes from the listener, but the query is whatever textSearching
            // holds now, so a change of query has to reset the listener as well.
            mSearchPresenter.search(textSearching, page);
          }
        };
    // Set before the listener is attached, so the very first scroll already pages from this index.
    mScrollListener.setStartingPageIndex(INDEX_STARTING);
    rvSearchResult.addOnScrollListener(mScrollListener);
    // Recent searches are loaded once, at setup; later edits update the adapter directly.
    mSearchPresenter.getSearchRecent();
  }

  @Override
  public void setupSearchHint(List<String> hints) {
    // The list is shown again if a hint click or lost focus had hidden it.
    if (rvSearchHint.getVisibility() == View.GONE) {
      rvSearchHint.setVisibility(View.VISIBLE);
    }
    mSearchHintAdapter.setDataSet(hints);
  }

  //When an item hint / recent search clicked
  @Override
  public void onTextHintClick(String text) {
    // Old rows and the listener's page counter are cleared before page INDEX_INIT is requested;
    // otherwise new results would be appended to the previous query's results.
    textSearching = text;
    //When result changes, newPage always = INDEX_INIT
    mTrackAdapter.clear();
    mScrollListener.setStartingPageIndex(INDEX_STARTING);
    mScrollListener.resetState();
    mSearchPresenter.search(textSearching, INDEX_INIT);
    searchView.setOnQueryTextListener(null);
    searchView.setQuery(textSearching, false);
    // Losing focus makes the focus listener hide the hint list.
    searchView.clearFocus();
    // save recent
    mSearchPresenter.saveSearchRecent(textSearching);
    // The recent list is updated in place instead of being reloaded through the presenter.
    mSearchRecentAdapter.notifyItemInserted(textSearching);

    //Re new OnQueryTextListener
    mSearchPresenter.setupSearchView(searchView);
    // Hidden here as well, in case the search box did not have focus and the focus listener never
    // fired.
    if (rvSearchHint.getVisibility() == View.VISIBLE) {
      rvSearchHint.setVisibility(View.GONE);
    }
    hideKeyboard();
    Log.i(TAG, "onTextHintClick: " + textSearching);
  }

  //Hide hint and result lists when there is no search text
  @Override
  public void hasNoTextSearch() {
    if (rvSearchHint.getVisibility() == View.VISIBLE) {
      rvSearchHint.setVisibility(View.GONE);
    }
    if (rvSearchResult.getVisibility() == View.VISIBLE) {
      rvSearchResult.setVisibility(View.GONE);
    }
  }

  //When search result
  @Override
  public void searchResult(List<Track> tracks) {
    if (rvSearchResult.getVisibility() == View.GONE) {
      rvSearchResult.setVisibility(View.VISIBLE);
    }
    // The playing track is marked before rows are added, so new rows bind with it; a null
    // MainActivity.mIdPlaying leaves the marking unchanged.
    if (MainActivity.mIdPlaying != null) {
      mTrackAdapter.setIdSongPlayingNoNotify(MainActivity.mIdPlaying);
    }
    // Rows are appended page after page; only onTextHintClick clears them.
    mTrackAdapter.addItems(tracks);
  }

  @Override
  public void setIdSongPlaying(String newIdPlaying) {
    // A null or empty id is ignored; otherwise the list scrolls to that track's row.
    if (!TextUtils.isEmpty(newIdPlaying)) {
      mTrackAdapter.setIdSongPlaying(newIdPlaying);
      smoothScrollToPosition(rvSearchResult, mTrackAdapter.getPositionItem(newIdPlaying));
    }
  }

  @Override
  public void searchResultNoData() {
    if (imgNoData.getVisibility()==View.GONE){
      imgNoData.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void searchResultHasData() {
    if (imgNoData.getVisibility()==View.VISIBLE){
      imgNoData.setVisibility(View.GONE);
    }
  }

  @Override
  public void onQueryTextSubmit(String text) {
    // A submitted query follows the same path as a picked hint.
    onTextHintClick(text);
  }

  @Override
  public void setupSearchRecent(List<SearchModel> searchModels) {
    mSearchRecentAdapter.setDataSet(searchModels);
  }

  @Override
  public void showLoadingSearch() {
    rlProgress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoadingSearch() {
    rlProgress.setVisibility(View.GONE);
  }

  @Override
  public void onSearchRecentClick(SearchModel model) {
    // Tapping a recent entry runs it as a new search, which saves it as recent again.
    onTextHintClick(model.getText());
  }

  @Override
  public void onSearchRecentClear(SearchModel model) {
    // The entry is removed from storage through the presenter and from the adapter directly, so
    // the list updates without a reload.
    mSearchPresenter.removeSearchRecent(model.getText());
    mSearchRecentAdapter.notifyItemRemoved(model);
  }

  @OnClick(R.id.ll_clear_all)
  public void clearAllRecent() {
    // Repeated taps are ignored.
    if(isDoubleClick()) return;
    mSearchPresenter.clearSearchRecent();
    mSearchRecentAdapter.clear();
  }

  @Override
  public void onDestroyView() {
    // The presenter and the focus listener are detached before the view goes away, so no later
    // callbacks reach unbound views.
    hideKeyboard();
    searchView.setOnQueryTextFocusChangeListener(null);
    mSearchPresenter.onDetach();
    super.onDestroyView();
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_search;
  }
}
