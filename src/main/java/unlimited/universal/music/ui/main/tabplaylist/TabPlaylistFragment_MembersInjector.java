/*
 * Fills the three injected fields of TabPlaylistFragment by assigning each one directly, which is
 * why those fields are package-visible rather than private. The constructor and create only store
 * the three providers. Each injectMembers call takes one value from every provider; whether that
 * is a new object depends on how each provider is scoped. The static inject methods let callers
 * set a single field on its own.
 */
package unlimited.universal.music.ui.main.tabplaylist;

import dagger.MembersInjector;

import javax.inject.Provider;

import unlimited.universal.music.ui.adapter.TrackAdapter;
import unlimited.universal.music.ui.widgets.CenterLayoutManager;

public final class TabPlaylistFragment_MembersInjector implements MembersInjector<TabPlaylistFragment> {
  private final Provider<CenterLayoutManager> mCenterLayoutManagerProvider;

  private final Provider<TabPlaylistMvpPresenter<TabPlaylistMvpView>> mTabPlaylistPresenterProvider;

  private final Provider<TrackAdapter> mTrackAdapterProvider;

  public TabPlaylistFragment_MembersInjector(
      Provider<CenterLayoutManager> mCenterLayoutManagerProvider,
      Provider<TabPlaylistMvpPresenter<TabPlaylistMvpView>> mTabPlaylistPresenterProvider,
      Provider<TrackAdapter> mTrackAdapterProvider) {
    this.mCenterLayoutManagerProvider = mCenterLayoutManagerProvider;
    this.mTabPlaylistPresenterProvider = mTabPlaylistPresenterProvider;
    this.mTrackAdapterProvider = mTrackAdapterProvider;
  }

  public static MembersInjector<TabPlaylistFragment> create(
      Provider<CenterLayoutManager> mCenterLayoutManagerProvider,
      Provider<TabPlaylistMvpPresenter<TabPlaylistMvpView>> mTabPlaylistPresenterProvider,
      Provider<TrackAdapter> mTrackAdapterProvider) {
    return new TabPlaylistFragment_MembersInjector(
        mCenterLayoutManagerProvider, mTabPlaylistPresenterProvider, mTrackAdapterProvider);
  }

  @Override
  public void injectMembers(TabPlaylistFragment instance) {
    // Fields are set in a fixed order: layout manager, then presenter, then adapter, with exactly
    // one get() per provider per call.
    injectMCenterLayoutManager(instance, mCenterLayoutManagerProvider.get());
    injectMTabPlaylistPresenter(instance, mTabPlaylistPresenterProvider.get());
    injectMTrackAdapter(instance, mTrackAdapterProvider.get());
  }

  /**
   * These setters write the field as given, with no null check and no copy.
   */
  public static void injectMCenterLayoutManager(
      TabPlaylistFragment instance, CenterLayoutManager mCenterLayoutManager) {
    instance.mCenterLayoutManager = mCenterLayoutManager;
  }

  public static void injectMTabPlaylistPresenter(
      TabPlaylistFragment instance,
      TabPlaylistMvpPresenter<TabPlaylistMvpView> mTabPlaylistPresenter) {
    instance.mTabPlaylistPresenter = mTabPlaylistPresenter;
  }

  public static void injectMTrackAdapter(
      TabPlaylistFragment instance, TrackAdapter mTrackAdapter) {
    instance.mTrackAdapter = mTrackAdapter;
  }
}
