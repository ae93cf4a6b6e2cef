/*
 * Presenter contract for the playlist tab; it adds nothing beyond the base MvpPresenter methods.
 */
package unlimited.universal.music.ui.main.tabplaylist;

import unlimited.universal.music.ui.base.MvpPresenter;

public interface TabPlaylistMvpPresenter<V extends TabPlaylistMvpView> extends MvpPresenter<V> {
}
