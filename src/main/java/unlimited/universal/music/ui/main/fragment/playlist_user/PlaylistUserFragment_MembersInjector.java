/*
 * Fills the three injected fields of PlaylistUserFragment: presenter, layout manager and track
 * adapter. injectMembers takes one value from each provider in a fixed order and passes it to a
 * static setter. Each setter writes the field directly, which works because those fields are
 * package-visible rather than private. create is a static shortcut to the constructor.
 */
package unlimited.universal.music.ui.main.fragment.playlist_user;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import unlimited.universal.music.ui.adapter.TrackAdapter;

public final class PlaylistUserFragment_MembersInjector implements MembersInjector<PlaylistUserFragment> {
  /**
   * Only the providers are kept, so every call to injectMembers requests new values from them.
   */
  private final Provider<PlaylistUserMvpPresenter<PlaylistUserMvpView>> mPlaylistUserPresenterProvider;

  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  private final Provider<TrackAdapter> mTrackAdapterProvider;

  public PlaylistUserFragment_MembersInjector(
      Provider<PlaylistUserMvpPresenter<PlaylistUserMvpView>> mPlaylistUserPresenterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<TrackAdapter> mTrackAdapterProvider) {
    this.mPlaylistUserPresenterProvider = mPlaylistUserPresenterProvider;
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
    this.mTrackAdapterProvider = mTrackAdapterProvider;
  }

  public static MembersInjector<PlaylistUserFragment> create(
      Provider<PlaylistUserMvpPresenter<PlaylistUserMvpView>> mPlaylistUserPresenterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<TrackAdapter> mTrackAdapterProvider) {
    return new PlaylistUserFragment_MembersInjector(
        mPlaylistUserPresenterProvider, mLinearLayoutManagerProvider, mTrackAdapterProvider);
  }

  @Override
  public void injectMembers(PlaylistUserFragment instance) {
    // Order: presenter, then layout manager, then adapter. Each provider is asked exactly once per
    // call.
    injectMPlaylistUserPresenter(instance, mPlaylistUserPresenterProvider.get());
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
    injectMTrackAdapter(instance, mTrackAdapterProvider.get());
  }

  /**
   * These static setters assign a single field and need no injector instance, so any one of them
   * can be used on its own.
   */
  public static void injectMPlaylistUserPresenter(
      PlaylistUserFragment instance,
      PlaylistUserMvpPresenter<PlaylistUserMvpView> mPlaylistUserPresenter) {
    instance.mPlaylistUserPresenter = mPlaylistUserPresenter;
  }

  public static void injectMLinearLayoutManager(
      PlaylistUserFragment instance, LinearLayoutManager mLinearLayoutManager) {
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }

  public static void injectMTrackAdapter(PlaylistUserFragment instance, TrackAdapter mTrackAdapter) {
    instance.mTrackAdapter = mTrackAdapter;
  }
}
