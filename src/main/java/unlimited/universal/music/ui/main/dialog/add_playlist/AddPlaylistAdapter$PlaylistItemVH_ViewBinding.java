/*
 * Binds the title and checkbox of an AddPlaylistAdapter row to the holder's fields by resource id,
 * and sets them back to null on unbind.
 */
package unlimited.universal.music.ui.main.dialog.add_playlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unlimited.universal.music.R;

public class AddPlaylistAdapter$PlaylistItemVH_ViewBinding implements Unbinder {
  private AddPlaylistAdapter.PlaylistItemVH target;

  @UiThread
  public AddPlaylistAdapter$PlaylistItemVH_ViewBinding(AddPlaylistAdapter.PlaylistItemVH target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks either id, and the quoted text names the field in that error.
    target.tvPlaylistTitle = Utils.findRequiredViewAsType(source, R.id.tv_playlist_title, "field 'tvPlaylistTitle'", TextView.class);
    target.checkboxPlaylist = Utils.findRequiredViewAsType(source, R.id.checkbox_playlist, "field 'checkboxPlaylist'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlaylistAdapter.PlaylistItemVH target = this.target;
    // A second unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.tvPlaylistTitle = null;
    target.checkboxPlaylist = null;
  }
}
