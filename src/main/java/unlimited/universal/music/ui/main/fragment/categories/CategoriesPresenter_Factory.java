/*
 * Builds CategoriesPresenter instances for dependency injection. Each get() call reads one value
 * from each of the three providers and passes them to the presenter constructor in data manager,
 * scheduler provider, disposable container order, so every call yields a new presenter. Whether
 * those three values are shared between presenters is decided by the providers, not by this class.
 */
package unlimited.universal.music.ui.main.fragment.categories;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public final class CategoriesPresenter_Factory<V extends CategoriesMvpView> implements Factory<CategoriesPresenter<V>> {
   private final Provider<DataManager> dataManagerProvider;

   private final Provider<SchedulerProvider> schedulerProvider;

   private final Provider<CompositeDisposable> compositeDisposableProvider;

   public CategoriesPresenter_Factory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
      this.dataManagerProvider = dataManagerProvider;
      this.schedulerProvider = schedulerProvider;
      this.compositeDisposableProvider = compositeDisposableProvider;
   }

   @Override
   public CategoriesPresenter<V> get() {
      return new CategoriesPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
   }

   /**
    * A static shortcut to the constructor; V is fixed by the caller's type argument and is not
    * checked at runtime.
    */
   public static <V extends CategoriesMvpView> CategoriesPresenter_Factory<V> create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
      return new CategoriesPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
   }
}
