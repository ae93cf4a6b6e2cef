/*
 * Declares the per-activity Dagger graph. It depends on ApplicationComponent, so besides
 * ActivityModule's bindings it can use only what that interface exposes: Application, the
 * qualified Context, DataManager and the metadata mapper. Each inject overload fills the @Inject
 * fields of one screen or dialog type. Dagger picks the overload from the static type at compile
 * time, so callers must pass the concrete type. A subclass passed as its parent would only get the
 * parent's fields.
 */
package unlimited.universal.music.di.component;

import dagger.Component;

import unlimited.universal.music.di.PerActivity;
import unlimited.universal.music.di.module.ActivityModule;
import unlimited.universal.music.ui.main.MainActivity;
import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistDialog;
import unlimited.universal.music.ui.main.dialog.rate.RateDialog;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesFragment;
import unlimited.universal.music.ui.main.fragment.charts.ChartsFragment;
import unlimited.universal.music.ui.main.fragment.genres.GenresFragment;
import unlimited.universal.music.ui.main.fragment.home.HomeFragment;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistFragment;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserFragment;
import unlimited.universal.music.ui.main.fragment.search.SearchFragment;
import unlimited.universal.music.ui.main.fragment.songs.SongsFragment;
import unlimited.universal.music.ui.main.tabplayer.TabPlayerFragment;
import unlimited.universal.music.ui.main.tabplaylist.TabPlaylistFragment;
import unlimited.universal.music.ui.splash.SplashActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(MainActivity activity);

    void inject(AddPlaylistDialog dialog);

    void inject(RateDialog dialog);

    void inject(CategoriesFragment fragment);

    void inject(ChartsFragment fragment);

    void inject(GenresFragment fragment);

    void inject(HomeFragment fragment);

    void inject(PlaylistFragment fragment);

    void inject(PlaylistUserFragment fragment);

    void inject(SearchFragment fragment);

    void inject(SongsFragment fragment);

    void inject(TabPlayerFragment fragment);

    void inject(TabPlaylistFragment fragment);

    void inject(SplashActivity activity);
}
