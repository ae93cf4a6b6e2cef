/*
 * Dagger MembersInjector that fills HomeFragment's four @Inject fields from providers. create only
 * wraps the providers. injectMembers asks each provider for a value and hands it to a static
 * helper, which assigns the field directly. Because the fields are assigned directly, they must
 * stay non-private and visible to this package.
 */
package unlimited.universal.music.ui.main.fragment.home;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  private final Provider<TabAdapter> mTabAdapterProvider;

  private final Provider<TopicAdapter> mTopicAdapterProvider;

  private final Provider<HomeMvpPresenter<HomeMvpView>> mHomePresenterProvider;

  public HomeFragment_MembersInjector(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<TabAdapter> mTabAdapterProvider,
      Provider<TopicAdapter> mTopicAdapterProvider,
      Provider<HomeMvpPresenter<HomeMvpView>> mHomePresenterProvider) {
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
    this.mTabAdapterProvider = mTabAdapterProvider;
    this.mTopicAdapterProvider = mTopicAdapterProvider;
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<TabAdapter> mTabAdapterProvider,
      Provider<TopicAdapter> mTopicAdapterProvider,
      Provider<HomeMvpPresenter<HomeMvpView>> mHomePresenterProvider) {
    return new HomeFragment_MembersInjector(
        mLinearLayoutManagerProvider,
        mTabAdapterProvider,
        mTopicAdapterProvider,
        mHomePresenterProvider);
  }

  /**
   * Each call takes a fresh get() from every provider; whether the value is new or shared depends
   * on how that provider is scoped.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    // Fields are set one after another with no cross-checks, so a provider that fails partway
    // leaves the earlier fields already assigned.
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
    injectMTabAdapter(instance, mTabAdapterProvider.get());
    injectMTopicAdapter(instance, mTopicAdapterProvider.get());
    injectMHomePresenter(instance, mHomePresenterProvider.get());
  }

  /**
   * The static helpers let other code inject a single field without building the whole injector.
   */
  public static void injectMLinearLayoutManager(HomeFragment instance,
      LinearLayoutManager mLinearLayoutManager) {
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }

  public static void injectMTabAdapter(HomeFragment instance, TabAdapter mTabAdapter) {
    instance.mTabAdapter = mTabAdapter;
  }

  public static void injectMTopicAdapter(HomeFragment instance, TopicAdapter mTopicAdapter) {
    instance.mTopicAdapter = mTopicAdapter;
  }

  public static void injectMHomePresenter(HomeFragment instance,
      HomeMvpPresenter<HomeMvpView> mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }
}
