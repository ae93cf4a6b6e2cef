/*
 * Fills the three @Inject fields of a PlaylistFragment from providers given at construction.
 * injectMembers asks each provider for a value when it is called and assigns it through the static
 * inject methods, which write the package-private fields directly. The fragment's init reaches
 * this through component.inject. The fields are set in a fixed order: layout manager, then
 * adapter, then presenter. The adapter and presenter are the ones setUp later connects to the
 * list.
 */
package unlimited.universal.music.ui.main.fragment.playlist;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistFragment_MembersInjector implements MembersInjector<PlaylistFragment> {
  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  private final Provider<PlaylistAdapter> mPlaylistAdapterProvider;

  private final Provider<PlaylistMvpPresenter<PlaylistMvpView>> mPlaylistPresenterProvider;

  public PlaylistFragment_MembersInjector(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<PlaylistAdapter> mPlaylistAdapterProvider,
      Provider<PlaylistMvpPresenter<PlaylistMvpView>> mPlaylistPresenterProvider) {
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
    this.mPlaylistAdapterProvider = mPlaylistAdapterProvider;
    this.mPlaylistPresenterProvider = mPlaylistPresenterProvider;
  }

  public static MembersInjector<PlaylistFragment> create(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<PlaylistAdapter> mPlaylistAdapterProvider,
      Provider<PlaylistMvpPresenter<PlaylistMvpView>> mPlaylistPresenterProvider) {
    return new PlaylistFragment_MembersInjector(
        mLinearLayoutManagerProvider, mPlaylistAdapterProvider, mPlaylistPresenterProvider);
  }

  @Override
  public void injectMembers(PlaylistFragment instance) {
    // Each get is made at injection time, so whether the fragment receives a fresh or a shared
    // object depends on how each provider is bound.
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
    injectMPlaylistAdapter(instance, mPlaylistAdapterProvider.get());
    injectMPlaylistPresenter(instance, mPlaylistPresenterProvider.get());
  }

  /**
   * Static, so one field can be assigned without building an injector. The value is written as
   * given, null included.
   */
  public static void injectMLinearLayoutManager(
      PlaylistFragment instance, LinearLayoutManager mLinearLayoutManager) {
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }

  public static void injectMPlaylistAdapter(
      PlaylistFragment instance, PlaylistAdapter mPlaylistAdapter) {
    instance.mPlaylistAdapter = mPlaylistAdapter;
  }

  public static void injectMPlaylistPresenter(
      PlaylistFragment instance,
      PlaylistMvpPresenter<PlaylistMvpView> mPlaylistPresenter) {
    instance.mPlaylistPresenter = mPlaylistPresenter;
  }
}
