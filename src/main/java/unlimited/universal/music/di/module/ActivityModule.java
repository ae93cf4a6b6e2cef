/*
 * Dagger module that holds one activity and supplies the objects its screens need. The activity
 * given to the constructor comes back from provideActivity. It is the Context for both layout
 * managers and the source of the pager adapter's FragmentManager. The other methods either build
 * new helpers and adapters or hand an injected concrete presenter back under its Mvp interface
 * type. Only the Main, Splash and Home presenter bindings carry @PerActivity.
 */
package unlimited.universal.music.di.module;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import unlimited.universal.music.di.PerActivity;
import unlimited.universal.music.ui.adapter.PagerFragmentAdapter;
import unlimited.universal.music.ui.adapter.TrackAdapter;
import unlimited.universal.music.ui.main.MainMvpPresenter;
import unlimited.universal.music.ui.main.MainMvpView;
import unlimited.universal.music.ui.main.MainPresenter;
import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistAdapter;
import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistMvpPresenter;
import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistMvpView;
import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistPresenter;
import unlimited.universal.music.ui.main.dialog.bottom.BottomDialogMvpPresenter;
import unlimited.universal.music.ui.main.dialog.bottom.BottomDialogMvpView;
import unlimited.universal.music.ui.main.dialog.bottom.BottomDialogPresenter;
import unlimited.universal.music.ui.main.dialog.rate.RateMvpPresenter;
import unlimited.universal.music.ui.main.dialog.rate.RateMvpView;
import unlimited.universal.music.ui.main.dialog.rate.RatePresenter;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesAdapter;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesMvpPresenter;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesMvpView;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesPresenter;
import unlimited.universal.music.ui.main.fragment.charts.ChartsMvpPresenter;
import unlimited.universal.music.ui.main.fragment.charts.ChartsMvpView;
import unlimited.universal.music.ui.main.fragment.charts.ChartsPresenter;
import unlimited.universal.music.ui.main.fragment.genres.GenresAdapter;
import unlimited.universal.music.ui.main.fragment.genres.GenresMvpPresenter;
import unlimited.universal.music.ui.main.fragment.genres.GenresMvpView;
import unlimited.universal.music.ui.main.fragment.genres.GenresPresenter;
import unlimited.universal.music.ui.main.fragment.home.HomeMvpPresenter;
import unlimited.universal.music.ui.main.fragment.home.HomeMvpView;
import unlimited.universal.music.ui.main.fragment.home.HomePresenter;
import unlimited.universal.music.ui.main.fragment.home.TabAdapter;
import unlimited.universal.music.ui.main.fragment.home.TopicAdapter;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistAdapter;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistMvpPresenter;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistMvpView;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistPresenter;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserMvpPresenter;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserMvpView;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserPresenter;
import unlimited.universal.music.ui.main.fragment.search.SearchHintAdapter;
import unlimited.universal.music.ui.main.fragment.search.SearchMvpPresenter;
import unlimited.universal.music.ui.main.fragment.search.SearchMvpView;
import unlimited.universal.music.ui.main.fragment.search.SearchPresenter;
import unlimited.universal.music.ui.main.fragment.search.SearchRecentAdapter;
import unlimited.universal.music.ui.main.fragment.songs.SongsMvpPresenter;
import unlimited.universal.music.ui.main.fragment.songs.SongsMvpView;
import unlimited.universal.music.ui.main.fragment.songs.SongsPresenter;
import unlimited.universal.music.ui.main.tabplayer.TabPlayerMvpPresenter;
import unlimited.universal.music.ui.main.tabplayer.TabPlayerMvpView;
import unlimited.universal.music.ui.main.tabplayer.TabPlayerPresenter;
import unlimited.universal.music.ui.main.tabplaylist.TabPlaylistMvpPresenter;
import unlimited.universal.music.ui.main.tabplaylist.TabPlaylistMvpView;
import unlimited.universal.music.ui.main.tabplaylist.TabPlaylistPresenter;
import unlimited.universal.music.ui.splash.SplashMvpPresenter;
import unlimited.universal.music.ui.splash.SplashMvpView;
import unlimited.universal.music.ui.splash.SplashPresenter;
import unlimited.universal.music.ui.widgets.CenterLayoutManager;
import unlimited.universal.music.utils.rx.SchedulerProvider;

/**
 * Bindings of one activity. Composite disposables, layout managers and adapters are new on every
 * call, since presenters and lists must not share them; adapters start empty.
 */
@Module
public class ActivityModule {

    /**
     * Fixed at construction, so one module instance serves only this activity.
     */
    private final AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * Lets other bindings, such as the layout managers and the pager adapter, take
     * AppCompatActivity as a parameter and receive this activity.
     */
    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    @Provides
    CompositeDisposable provideCompositeDisposable() {
        // No scope annotation, so each injection point gets its own container, and disposing one
        // presenter's subscriptions leaves the others running.
        return new CompositeDisposable();
    }

    @Provides
    SchedulerProvider provideSchedulerProvider() {
        // Also unscoped; each request builds a separate SchedulerProvider.
        return new SchedulerProvider();
    }

    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        // The activity serves as the manager's Context.
        return new LinearLayoutManager(activity);
    }

    @Provides
    CenterLayoutManager provideCenterLayoutManager(AppCompatActivity activity) {
        // Same pattern for CenterLayoutManager, which is also given the activity as its Context.
        return new CenterLayoutManager(activity);
    }

    @Provides
    PagerFragmentAdapter providePagerFragmentAdapter(AppCompatActivity activity) {
        // The pager's pages are managed by this activity's support FragmentManager.
        return new PagerFragmentAdapter(activity.getSupportFragmentManager());
    }

    @Provides
    TrackAdapter provideTrackAdapter() {
        // Each adapter receives its own new ArrayList, so no two adapters start out sharing one
        // backing list.
        return new TrackAdapter(new ArrayList<>());
    }

    @Provides
    TabAdapter provideTabAdapter() {
        return new TabAdapter(new ArrayList<>());
    }

    @Provides
    TopicAdapter provideTopicAdapter() {
        return new TopicAdapter(new ArrayList<>());
    }

    @Provides
    CategoriesAdapter provideCategoriesAdapter() {
        return new CategoriesAdapter(new ArrayList<>());
    }

    @Provides
    GenresAdapter provideGenresAdapter() {
        return new GenresAdapter(new ArrayList<>());
    }

    @Provides
    PlaylistAdapter providePlaylistAdapter() {
        return new PlaylistAdapter(new ArrayList<>());
    }

    @Provides
    SearchHintAdapter provideSearchHintAdapter() {
        return new SearchHintAdapter(new ArrayList<>());
    }

    @Provides
    SearchRecentAdapter provideSearchRecentAdapter() {
        return new SearchRecentAdapter(new ArrayList<>());
    }

    @Provides
    AddPlaylistAdapter provideAddPlaylistAdapter() {
        return new AddPlaylistAdapter(new ArrayList<>());
    }

    @Provides
    @PerActivity
    MainMvpPresenter<MainMvpView> provideMainPresenter(MainPresenter<MainMvpView> presenter) {
        return presenter;
    }

    /**
     * Scoped the same way as the main presenter, so one splash presenter is shared within the
     * component.
     */
    @Provides
    @PerActivity
    SplashMvpPresenter<SplashMvpView> provideSplashPresenter(SplashPresenter<SplashMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    HomeMvpPresenter<HomeMvpView> provideHomePresenter(HomePresenter<HomeMvpView> presenter) {
        return presenter;
    }

    /**
     * From here on the bindings carry no scope, so each injection receives whatever the
     * SearchPresenter provider yields: a new presenter unless the concrete class declares a scope
     * of its own.
     */
    @Provides
    SearchMvpPresenter<SearchMvpView> provideSearchPresenter(SearchPresenter<SearchMvpView> presenter) {
        return presenter;
    }

    @Provides
    ChartsMvpPresenter<ChartsMvpView> provideChartsPresenter(ChartsPresenter<ChartsMvpView> presenter) {
        return presenter;
    }

    @Provides
    CategoriesMvpPresenter<CategoriesMvpView> provideCategoriesPresenter(CategoriesPresenter<CategoriesMvpView> presenter) {
        return presenter;
    }

    @Provides
    SongsMvpPresenter<SongsMvpView> provideSongsPresenter(SongsPresenter<SongsMvpView> presenter) {
        return presenter;
    }

    @Provides
    GenresMvpPresenter<GenresMvpView> provideGenresPresenter(GenresPresenter<GenresMvpView> presenter) {
        return presenter;
    }

    @Provides
    PlaylistMvpPresenter<PlaylistMvpView> providePlaylistPresenter(PlaylistPresenter<PlaylistMvpView> presenter) {
        return presenter;
    }

    @Provides
    PlaylistUserMvpPresenter<PlaylistUserMvpView> providePlaylistUserPresenter(PlaylistUserPresenter<PlaylistUserMvpView> presenter) {
        return presenter;
    }

    @Provides
    TabPlaylistMvpPresenter<TabPlaylistMvpView> provideTabPlaylistPresenter(TabPlaylistPresenter<TabPlaylistMvpView> presenter) {
        return presenter;
    }

    @Provides
    TabPlayerMvpPresenter<TabPlayerMvpView> provideTabPlayerPresenter(TabPlayerPresenter<TabPlayerMvpView> presenter) {
        return presenter;
    }

    /**
     * The dialog presenters follow the same unscoped pattern, so each dialog injection gets its
     * own presenter under the same condition.
     */
    @Provides
    AddPlaylistMvpPresenter<AddPlaylistMvpView> provideAddPlaylistPresenter(AddPlaylistPresenter<AddPlaylistMvpView> presenter) {
        return presenter;
    }

    @Provides
    RateMvpPresenter<RateMvpView> provideRatePresenter(RatePresenter<RateMvpView> presenter) {
        return presenter;
    }

    @Provides
    BottomDialogMvpPresenter<BottomDialogMvpView> provideBottomDialogPresenter(BottomDialogPresenter<BottomDialogMvpView> presenter) {
        return presenter;
    }
}
