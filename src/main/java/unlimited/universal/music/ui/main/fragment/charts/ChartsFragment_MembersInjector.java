/*
 * Fills the three @Inject fields of ChartsFragment from providers. injectMembers calls get() on
 * each provider and assigns the result through a static helper, in adapter, presenter, layout
 * manager order. The helpers write the package-visible fields directly, which is why those fields
 * are not private. Each helper can also be called on its own to set a single field.
 */
package unlimited.universal.music.ui.main.fragment.charts;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import unlimited.universal.music.ui.main.fragment.home.TopicAdapter;

public final class ChartsFragment_MembersInjector implements MembersInjector<ChartsFragment> {
   private final Provider<TopicAdapter> mTopicAdapterProvider;

   private final Provider<ChartsMvpPresenter<ChartsMvpView>> mChartsPresenterProvider;

   private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

   public ChartsFragment_MembersInjector(Provider<TopicAdapter> mTopicAdapterProvider, Provider<ChartsMvpPresenter<ChartsMvpView>> mChartsPresenterProvider, Provider<LinearLayoutManager> mLinearLayoutManagerProvider) {
      this.mTopicAdapterProvider = mTopicAdapterProvider;
      this.mChartsPresenterProvider = mChartsPresenterProvider;
      this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
   }

   public static MembersInjector<ChartsFragment> create(Provider<TopicAdapter> mTopicAdapterProvider, Provider<ChartsMvpPresenter<ChartsMvpView>> mChartsPresenterProvider, Provider<LinearLayoutManager> mLinearLayoutManagerProvider) {
      return new ChartsFragment_MembersInjector(mTopicAdapterProvider, mChartsPresenterProvider, mLinearLayoutManagerProvider);
   }

   /**
    * Every call asks each provider again, so injecting the same fragment twice replaces the
    * earlier field values.
    */
   @Override
   public void injectMembers(ChartsFragment instance) {
    injectMTopicAdapter(instance, mTopicAdapterProvider.get());
    injectMChartsPresenter(instance, mChartsPresenterProvider.get());
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
   }

   public static void injectMTopicAdapter(ChartsFragment instance, TopicAdapter mTopicAdapter) {
      instance.mTopicAdapter = mTopicAdapter;
   }

   public static void injectMChartsPresenter(ChartsFragment instance, ChartsMvpPresenter<ChartsMvpView> mChartsPresenter) {
      instance.mChartsPresenter = mChartsPresenter;
   }

   public static void injectMLinearLayoutManager(ChartsFragment instance, LinearLayoutManager mLinearLayoutManager) {
      instance.mLinearLayoutManager = mLinearLayoutManager;
   }
}
