/*
 * Builds the activity-level object graph and fills the injectable fields of two activities, ten
 * fragments and two dialogs. A Builder takes an ActivityModule and an ApplicationComponent, and
 * build() throws unless both were given. initialize() wires cached providers for the main, splash
 * and home presenters, each keeping its first instance. Every other presenter, adapter and layout
 * manager is made anew on each inject call by calling the module directly. All presenters receive
 * the same three inputs (the application's DataManager, a scheduler provider and a composite
 * disposable from the module) and reach their targets as Mvp interface types returned by the
 * module.
 */
package unlimited.universal.music.di.component;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.di.module.ActivityModule;
import unlimited.universal.music.di.module.ActivityModule_ProvideActivityFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideAddPlaylistAdapterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideAddPlaylistPresenterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideCategoriesAdapterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideCategoriesPresenterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideCenterLayoutManagerFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideChartsPresenterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideGenresAdapterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideGenresPresenterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideHomePresenterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideLinearLayoutManagerFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideMainPresenterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvidePagerFragmentAdapterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvidePlaylistAdapterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvidePlaylistPresenterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvidePlaylistUserPresenterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideRatePresenterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideSchedulerProviderFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideSearchHintAdapterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideSearchPresenterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideSearchRecentAdapterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideSongsPresenterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideSplashPresenterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideTabAdapterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideTabPlayerPresenterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideTabPlaylistPresenterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideTopicAdapterFactory;
import unlimited.universal.music.di.module.ActivityModule_ProvideTrackAdapterFactory;
import unlimited.universal.music.ui.adapter.PagerFragmentAdapter;
import unlimited.universal.music.ui.main.MainActivity;
import unlimited.universal.music.ui.main.MainActivity_MembersInjector;
import unlimited.universal.music.ui.main.MainMvpPresenter;
import unlimited.universal.music.ui.main.MainMvpView;
import unlimited.universal.music.ui.main.MainPresenter_Factory;
import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistDialog;
import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistDialog_MembersInjector;
import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistMvpPresenter;
import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistMvpView;
import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistPresenter;
import unlimited.universal.music.ui.main.dialog.rate.RateDialog;
import unlimited.universal.music.ui.main.dialog.rate.RateDialog_MembersInjector;
import unlimited.universal.music.ui.main.dialog.rate.RateMvpPresenter;
import unlimited.universal.music.ui.main.dialog.rate.RateMvpView;
import unlimited.universal.music.ui.main.dialog.rate.RatePresenter;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesFragment;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesFragment_MembersInjector;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesMvpPresenter;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesMvpView;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesPresenter;
import unlimited.universal.music.ui.main.fragment.charts.ChartsFragment;
import unlimited.universal.music.ui.main.fragment.charts.ChartsFragment_MembersInjector;
import unlimited.universal.music.ui.main.fragment.charts.ChartsMvpPresenter;
import unlimited.universal.music.ui.main.fragment.charts.ChartsMvpView;
import unlimited.universal.music.ui.main.fragment.charts.ChartsPresenter;
import unlimited.universal.music.ui.main.fragment.genres.GenresFragment;
import unlimited.universal.music.ui.main.fragment.genres.GenresFragment_MembersInjector;
import unlimited.universal.music.ui.main.fragment.genres.GenresMvpPresenter;
import unlimited.universal.music.ui.main.fragment.genres.GenresMvpView;
import unlimited.universal.music.ui.main.fragment.genres.GenresPresenter;
import unlimited.universal.music.ui.main.fragment.home.HomeFragment;
import unlimited.universal.music.ui.main.fragment.home.HomeFragment_MembersInjector;
import unlimited.universal.music.ui.main.fragment.home.HomeMvpPresenter;
import unlimited.universal.music.ui.main.fragment.home.HomeMvpView;
import unlimited.universal.music.ui.main.fragment.home.HomePresenter_Factory;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistFragment;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistFragment_MembersInjector;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistMvpPresenter;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistMvpView;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistPresenter;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserFragment;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserFragment_MembersInjector;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserMvpPresenter;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserMvpView;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserPresenter;
import unlimited.universal.music.ui.main.fragment.search.SearchFragment;
import unlimited.universal.music.ui.main.fragment.search.SearchFragment_MembersInjector;
import unlimited.universal.music.ui.main.fragment.search.SearchMvpPresenter;
import unlimited.universal.music.ui.main.fragment.search.SearchMvpView;
import unlimited.universal.music.ui.main.fragment.search.SearchPresenter;
import unlimited.universal.music.ui.main.fragment.songs.SongsFragment;
import unlimited.universal.music.ui.main.fragment.songs.SongsFragment_MembersInjector;
import unlimited.universal.music.ui.main.fragment.songs.SongsMvpPresenter;
import unlimited.universal.music.ui.main.fragment.songs.SongsMvpView;
import unlimited.universal.music.ui.main.fragment.songs.SongsPresenter;
import unlimited.universal.music.ui.main.tabplayer.TabPlayerFragment;
import unlimited.universal.music.ui.main.tabplayer.TabPlayerFragment_MembersInjector;
import unlimited.universal.music.ui.main.tabplayer.TabPlayerMvpPresenter;
import unlimited.universal.music.ui.main.tabplayer.TabPlayerMvpView;
import unlimited.universal.music.ui.main.tabplayer.TabPlayerPresenter;
import unlimited.universal.music.ui.main.tabplaylist.TabPlaylistFragment;
import unlimited.universal.music.ui.main.tabplaylist.TabPlaylistFragment_MembersInjector;
import unlimited.universal.music.ui.main.tabplaylist.TabPlaylistMvpPresenter;
import unlimited.universal.music.ui.main.tabplaylist.TabPlaylistMvpView;
import unlimited.universal.music.ui.main.tabplaylist.TabPlaylistPresenter;
import unlimited.universal.music.ui.splash.SplashActivity;
import unlimited.universal.music.ui.splash.SplashActivity_MembersInjector;
import unlimited.universal.music.ui.splash.SplashMvpPresenter;
import unlimited.universal.music.ui.splash.SplashMvpView;
import unlimited.universal.music.ui.splash.SplashPresenter_Factory;
import unlimited.universal.music.ui.widgets.CenterLayoutManager;

/**
 * ActivityComponent implementation whose only way in is Builder.build(), since the constructor is
 * private; a single instance keeps the three cached presenters alive for as long as it is held.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Supplies the DataManager to every presenter built per call by the helper methods below; the
   * three cached presenters reach it through getDataManagerProvider instead.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Module whose proxy methods are called directly each time an adapter, layout manager, activity
   * or per-call presenter is needed.
   */
  private ActivityModule activityModule;

  /**
   * DataManager source shared by the main, splash and home presenter factories; it asks the
   * application component on every get() rather than holding a DataManager.
   */
  private DataManagerProvider getDataManagerProvider;

  /**
   * Factory over the module's scheduler provider, passed to the three presenter factories so each
   * presenter they build gets one from the module.
   */
  private ActivityModule_ProvideSchedulerProviderFactory provideSchedulerProvider;

  /**
   * Factory over the module's composite disposable, passed alongside the scheduler factory to the
   * same three presenter factories.
   */
  private ActivityModule_ProvideCompositeDisposableFactory provideCompositeDisposableProvider;

  /**
   * Builds a MainPresenter from the three shared providers; it is only reached through
   * provideMainPresenterProvider, never handed to a target directly.
   */
  private MainPresenter_Factory mainPresenterProvider;

  /**
   * Cached provider: the first get() builds the main presenter through the module, and later calls
   * on this component return that same object.
   */
  private Provider<MainMvpPresenter<MainMvpView>> provideMainPresenterProvider;

  /**
   * Splash counterpart of mainPresenterProvider, fed by the same three providers.
   */
  private SplashPresenter_Factory splashPresenterProvider;

  /**
   * Cached like the main presenter, so repeated splash injections from one component share a
   * single presenter.
   */
  private Provider<SplashMvpPresenter<SplashMvpView>> provideSplashPresenterProvider;

  /**
   * Home counterpart of mainPresenterProvider; HomeFragment is the only fragment whose presenter
   * comes from a cached provider.
   */
  private HomePresenter_Factory homePresenterProvider;

  /**
   * Cached home presenter provider: the first HomeFragment injection builds it and later
   * injections reuse it.
   */
  private Provider<HomeMvpPresenter<HomeMvpView>> provideHomePresenterProvider;

  /**
   * Called only from Builder.build(), after both inputs have been checked non-null, so initialize
   * always sees a complete builder.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Set activityModule and applicationComponent on the returned builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the provider chains once per component. DoubleCheck wraps the module's presenter
   * factories so each of the main, splash and home presenters is built at most once and then
   * reused; without it every get() would build a fresh presenter. The factories capture
   * builder.activityModule directly, so assigning the activityModule field midway does not affect
   * them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the component instead of fetching the DataManager now, so getDataManager() is first
    // called only when one of the cached presenters is actually built.
    this.getDataManagerProvider = new DataManagerProvider(builder.applicationComponent);

    this.provideSchedulerProvider =
        ActivityModule_ProvideSchedulerProviderFactory.create(builder.activityModule);

    this.provideCompositeDisposableProvider =
        ActivityModule_ProvideCompositeDisposableFactory.create(builder.activityModule);

    // Main presenter chain: DataManager, scheduler provider and composite disposable feed
    // MainPresenter_Factory, whose output the module's provideMainPresenter returns as
    // MainMvpPresenter.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider);

    this.provideMainPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMainPresenterFactory.create(
                builder.activityModule, mainPresenterProvider));

    // Copied to the field read by the per-call helper methods below; it is set inside initialize,
    // so it is non-null before any inject method can run.
    this.activityModule = builder.activityModule;


    // Same three inputs as the main presenter; the splash and home chains repeat the main pattern
    // with their own module provide methods.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider);

    this.provideSplashPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSplashPresenterFactory.create(
                builder.activityModule, splashPresenterProvider));

    this.homePresenterProvider =
        HomePresenter_Factory.create(
            getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider);

    this.provideHomePresenterProvider =
            DoubleCheck.provider(
                    ActivityModule_ProvideHomePresenterFactory.create(
                            builder.activityModule, homePresenterProvider));



    // Read by every per-call presenter helper for the DataManager; like activityModule it is
    // assigned before the constructor returns, so no inject call finds it null.
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Each public inject overload forwards to a private helper that sets the target's fields and
   * returns the target; the returned value is discarded here.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * The home fragment is injected like the other fragments, but its presenter comes from the
   * cached provider rather than a per-call helper.
   */
  @Override
  public void inject(HomeFragment fragment) {

    injectHomeFragment(fragment);
  }

  @Override
  public void inject(ChartsFragment fragment) {
    injectChartsFragment(fragment);
  }

  @Override
  public void inject(CategoriesFragment fragment) {
    injectCategoriesFragment(fragment);
  }

  @Override
  public void inject(SongsFragment fragment) {
    injectSongsFragment(fragment);
  }

  @Override
  public void inject(GenresFragment fragment) {
    injectGenresFragment(fragment);
  }

  @Override
  public void inject(PlaylistFragment fragment) {
    injectPlaylistFragment(fragment);
  }

  @Override
  public void inject(PlaylistUserFragment fragment) {
    injectPlaylistUserFragment(fragment);
  }

  @Override
  public void inject(SearchFragment fragment) {
    injectSearchFragment(fragment);
  }

  @Override
  public void inject(TabPlaylistFragment fragment) {
    injectTabPlaylistFragment(fragment);
  }

  @Override
  public void inject(TabPlayerFragment fragment) {
    injectTabPlayerFragment(fragment);
  }

  /**
   * Dialogs go through the same path as fragments: a new presenter and new module calls for
   * adapters and layout managers, nothing cached.
   */
  @Override
  public void inject(AddPlaylistDialog dialog) {
    injectAddPlaylistDialog(dialog);
  }

  @Override
  public void inject(RateDialog dialog) {
    injectRateDialog(dialog);
  }

  /**
   * Sets the cached main presenter, so repeated injections from this component share one
   * presenter, and a pager adapter obtained from a new module call each time.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMMainPresenter(
        instance, provideMainPresenterProvider.get());
    MainActivity_MembersInjector.injectMPagerFragmentAdapter(
        instance, getPagerFragmentAdapter());
    return instance;
  }

  /**
   * Asks the module for its activity first, then passes module and activity to the pager adapter
   * provider; both layout manager helpers use the same nesting.
   */
  private PagerFragmentAdapter getPagerFragmentAdapter() {
    return ActivityModule_ProvidePagerFragmentAdapterFactory
        .proxyProvidePagerFragmentAdapter(
            activityModule,
            ActivityModule_ProvideActivityFactory.proxyProvideActivity(activityModule));
  }

  /**
   * Only the splash presenter is set; get() builds it on first use and returns the same instance
   * afterward.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {

    SplashActivity_MembersInjector.injectMSplashPresenter(
        instance, provideSplashPresenterProvider.get());
    return instance;
  }

  /**
   * Sets a layout manager, tab and topic adapters from separate module calls, and the cached home
   * presenter; only the presenter is shared between two injections of the same component.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {

    HomeFragment_MembersInjector
            .injectMLinearLayoutManager(
        instance, getLinearLayoutManager());

    HomeFragment_MembersInjector.injectMTabAdapter(
            instance,
            ActivityModule_ProvideTabAdapterFactory.proxyProvideTabAdapter(activityModule));

    HomeFragment_MembersInjector.injectMTopicAdapter(
            instance,
            ActivityModule_ProvideTopicAdapterFactory
                    .proxyProvideTopicAdapter(activityModule));

    HomeFragment_MembersInjector.injectMHomePresenter(
        instance, provideHomePresenterProvider.get());

    return instance;
  }

  /**
   * Calls the module's layout manager provider with the module's activity every time; each
   * injected layout manager field gets its own call, so SearchFragment, for example, triggers
   * three calls for its hint, result and recent fields.
   */
  private LinearLayoutManager getLinearLayoutManager() {
    return ActivityModule_ProvideLinearLayoutManagerFactory
            .proxyProvideLinearLayoutManager(
                activityModule,
                ActivityModule_ProvideActivityFactory.proxyProvideActivity(activityModule));
  }

  /**
   * Sets a topic adapter, a newly built charts presenter and a layout manager; each value is
   * obtained by its own call, independent of the others.
   */
  private ChartsFragment injectChartsFragment(ChartsFragment instance) {

      ChartsFragment_MembersInjector.injectMTopicAdapter(
            instance,
              ActivityModule_ProvideTopicAdapterFactory
                    .proxyProvideTopicAdapter(activityModule));

      ChartsFragment_MembersInjector.injectMChartsPresenter(
        instance,
              getChartsMvpPresenterOfChartsMvpView());

      ChartsFragment_MembersInjector.injectMLinearLayoutManager(
        instance,
              getLinearLayoutManager());

    return instance;
  }

  /**
   * Builds a new charts presenter on every call. The DataManager is passed through checkNotNull,
   * which throws NullPointerException with the given message if the application component returns
   * null; the scheduler provider and composite disposable come from new module calls. Every
   * per-call presenter helper below has this same shape with its own view type.
   */
  private ChartsPresenter<ChartsMvpView> getChartsPresenterOfChartsMvpView() {
    return new ChartsPresenter<ChartsMvpView>(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
            ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
            ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * Nothing here is cached: each injection yields a new categories presenter, a new categories
   * adapter call and a new layout manager call.
   */
  private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {

    CategoriesFragment_MembersInjector.injectMLinearLayoutManager(
            instance,
                getLinearLayoutManager());

    CategoriesFragment_MembersInjector.injectMCategoriesAdapter(
            instance,
                ActivityModule_ProvideCategoriesAdapterFactory.proxyProvideCategoriesAdapter(activityModule));

    CategoriesFragment_MembersInjector.injectMCategoriesPresenter(
            instance,
                getCategoriesMvpPresenterOfCategoriesMvpView());

    return instance;
  }

  /**
   * Same construction as the charts presenter, typed to CategoriesMvpView; the result is passed on
   * by getCategoriesMvpPresenterOfCategoriesMvpView rather than set on the fragment directly.
   */
  private CategoriesPresenter<CategoriesMvpView> getCategoriesPresenterOfCategoriesMvpView() {
    return new CategoriesPresenter<CategoriesMvpView>(
            Preconditions.checkNotNull(
                    applicationComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method"),
            ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
            ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * The categories presenter is passed through the module's provideCategoriesPresenter, which gives
   * the interface type CategoriesFragment holds.
   */
  private CategoriesMvpPresenter<CategoriesMvpView> getCategoriesMvpPresenterOfCategoriesMvpView() {
    return ActivityModule_ProvideCategoriesPresenterFactory.proxyProvideCategoriesPresenter(
            activityModule, getCategoriesPresenterOfCategoriesMvpView());
  }

  /**
   * Hands the newly built charts presenter to the module's provideChartsPresenter and returns its
   * result, typed as the ChartsMvpPresenter that ChartsFragment holds.
   */
  private ChartsMvpPresenter<ChartsMvpView> getChartsMvpPresenterOfChartsMvpView() {
    return ActivityModule_ProvideChartsPresenterFactory.proxyProvideChartsPresenter(
            activityModule, getChartsPresenterOfChartsMvpView());
  }

  /**
   * Songs, genres, playlist-user, search and tab-playlist injections all take a track adapter from
   * the module, each through its own call.
   */
  private SongsFragment injectSongsFragment(SongsFragment instance) {

    SongsFragment_MembersInjector.injectMLinearLayoutManager(
            instance,
                getLinearLayoutManager());

    SongsFragment_MembersInjector.injectMSongsPresenter(
            instance,
                getSongsMvpPresenterOfSongsMvpView());

    SongsFragment_MembersInjector.injectMTrackAdapter(
            instance,
                ActivityModule_ProvideTrackAdapterFactory.proxyProvideTrackAdapter(activityModule));

    return instance;
  }

  /**
   * New songs presenter per call, with its own DataManager check and module calls for scheduler
   * provider and composite disposable.
   */
  private SongsPresenter<SongsMvpView> getSongsPresenterOfSongsMvpView() {
    return new SongsPresenter<SongsMvpView>(
            Preconditions.checkNotNull(
                    applicationComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method"),
            ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
            ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * Passes the songs presenter through the module's provideSongsPresenter so SongsFragment
   * receives the interface type.
   */
  private SongsMvpPresenter<SongsMvpView> getSongsMvpPresenterOfSongsMvpView() {
    return ActivityModule_ProvideSongsPresenterFactory.proxyProvideSongsPresenter(
            activityModule, getSongsPresenterOfSongsMvpView());
  }

  /**
   * Sets two adapters, genres and track, each from its own module call, plus a new presenter and a
   * layout manager.
   */
  private GenresFragment injectGenresFragment(GenresFragment instance) {

    GenresFragment_MembersInjector.injectMGenresAdapter(
            instance,
                ActivityModule_ProvideGenresAdapterFactory.proxyProvideGenresAdapter(activityModule));

    GenresFragment_MembersInjector.injectMGenresPresenter(
            instance,
                getGenresMvpPresenterOfGenresMvpView());

    GenresFragment_MembersInjector.injectMLinearLayoutManager(
            instance,
                getLinearLayoutManager());

    GenresFragment_MembersInjector.injectMTrackAdapter(
            instance,
                ActivityModule_ProvideTrackAdapterFactory.proxyProvideTrackAdapter(activityModule));

    return instance;
  }

  /**
   * Same shape as the other per-call presenters, typed to GenresMvpView.
   */
  private GenresPresenter<GenresMvpView> getGenresPresenterOfGenresMvpView() {
    return new GenresPresenter<GenresMvpView>(
            Preconditions.checkNotNull(
                    applicationComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method"),
            ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
            ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * Routes the genres presenter through the module's provideGenresPresenter.
   */
  private GenresMvpPresenter<GenresMvpView> getGenresMvpPresenterOfGenresMvpView() {
    return ActivityModule_ProvideGenresPresenterFactory.proxyProvideGenresPresenter(
            activityModule, getGenresPresenterOfGenresMvpView());
  }

  /**
   * Sets a layout manager, a playlist adapter and a new playlist presenter, each obtained
   * independently.
   */
  private PlaylistFragment injectPlaylistFragment(PlaylistFragment instance) {

    PlaylistFragment_MembersInjector.injectMLinearLayoutManager(
            instance,
                getLinearLayoutManager());

    PlaylistFragment_MembersInjector.injectMPlaylistAdapter(
            instance,
                ActivityModule_ProvidePlaylistAdapterFactory.proxyProvidePlaylistAdapter(activityModule));

    PlaylistFragment_MembersInjector.injectMPlaylistPresenter(
            instance,
                getPlaylistMvpPresenterOfPlaylistMvpView());

    return instance;
  }

  /**
   * New playlist presenter per call; a null DataManager stops construction with
   * NullPointerException before the presenter exists.
   */
  private PlaylistPresenter<PlaylistMvpView> getPlaylistPresenterOfPlaylistMvpView() {
    return new PlaylistPresenter<PlaylistMvpView>(
            Preconditions.checkNotNull(
                    applicationComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method"),
            ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
            ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * Routes the playlist presenter through the module's providePlaylistPresenter.
   */
  private PlaylistMvpPresenter<PlaylistMvpView> getPlaylistMvpPresenterOfPlaylistMvpView() {
    return ActivityModule_ProvidePlaylistPresenterFactory.proxyProvidePlaylistPresenter(
            activityModule, getPlaylistPresenterOfPlaylistMvpView());
  }

  /**
   * The presenter is set first here, then the layout manager and track adapter; each value is
   * fetched by its own call.
   */
  private PlaylistUserFragment injectPlaylistUserFragment(PlaylistUserFragment instance) {

    PlaylistUserFragment_MembersInjector.injectMPlaylistUserPresenter(
            instance,
                getPlaylistUserMvpPresenterOfPlaylistUserMvpView());

    PlaylistUserFragment_MembersInjector.injectMLinearLayoutManager(
            instance,
                getLinearLayoutManager());

    PlaylistUserFragment_MembersInjector.injectMTrackAdapter(
            instance,
                ActivityModule_ProvideTrackAdapterFactory.proxyProvideTrackAdapter(activityModule));

    return instance;
  }

  /**
   * Same shape as the other per-call presenters, typed to PlaylistUserMvpView.
   */
  private PlaylistUserPresenter<PlaylistUserMvpView> getPlaylistUserPresenterOfPlaylistUserMvpView() {
    return new PlaylistUserPresenter<PlaylistUserMvpView>(Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
            ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
            ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * The user-playlist presenter is passed through the module's providePlaylistUserPresenter.
   */
  private PlaylistUserMvpPresenter<PlaylistUserMvpView> getPlaylistUserMvpPresenterOfPlaylistUserMvpView() {
    return ActivityModule_ProvidePlaylistUserPresenterFactory.proxyProvidePlaylistUserPresenter(
            activityModule, getPlaylistUserPresenterOfPlaylistUserMvpView());
  }

  /**
   * Sets a new search presenter, three layout managers from three separate getLinearLayoutManager
   * calls (hint, result, recent), and hint, track and recent adapters from their own module calls.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {

    SearchFragment_MembersInjector.injectMSearchPresenter(
            instance,
                getSearchMvpPresenterOfSearchMvpView());

    SearchFragment_MembersInjector.injectMLinearLayoutManagerHint(
            instance,
                getLinearLayoutManager());

    SearchFragment_MembersInjector
            .injectMLinearLayoutManagerResult(instance, getLinearLayoutManager());

    SearchFragment_MembersInjector.injectMLinearLayoutManagerRecent(
            instance,
                getLinearLayoutManager());

    SearchFragment_MembersInjector.injectMSearchHintAdapter(
            instance,
                ActivityModule_ProvideSearchHintAdapterFactory.proxyProvideSearchHintAdapter(activityModule));

    SearchFragment_MembersInjector.injectMTrackAdapter(
            instance,
                ActivityModule_ProvideTrackAdapterFactory.proxyProvideTrackAdapter(activityModule));

    SearchFragment_MembersInjector.injectMSearchRecentAdapter(
            instance,
                ActivityModule_ProvideSearchRecentAdapterFactory.proxyProvideSearchRecentAdapter(activityModule));

    return instance;
  }

  /**
   * New search presenter per call with the standard three inputs.
   */
  private SearchPresenter<SearchMvpView> getSearchPresenterOfSearchMvpView() {
    return new SearchPresenter<SearchMvpView>(
            Preconditions.checkNotNull(
                    applicationComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method"),
            ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
            ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * Routes the search presenter through the module's provideSearchPresenter.
   */
  private SearchMvpPresenter<SearchMvpView> getSearchMvpPresenterOfSearchMvpView() {
    return ActivityModule_ProvideSearchPresenterFactory.proxyProvideSearchPresenter(
            activityModule, getSearchPresenterOfSearchMvpView());
  }

  /**
   * Uses the module's center layout manager instead of a linear one, plus a new presenter and a
   * track adapter.
   */
  private TabPlaylistFragment injectTabPlaylistFragment(TabPlaylistFragment instance) {

    TabPlaylistFragment_MembersInjector.injectMCenterLayoutManager(
            instance,
                getCenterLayoutManager());

    TabPlaylistFragment_MembersInjector.injectMTabPlaylistPresenter(
            instance,
                getTabPlaylistMvpPresenterOfTabPlaylistMvpView());

    TabPlaylistFragment_MembersInjector.injectMTrackAdapter(
            instance,
                ActivityModule_ProvideTrackAdapterFactory.proxyProvideTrackAdapter(activityModule));

    return instance;
  }

  /**
   * Same nesting as getLinearLayoutManager: the module's activity is fetched and passed to
   * provideCenterLayoutManager.
   */
  private CenterLayoutManager getCenterLayoutManager() {
    return ActivityModule_ProvideCenterLayoutManagerFactory
            .proxyProvideCenterLayoutManager(
                activityModule,
                    ActivityModule_ProvideActivityFactory
                        .proxyProvideActivity(activityModule));
  }

  /**
   * New tab-playlist presenter per call with the standard three inputs.
   */
  private TabPlaylistPresenter<TabPlaylistMvpView> getTabPlaylistPresenterOfTabPlaylistMvpView() {
    return new TabPlaylistPresenter<TabPlaylistMvpView>(
            Preconditions.checkNotNull(
                    applicationComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method"),
            ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
            ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * Routes the tab-playlist presenter through the module's provideTabPlaylistPresenter.
   */
  private TabPlaylistMvpPresenter<TabPlaylistMvpView> getTabPlaylistMvpPresenterOfTabPlaylistMvpView() {
    return ActivityModule_ProvideTabPlaylistPresenterFactory.proxyProvideTabPlaylistPresenter(
            activityModule, getTabPlaylistPresenterOfTabPlaylistMvpView());
  }

  /**
   * Only a presenter is set, built new on each injection.
   */
  private TabPlayerFragment injectTabPlayerFragment(TabPlayerFragment instance) {

    TabPlayerFragment_MembersInjector.injectMTabPlayerPresenter(
            instance,
                getTabPlayerMvpPresenterOfTabPlayerMvpView());

    return instance;
  }

  /**
   * Same shape as the other per-call presenters, typed to TabPlayerMvpView.
   */
  private TabPlayerPresenter<TabPlayerMvpView> getTabPlayerPresenterOfTabPlayerMvpView() {
    return new TabPlayerPresenter<TabPlayerMvpView>(
            Preconditions.checkNotNull(
                    applicationComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method"),
            ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
            ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * Routes the tab-player presenter through the module's provideTabPlayerPresenter.
   */
  private TabPlayerMvpPresenter<TabPlayerMvpView> getTabPlayerMvpPresenterOfTabPlayerMvpView() {
    return ActivityModule_ProvideTabPlayerPresenterFactory.proxyProvideTabPlayerPresenter(
            activityModule, getTabPlayerPresenterOfTabPlayerMvpView());
  }

  /**
   * Sets a layout manager, an add-playlist adapter and a new presenter, each from its own call.
   */
  private AddPlaylistDialog injectAddPlaylistDialog(AddPlaylistDialog instance) {

    AddPlaylistDialog_MembersInjector.injectMLinearLayoutManager(
            instance,
                getLinearLayoutManager());

    AddPlaylistDialog_MembersInjector.injectMAddPlaylistAdapter(
            instance,
                ActivityModule_ProvideAddPlaylistAdapterFactory.proxyProvideAddPlaylistAdapter(activityModule));

    AddPlaylistDialog_MembersInjector.injectMAddPlaylistPresenter(
            instance,
                getAddPlaylistMvpPresenterOfAddPlaylistMvpView());

    return instance;
  }

  /**
   * New add-playlist presenter per call with the standard three inputs.
   */
  private AddPlaylistPresenter<AddPlaylistMvpView> getAddPlaylistPresenterOfAddPlaylistMvpView() {
    return new AddPlaylistPresenter<AddPlaylistMvpView>(
            Preconditions.checkNotNull(
                    applicationComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method"),
            ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
            ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * Routes the add-playlist presenter through the module's provideAddPlaylistPresenter.
   */
  private AddPlaylistMvpPresenter<AddPlaylistMvpView> getAddPlaylistMvpPresenterOfAddPlaylistMvpView() {
    return ActivityModule_ProvideAddPlaylistPresenterFactory.proxyProvideAddPlaylistPresenter(
            activityModule, getAddPlaylistPresenterOfAddPlaylistMvpView());
  }

  /**
   * Only the rate presenter is set, built new each time.
   */
  private RateDialog injectRateDialog(RateDialog instance) {

    RateDialog_MembersInjector.injectMRatePresenter(
            instance,
                getRateMvpPresenterOfRateMvpView());

    return instance;
  }

  /**
   * Same shape as the other per-call presenters, typed to RateMvpView.
   */
  private RatePresenter<RateMvpView> getRatePresenterOfRateMvpView() {
    return new RatePresenter<RateMvpView>(
            Preconditions.checkNotNull(
                    applicationComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method"),
            ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
            ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
  }

  /**
   * Routes the rate presenter through the module's provideRatePresenter.
   */
  private RateMvpPresenter<RateMvpView> getRateMvpPresenterOfRateMvpView() {
    return ActivityModule_ProvideRatePresenterFactory.proxyProvideRatePresenter(
            activityModule, getRatePresenterOfRateMvpView());
  }

  /**
   * Provider over the application component's DataManager. It stores only the component, so each
   * get() asks again and repeats the null check.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    private final ApplicationComponent applicationComponent;

    DataManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DataManager get() {
      // Throws NullPointerException with this message if getDataManager() returns null, so a null
      // never reaches the main, splash or home presenter factories.
      return Preconditions.checkNotNull(
          applicationComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs; each setter returns this so calls can be chained before
   * build().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private ActivityModule activityModule;

    private Builder() {}

    /**
     * Checks the module first, so with neither input set the error names ActivityModule; with only
     * the module set it names ApplicationComponent.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }


    /**
     * A null argument throws NullPointerException before assignment, so an earlier value stays in
     * place and build() only finds null if the setter was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same rule as activityModule: null is rejected at once, and a later successful call replaces
     * the stored component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
