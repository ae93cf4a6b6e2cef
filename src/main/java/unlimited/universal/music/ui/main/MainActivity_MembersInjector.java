/*
 * Member injector that fills MainActivity's presenter and pager adapter from providers.
 * injectMembers asks each provider for a value on every call and writes it straight into the
 * activity's fields. Those fields must therefore be visible to this package. The presenter is set
 * first and the adapter second.
 */
package unlimited.universal.music.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import unlimited.universal.music.ui.adapter.PagerFragmentAdapter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainMvpPresenter<MainMvpView>> mMainPresenterProvider;

  private final Provider<PagerFragmentAdapter> mPagerFragmentAdapterProvider;

  public MainActivity_MembersInjector(
      Provider<MainMvpPresenter<MainMvpView>> mMainPresenterProvider,
      Provider<PagerFragmentAdapter> mPagerFragmentAdapterProvider) {
    this.mMainPresenterProvider = mMainPresenterProvider;
    this.mPagerFragmentAdapterProvider = mPagerFragmentAdapterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainMvpPresenter<MainMvpView>> mMainPresenterProvider,
      Provider<PagerFragmentAdapter> mPagerFragmentAdapterProvider) {
    return new MainActivity_MembersInjector(mMainPresenterProvider, mPagerFragmentAdapterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Whether get() returns the same instance on later injections depends on how the provider is
    // scoped.
    injectMMainPresenter(instance, mMainPresenterProvider.get());
    injectMPagerFragmentAdapter(instance, mPagerFragmentAdapterProvider.get());
  }

  /**
   * Static, so the assignment can also be made with a value already at hand and no provider.
   */
  public static void injectMMainPresenter(MainActivity instance,
      MainMvpPresenter<MainMvpView> mMainPresenter) {
    instance.mMainPresenter = mMainPresenter;
  }

  public static void injectMPagerFragmentAdapter(MainActivity instance,
      PagerFragmentAdapter mPagerFragmentAdapter) {
    instance.mPagerFragmentAdapter = mPagerFragmentAdapter;
  }
}
