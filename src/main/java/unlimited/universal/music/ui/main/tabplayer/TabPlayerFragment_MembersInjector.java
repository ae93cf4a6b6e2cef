/*
 * Dagger injector that fills the fragment's presenter field from a provider. injectMembers takes a
 * value from the provider on each call and passes it to the static setter. That setter writes the
 * field directly, which the language allows only because the field is not private and this class
 * shares its package.
 */
package unlimited.universal.music.ui.main.tabplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabPlayerFragment_MembersInjector implements MembersInjector<TabPlayerFragment> {
  private final Provider<TabPlayerMvpPresenter<TabPlayerMvpView>> mTabPlayerPresenterProvider;

  public TabPlayerFragment_MembersInjector(Provider<TabPlayerMvpPresenter<TabPlayerMvpView>> mTabPlayerPresenterProvider) {
    this.mTabPlayerPresenterProvider = mTabPlayerPresenterProvider;
  }

  public static MembersInjector<TabPlayerFragment> create(Provider<TabPlayerMvpPresenter<TabPlayerMvpView>> mTabPlayerPresenterProvider) {
    return new TabPlayerFragment_MembersInjector(mTabPlayerPresenterProvider);
  }

  @Override
  public void injectMembers(TabPlayerFragment instance) {
    injectMTabPlayerPresenter(instance, mTabPlayerPresenterProvider.get());
  }

  public static void injectMTabPlayerPresenter(TabPlayerFragment instance, TabPlayerMvpPresenter<TabPlayerMvpView> mTabPlayerPresenter) {
    instance.mTabPlayerPresenter = mTabPlayerPresenter;
  }
}
