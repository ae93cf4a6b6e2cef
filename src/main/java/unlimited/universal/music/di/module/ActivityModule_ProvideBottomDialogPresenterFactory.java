/*
 * Produces the BottomDialogMvpPresenter binding. get() pulls a concrete BottomDialogPresenter from
 * the stored Provider and passes it to ActivityModule.provideBottomDialogPresenter. The returned
 * value must be non-null or the call throws. The proxy method does the same with a presenter
 * supplied directly, so the factory instance and Provider are bypassed.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.ui.main.dialog.bottom.BottomDialogMvpPresenter;
import unlimited.universal.music.ui.main.dialog.bottom.BottomDialogMvpView;
import unlimited.universal.music.ui.main.dialog.bottom.BottomDialogPresenter;

public final class ActivityModule_ProvideBottomDialogPresenterFactory
    implements Factory<BottomDialogMvpPresenter<BottomDialogMvpView>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter, queried once per get() call.
   */
  private final Provider<BottomDialogPresenter<BottomDialogMvpView>> presenterProvider;

  public ActivityModule_ProvideBottomDialogPresenterFactory(
      ActivityModule module,
      Provider<BottomDialogPresenter<BottomDialogMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BottomDialogMvpPresenter<BottomDialogMvpView> get() {
    // Order matters: presenterProvider.get() is evaluated before the module method, so any failure
    // building the presenter surfaces here before the module is consulted. A null module result
    // raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBottomDialogPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideBottomDialogPresenterFactory create(
      ActivityModule module,
      Provider<BottomDialogPresenter<BottomDialogMvpView>> presenterProvider) {
    return new ActivityModule_ProvideBottomDialogPresenterFactory(module, presenterProvider);
  }

  /**
   * Same module call and null check as get(), but the caller passes the presenter and module
   * explicitly.
   */
  public static BottomDialogMvpPresenter<BottomDialogMvpView> proxyProvideBottomDialogPresenter(
      ActivityModule instance, BottomDialogPresenter<BottomDialogMvpView> presenter) {
    return Preconditions.checkNotNull(
        instance.provideBottomDialogPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
