/*
 * Callbacks AddPlaylistDialog implements: setupUI replaces the whole adapter list, and
 * createPlaylistSuccess inserts one playlist at the top.
 */
package unlimited.universal.music.ui.main.dialog.add_playlist;

import java.util.List;

import unlimited.universal.music.data.model.PlaylistChecked;
import unlimited.universal.music.ui.base.MvpView;

public interface AddPlaylistMvpView extends MvpView {

    void setupUI(List<PlaylistChecked> playlists);

    void createPlaylistSuccess(PlaylistChecked playlistChecked);
}
