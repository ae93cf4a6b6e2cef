/*
 * Binds the rv_playlist view to the fragment's rvPlaylist field when constructed and clears that
 * field on unbind, with the base binding handling its own fields both times.
 */
package unlimited.universal.music.ui.main.tabplaylist;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.base.BaseFragment_ViewBinding;

public class TabPlaylistFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TabPlaylistFragment target;

  @UiThread
  public TabPlaylistFragment_ViewBinding(TabPlaylistFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.rvPlaylist = Utils.findRequiredViewAsType(source, R.id.rv_playlist, "field 'rvPlaylist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabPlaylistFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlaylist = null;

    super.unbind();
  }
}
