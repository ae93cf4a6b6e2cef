/*
 * Connects BottomDialogFragment's layout to its fields and its click handler. The constructor
 * looks up each required view in the inflated layout, assigns the typed fields on the fragment and
 * attaches a debouncing listener to each clickable view, every one of which forwards to
 * handleClick. unbind reverses this by clearing the fragment's fields and detaching the listeners.
 * It must follow the constructor exactly once, because a second call throws.
 */
package unlimited.universal.music.ui.main.dialog.bottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import unlimited.universal.music.R;

public class BottomDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a repeated unbind is detected.
   */
  private BottomDialogFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners. The close button
   * needs this field because the fragment has no field for it.
   */
  private View viewAddPlaylist;

  private View viewAddFavorite;

  private View viewEdit;

  private View viewPlayAll;

  private View viewDelete;

  private View viewCloseDialog;

  @UiThread
  public BottomDialogFragment_ViewBinding(final BottomDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type. The quoted description names the field in that error.
    target.imgSongDialog = Utils.findRequiredViewAsType(source, R.id.img_song_dialog, "field 'imgSongDialog'", CircleImageView.class);
    target.imgPlaylistDialog = Utils.findRequiredViewAsType(source, R.id.img_playlist_dialog, "field 'imgPlaylistDialog'", ImageView.class);
    target.tvSongTitleDialog = Utils.findRequiredViewAsType(source, R.id.tv_song_title_dialog, "field 'tvSongTitleDialog'", TextView.class);
    // The row is found once, cast for the fragment's field, saved for unbind and then given its
    // listener, so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.ll_add_playlist, "field 'llAddPlaylist' and method 'handleClick'");
    target.llAddPlaylist = Utils.castView(view, R.id.ll_add_playlist, "field 'llAddPlaylist'", LinearLayout.class);
    viewAddPlaylist = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been processed, so a quick double tap calls handleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_favorite, "field 'llAddFavorite' and method 'handleClick'");
    target.llAddFavorite = Utils.castView(view, R.id.ll_add_favorite, "field 'llAddFavorite'", LinearLayout.class);
    viewAddFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_all, "field 'llPlayAll' and method 'handleClick'");
    target.llPlayAll = Utils.castView(view, R.id.ll_play_all, "field 'llPlayAll'", LinearLayout.class);
    viewPlayAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEditName' and method 'handleClick'");
    target.llEditName = Utils.castView(view, R.id.ll_edit, "field 'llEditName'", LinearLayout.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'handleClick'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    // The close button is bound only to the method, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.fl_close_dialog, "method 'handleClick'");
    viewCloseDialog = view;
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
    BottomDialogFragment target = this.target;
    // Reading target into a local and then clearing the field makes a second unbind fail here
    // instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSongDialog = null;
    target.imgPlaylistDialog = null;
    target.tvSongTitleDialog = null;
    target.llAddPlaylist = null;
    target.llAddFavorite = null;
    target.llPlayAll = null;
    target.llEditName = null;
    target.llDelete = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the listeners, which capture target.
    viewAddPlaylist.setOnClickListener(null);
    viewAddPlaylist = null;
    viewAddFavorite.setOnClickListener(null);
    viewAddFavorite = null;
    viewPlayAll.setOnClickListener(null);
    viewPlayAll = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
  }
}
