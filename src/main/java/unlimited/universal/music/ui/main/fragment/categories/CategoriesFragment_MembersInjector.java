/*
 * Dagger member injector for CategoriesFragment. It holds one Provider per injected field, and
 * injectMembers sets the layout manager, the adapter and the presenter in that order. Each call
 * asks every provider again, so whether an instance is shared depends on the provider. The static
 * inject methods each set a single field and need no injector instance.
 */
package unlimited.universal.music.ui.main.fragment.categories;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesFragment_MembersInjector
    implements MembersInjector<CategoriesFragment> {
  /**
   * Providers are stored rather than instances, so nothing is obtained until injectMembers runs.
   */
  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  private final Provider<CategoriesAdapter> mCategoriesAdapterProvider;

  private final Provider<CategoriesMvpPresenter<CategoriesMvpView>> mCategoriesPresenterProvider;

  public CategoriesFragment_MembersInjector(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<CategoriesAdapter> mCategoriesAdapterProvider,
      Provider<CategoriesMvpPresenter<CategoriesMvpView>> mCategoriesPresenterProvider) {
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
    this.mCategoriesAdapterProvider = mCategoriesAdapterProvider;
    this.mCategoriesPresenterProvider = mCategoriesPresenterProvider;
  }

  /**
   * Factory used in place of the constructor; it only stores the three providers.
   */
  public static MembersInjector<CategoriesFragment> create(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<CategoriesAdapter> mCategoriesAdapterProvider,
      Provider<CategoriesMvpPresenter<CategoriesMvpView>> mCategoriesPresenterProvider) {
    return new CategoriesFragment_MembersInjector(
        mLinearLayoutManagerProvider, mCategoriesAdapterProvider, mCategoriesPresenterProvider);
  }

  /**
   * The fields are written directly, so they cannot be private in CategoriesFragment.
   */
  @Override
  public void injectMembers(CategoriesFragment instance) {
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
    injectMCategoriesAdapter(instance, mCategoriesAdapterProvider.get());
    injectMCategoriesPresenter(instance, mCategoriesPresenterProvider.get());
  }

  public static void injectMLinearLayoutManager(
      CategoriesFragment instance, LinearLayoutManager mLinearLayoutManager) {
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }

  public static void injectMCategoriesAdapter(
      CategoriesFragment instance, CategoriesAdapter mCategoriesAdapter) {
    instance.mCategoriesAdapter = mCategoriesAdapter;
  }

  public static void injectMCategoriesPresenter(
      CategoriesFragment instance,
      CategoriesMvpPresenter<CategoriesMvpView> mCategoriesPresenter) {
    instance.mCategoriesPresenter = mCategoriesPresenter;
  }
}
