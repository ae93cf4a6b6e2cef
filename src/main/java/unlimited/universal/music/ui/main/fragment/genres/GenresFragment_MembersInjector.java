/*
 * Fills the four @Inject fields of a GenresFragment from providers given at construction.
 * injectMembers takes one instance from each provider per call and writes it directly into the
 * fragment's package-private fields, in the order genres adapter, presenter, layout manager, track
 * adapter. Those fields are written from this class, so they cannot be made private. The static
 * inject methods make the same writes one field at a time, so a caller can set a single
 * dependency.
 */
package unlimited.universal.music.ui.main.fragment.genres;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import unlimited.universal.music.ui.adapter.TrackAdapter;

public final class GenresFragment_MembersInjector implements MembersInjector<GenresFragment> {
  /**
   * Providers are held rather than values, so every injectMembers call asks them again.
   */
  private final Provider<GenresAdapter> mGenresAdapterProvider;

  private final Provider<GenresMvpPresenter<GenresMvpView>> mGenresPresenterProvider;

  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  private final Provider<TrackAdapter> mTrackAdapterProvider;

  public GenresFragment_MembersInjector(Provider<GenresAdapter> mGenresAdapterProvider,
      Provider<GenresMvpPresenter<GenresMvpView>> mGenresPresenterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<TrackAdapter> mTrackAdapterProvider) {
    this.mGenresAdapterProvider = mGenresAdapterProvider;
    this.mGenresPresenterProvider = mGenresPresenterProvider;
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
    this.mTrackAdapterProvider = mTrackAdapterProvider;
  }

  public static MembersInjector<GenresFragment> create(
      Provider<GenresAdapter> mGenresAdapterProvider,
      Provider<GenresMvpPresenter<GenresMvpView>> mGenresPresenterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<TrackAdapter> mTrackAdapterProvider) {
    return new GenresFragment_MembersInjector(mGenresAdapterProvider, mGenresPresenterProvider, mLinearLayoutManagerProvider, mTrackAdapterProvider);
  }

  @Override
  public void injectMembers(GenresFragment instance) {
    // Each get() may return a new object or a shared one, depending on how that provider is
    // scoped; this class does not decide which.
    injectMGenresAdapter(instance, mGenresAdapterProvider.get());
    injectMGenresPresenter(instance, mGenresPresenterProvider.get());
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
    injectMTrackAdapter(instance, mTrackAdapterProvider.get());
  }

  /**
   * Assigns with no null check, so passing null clears the field.
   */
  public static void injectMGenresAdapter(GenresFragment instance, GenresAdapter mGenresAdapter) {
    instance.mGenresAdapter = mGenresAdapter;
  }

  public static void injectMGenresPresenter(GenresFragment instance,
      GenresMvpPresenter<GenresMvpView> mGenresPresenter) {
    instance.mGenresPresenter = mGenresPresenter;
  }

  public static void injectMLinearLayoutManager(GenresFragment instance,
      LinearLayoutManager mLinearLayoutManager) {
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }

  public static void injectMTrackAdapter(GenresFragment instance, TrackAdapter mTrackAdapter) {
    instance.mTrackAdapter = mTrackAdapter;
  }
}
