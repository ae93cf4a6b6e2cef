/*
 * Wires AddPlaylistDialog to its layout. The RecyclerView goes into rvSelectPlaylist, and the
 * create-new row and the cancel and save buttons each get a listener that calls handleClick, which
 * then switches on the clicked view's id. The three clickable views are kept in fields only so
 * unbind can remove their listeners.
 */
package unlimited.universal.music.ui.main.dialog.add_playlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import unlimited.universal.music.R;

public class AddPlaylistDialog_ViewBinding implements Unbinder {
  private AddPlaylistDialog target;

  private View llCreateNewPlaylistView;

  private View btnCancelView;

  private View btnSaveView;

  @UiThread
  public AddPlaylistDialog_ViewBinding(final AddPlaylistDialog target, View source) {
    this.target = target;

    View view;
    target.rvSelectPlaylist = Utils.findRequiredViewAsType(source, R.id.rv_select_playlist, "field 'rvSelectPlaylist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_create_new_playlist, "method 'handleClick'");
    llCreateNewPlaylistView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on any debounced view until a
    // runnable posted after the first click enables them again, which absorbs rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'handleClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'handleClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlaylistDialog target = this.target;
    // A second unbind fails here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectPlaylist = null;

    // Removing the listeners means the views no longer refer back to the dialog after unbinding.
    llCreateNewPlaylistView.setOnClickListener(null);
    llCreateNewPlaylistView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
