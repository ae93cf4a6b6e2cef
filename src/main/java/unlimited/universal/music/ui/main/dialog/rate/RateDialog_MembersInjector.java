/*
 * Fills RateDialog's presenter field from a Provider. injectMembers asks the provider for a value
 * on each call and passes it to the static setter, which can also be called on its own with any
 * presenter.
 */
package unlimited.universal.music.ui.main.dialog.rate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateDialog_MembersInjector implements MembersInjector<RateDialog> {
  private final Provider<RateMvpPresenter<RateMvpView>> mRatePresenterProvider;

  public RateDialog_MembersInjector(Provider<RateMvpPresenter<RateMvpView>> mRatePresenterProvider) {
    this.mRatePresenterProvider = mRatePresenterProvider;
  }

  public static MembersInjector<RateDialog> create(
      Provider<RateMvpPresenter<RateMvpView>> mRatePresenterProvider) {
    return new RateDialog_MembersInjector(mRatePresenterProvider);
  }

  @Override
  public void injectMembers(RateDialog instance) {
    // Calls get() once per injection, so whether dialogs share a presenter depends on the
    // provider's scope.
    injectMRatePresenter(instance, mRatePresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mRatePresenter in RateDialog must not be private.
   */
  public static void injectMRatePresenter(
      RateDialog instance, RateMvpPresenter<RateMvpView> mRatePresenter) {
    instance.mRatePresenter = mRatePresenter;
  }
}
