/*
 * Fills SearchFragment's injected fields: it keeps one Provider for each dependency type, and
 * injectMembers takes one value from each Provider and assigns it through a static inject method.
 * The fields are package-private, which is why this class sits in the fragment's package and can
 * write them directly. The single LinearLayoutManager provider is asked three times, once for each
 * list, because a RecyclerView's layout manager can be attached to only one RecyclerView at a
 * time.
 */
package unlimited.universal.music.ui.main.fragment.search;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import unlimited.universal.music.ui.adapter.TrackAdapter;

public final class SearchFragment_MembersInjector
    implements MembersInjector<SearchFragment> {
  /**
   * Each provider is held rather than its value, so get() is called at injection time.
   */
  private final Provider<SearchMvpPresenter<SearchMvpView>> mSearchPresenterProvider;

  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  private final Provider<SearchHintAdapter> mSearchHintAdapterProvider;

  private final Provider<TrackAdapter> mTrackAdapterProvider;

  private final Provider<SearchRecentAdapter> mSearchRecentAdapterProvider;

  public SearchFragment_MembersInjector(
      Provider<SearchMvpPresenter<SearchMvpView>> mSearchPresenterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<SearchHintAdapter> mSearchHintAdapterProvider,
      Provider<TrackAdapter> mTrackAdapterProvider,
      Provider<SearchRecentAdapter> mSearchRecentAdapterProvider) {
    this.mSearchPresenterProvider = mSearchPresenterProvider;
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
    this.mSearchHintAdapterProvider = mSearchHintAdapterProvider;
    this.mTrackAdapterProvider = mTrackAdapterProvider;
    this.mSearchRecentAdapterProvider = mSearchRecentAdapterProvider;
  }

  /**
   * Static factory taking the same five providers as the constructor.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<SearchMvpPresenter<SearchMvpView>> mSearchPresenterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<SearchHintAdapter> mSearchHintAdapterProvider,
      Provider<TrackAdapter> mTrackAdapterProvider,
      Provider<SearchRecentAdapter> mSearchRecentAdapterProvider) {
    return new SearchFragment_MembersInjector(
        mSearchPresenterProvider,
        mLinearLayoutManagerProvider,
        mSearchHintAdapterProvider,
        mTrackAdapterProvider,
        mSearchRecentAdapterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectMSearchPresenter(instance, mSearchPresenterProvider.get());
    // Three separate get() calls give the hint, result and recent lists one manager each, provided
    // the provider returns a new object on each call.
    injectMLinearLayoutManagerHint(instance,
        mLinearLayoutManagerProvider.get());
    injectMLinearLayoutManagerResult(instance,
        mLinearLayoutManagerProvider.get());
    injectMLinearLayoutManagerRecent(instance,
        mLinearLayoutManagerProvider.get());
    injectMSearchHintAdapter(instance, mSearchHintAdapterProvider.get());
    injectMTrackAdapter(instance, mTrackAdapterProvider.get());
    injectMSearchRecentAdapter(instance, mSearchRecentAdapterProvider.get());
  }

  /**
   * The static setters let a single field be assigned without building a whole injector.
   */
  public static void injectMSearchPresenter(
      SearchFragment instance, SearchMvpPresenter<SearchMvpView> mSearchPresenter) {
    instance.mSearchPresenter = mSearchPresenter;
  }

  public static void injectMLinearLayoutManagerHint(
      SearchFragment instance, LinearLayoutManager mLinearLayoutManagerHint) {
    instance.mLinearLayoutManagerHint = mLinearLayoutManagerHint;
  }

  public static void injectMLinearLayoutManagerResult(
      SearchFragment instance, LinearLayoutManager mLinearLayoutManagerResult) {
    instance.mLinearLayoutManagerResult = mLinearLayoutManagerResult;
  }

  public static void injectMLinearLayoutManagerRecent(
      SearchFragment instance, LinearLayoutManager mLinearLayoutManagerRecent) {
    instance.mLinearLayoutManagerRecent = mLinearLayoutManagerRecent;
  }

  public static void injectMSearchHintAdapter(
      SearchFragment instance, SearchHintAdapter mSearchHintAdapter) {
    instance.mSearchHintAdapter = mSearchHintAdapter;
  }

  public static void injectMTrackAdapter(
      SearchFragment instance, TrackAdapter mTrackAdapter) {
    instance.mTrackAdapter = mTrackAdapter;
  }

  public static void injectMSearchRecentAdapter(
      SearchFragment instance,
      SearchRecentAdapter mSearchRecentAdapter) {
    instance.mSearchRecentAdapter = mSearchRecentAdapter;
  }
}
