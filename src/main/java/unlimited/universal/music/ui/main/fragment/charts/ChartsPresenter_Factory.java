/*
 * Supplies ChartsPresenter instances for dependency injection. get() reads one value from each
 * provider and hands them to the presenter's @Inject constructor, so every call builds a new
 * presenter. The providers decide whether the data manager, scheduler provider and disposable
 * container are shared between presenters.
 */
package unlimited.universal.music.ui.main.fragment.charts;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public final class ChartsPresenter_Factory<V extends ChartsMvpView> implements Factory<ChartsPresenter<V>> {
   private final Provider<DataManager> dataManagerProvider;

   private final Provider<SchedulerProvider> schedulerProvider;

   private final Provider<CompositeDisposable> compositeDisposableProvider;

   public ChartsPresenter_Factory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
      this.dataManagerProvider = dataManagerProvider;
      this.schedulerProvider = schedulerProvider;
      this.compositeDisposableProvider = compositeDisposableProvider;
   }

   @Override
   public ChartsPresenter<V> get() {
      return new ChartsPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
   }

   /**
    * A static shortcut to the constructor; V is only a compile-time type here.
    */
   public static <V extends ChartsMvpView> ChartsPresenter_Factory<V> create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
      return new ChartsPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
   }
}
