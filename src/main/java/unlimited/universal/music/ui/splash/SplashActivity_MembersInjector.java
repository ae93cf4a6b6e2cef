/*
 * Sets SplashActivity.mSplashPresenter by assigning the field directly, taking one value from the
 * provider each time injectMembers runs. create is a static shortcut for the constructor.
 */
package unlimited.universal.music.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashMvpPresenter<SplashMvpView>> mSplashPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashMvpPresenter<SplashMvpView>> mSplashPresenterProvider) {
    this.mSplashPresenterProvider = mSplashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashMvpPresenter<SplashMvpView>> mSplashPresenterProvider) {
    return new SplashActivity_MembersInjector(mSplashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMSplashPresenter(instance, mSplashPresenterProvider.get());
  }

  /**
   * Direct field access means mSplashPresenter must not be private.
   */
  public static void injectMSplashPresenter(
      SplashActivity instance,
      SplashMvpPresenter<SplashMvpView> mSplashPresenter) {
    instance.mSplashPresenter = mSplashPresenter;
  }
}
