/*
 * Binds the four views of a playlist row to a PlaylistVH holder, and later clears them. The
 * constructor looks up each view by id in the given root view and casts it to its widget type. The
 * lookup fails if any view is absent. unbind may run once; after it, the holder's view fields are
 * null.
 */
package unlimited.universal.music.ui.main.fragment.playlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unlimited.universal.music.R;

public class PlaylistAdapter$PlaylistVH_ViewBinding implements Unbinder {
  private PlaylistAdapter.PlaylistVH target;

  @UiThread
  public PlaylistAdapter$PlaylistVH_ViewBinding(PlaylistAdapter.PlaylistVH target, View source) {
    this.target = target;

    // Each lookup names the field in its failure message, so a layout that lacks this id reports
    // which field it could not fill.
    target.tvPlaylistTitle = Utils.findRequiredViewAsType(source, R.id.tv_playlist_title, "field 'tvPlaylistTitle'", TextView.class);
    target.tvPlaylistSize = Utils.findRequiredViewAsType(source, R.id.tv_playlist_size, "field 'tvPlaylistSize'", TextView.class);
    target.imgPlaylist = Utils.findRequiredViewAsType(source, R.id.img_playlist, "field 'imgPlaylist'", ImageView.class);
    target.flPlaylistMore = Utils.findRequiredViewAsType(source, R.id.fl_playlist_more, "field 'flPlaylistMore'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistAdapter.PlaylistVH target = this.target;
    // Because the first unbind clears target, a second call is caught here and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlaylistTitle = null;
    target.tvPlaylistSize = null;
    target.imgPlaylist = null;
    target.flPlaylistMore = null;
  }
}
