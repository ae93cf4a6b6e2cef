/*
 * Splash presenter contract: read and clear the first-launch flag, seed the built-in playlists,
 * and start moving to the next screen.
 */
package unlimited.universal.music.ui.splash;

import unlimited.universal.music.ui.base.MvpPresenter;

public interface SplashMvpPresenter<V extends SplashMvpView> extends MvpPresenter<V> {
    boolean isFirstLauncher();
    void saveStateNotFirstLauncher();
    void initPlaylistHistoryFavorite();
    void nextActivity();
}
