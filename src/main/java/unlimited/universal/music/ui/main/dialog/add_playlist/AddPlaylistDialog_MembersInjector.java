/*
 * Fills AddPlaylistDialog's three injected fields. injectMembers takes one value from each
 * provider, in the order layout manager, adapter, presenter, and hands each to a static setter
 * that writes the field directly. Each injectMembers call fetches values again, so whether two
 * dialogs share an adapter or presenter depends on how the providers are bound.
 */
package unlimited.universal.music.ui.main.dialog.add_playlist;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPlaylistDialog_MembersInjector implements MembersInjector<AddPlaylistDialog> {
  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  private final Provider<AddPlaylistAdapter> mAddPlaylistAdapterProvider;

  /**
   * Typed with the view interface to match the dialog field's type,
   * AddPlaylistMvpPresenter<AddPlaylistMvpView>.
   */
  private final Provider<AddPlaylistMvpPresenter<AddPlaylistMvpView>> mAddPlaylistPresenterProvider;

  public AddPlaylistDialog_MembersInjector(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<AddPlaylistAdapter> mAddPlaylistAdapterProvider,
      Provider<AddPlaylistMvpPresenter<AddPlaylistMvpView>> mAddPlaylistPresenterProvider) {
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
    this.mAddPlaylistAdapterProvider = mAddPlaylistAdapterProvider;
    this.mAddPlaylistPresenterProvider = mAddPlaylistPresenterProvider;
  }

  public static MembersInjector<AddPlaylistDialog> create(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<AddPlaylistAdapter> mAddPlaylistAdapterProvider,
      Provider<AddPlaylistMvpPresenter<AddPlaylistMvpView>> mAddPlaylistPresenterProvider) {
    return new AddPlaylistDialog_MembersInjector(mLinearLayoutManagerProvider, mAddPlaylistAdapterProvider, mAddPlaylistPresenterProvider);
  }

  @Override
  public void injectMembers(AddPlaylistDialog instance) {
    // All three fields are set here before init, right after component.inject, attaches the
    // presenter and setUp uses the adapter and layout manager.
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
    injectMAddPlaylistAdapter(instance, mAddPlaylistAdapterProvider.get());
    injectMAddPlaylistPresenter(instance, mAddPlaylistPresenterProvider.get());
  }

  public static void injectMLinearLayoutManager(AddPlaylistDialog instance,
      LinearLayoutManager mLinearLayoutManager) {
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }

  public static void injectMAddPlaylistAdapter(AddPlaylistDialog instance,
      AddPlaylistAdapter mAddPlaylistAdapter) {
    instance.mAddPlaylistAdapter = mAddPlaylistAdapter;
  }

  /**
   * These direct writes need the dialog's injected fields to be visible within the package, so
   * none of them can be private.
   */
  public static void injectMAddPlaylistPresenter(AddPlaylistDialog instance,
      AddPlaylistMvpPresenter<AddPlaylistMvpView> mAddPlaylistPresenter) {
    instance.mAddPlaylistPresenter = mAddPlaylistPresenter;
  }
}
