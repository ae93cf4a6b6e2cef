/*
 * Presenter contract for AddPlaylistDialog, which calls getPlaylistByUser from setUp to fill its
 * list.
 */
package unlimited.universal.music.ui.main.dialog.add_playlist;

import unlimited.universal.music.ui.base.MvpPresenter;

public interface AddPlaylistMvpPresenter<V extends AddPlaylistMvpView> extends MvpPresenter<V> {

    void getPlaylistByUser();
}
