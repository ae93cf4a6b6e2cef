/*
 * Fills a SongsFragment's three injected fields from Dagger providers. injectMembers takes one
 * instance from each provider and assigns it through the static inject methods, which write
 * straight to the fragment's package-visible fields.
 */
package unlimited.universal.music.ui.main.fragment.songs;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import unlimited.universal.music.ui.adapter.TrackAdapter;

public final class SongsFragment_MembersInjector implements MembersInjector<SongsFragment> {
  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  private final Provider<SongsMvpPresenter<SongsMvpView>> mSongsPresenterProvider;

  private final Provider<TrackAdapter> mTrackAdapterProvider;

  public SongsFragment_MembersInjector(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<SongsMvpPresenter<SongsMvpView>> mSongsPresenterProvider,
      Provider<TrackAdapter> mTrackAdapterProvider) {
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
    this.mSongsPresenterProvider = mSongsPresenterProvider;
    this.mTrackAdapterProvider = mTrackAdapterProvider;
  }

  /**
   * A static equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SongsFragment> create(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<SongsMvpPresenter<SongsMvpView>> mSongsPresenterProvider,
      Provider<TrackAdapter> mTrackAdapterProvider) {
    return new SongsFragment_MembersInjector(
        mLinearLayoutManagerProvider,
        mSongsPresenterProvider,
        mTrackAdapterProvider);
  }

  /**
   * Every call asks each provider again, so injecting the same fragment twice replaces all three
   * fields.
   */
  @Override
  public void injectMembers(SongsFragment instance) {
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
    injectMSongsPresenter(instance, mSongsPresenterProvider.get());
    injectMTrackAdapter(instance, mTrackAdapterProvider.get());
  }

  /**
   * These static setters let other injection code set a single field without building this
   * injector.
   */
  public static void injectMLinearLayoutManager(SongsFragment instance,
      LinearLayoutManager mLinearLayoutManager) {
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }

  public static void injectMSongsPresenter(SongsFragment instance,
      SongsMvpPresenter<SongsMvpView> mSongsPresenter) {
    instance.mSongsPresenter = mSongsPresenter;
  }

  public static void injectMTrackAdapter(SongsFragment instance, TrackAdapter mTrackAdapter) {
    instance.mTrackAdapter = mTrackAdapter;
  }
}
