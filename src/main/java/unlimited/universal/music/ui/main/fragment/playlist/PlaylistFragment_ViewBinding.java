/*
 * Binds PlaylistFragment's layout to its fields and wires the create-playlist click, on top of the
 * base fragment's binding. The constructor runs the base binding first. It then looks up each
 * required view, sends tv_control_right clicks to createPlaylist, and reads dp12 as a pixel size.
 * unbind clears the fields and removes the click listener, then lets the base binding clean up.
 */
package unlimited.universal.music.ui.main.fragment.playlist;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.base.BaseFragment_ViewBinding;

public class PlaylistFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PlaylistFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewTvControlRight;

  @UiThread
  public PlaylistFragment_ViewBinding(final PlaylistFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_control_right, "field 'tvControlRight' and method 'createPlaylist'");
    target.tvControlRight = Utils.castView(view, R.id.tv_control_right, "field 'tvControlRight'", TextView.class);
    viewTvControlRight = view;
    // Clicks pass through Butter Knife's debouncing listener, in addition to the fragment's own
    // isDoubleClick check inside createPlaylist.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createPlaylist();
      }
    });
    target.rvPlaylist = Utils.findRequiredViewAsType(source, R.id.rv_playlist, "field 'rvPlaylist'", RecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'imgNoData'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);

    // getDimensionPixelSize turns the dimension into whole pixels, so dp12 holds a pixel count,
    // not dp.
    target.dp12 = source.getContext().getResources().getDimensionPixelSize(R.dimen.dp12);
  }

  @Override
  public void unbind() {
    PlaylistFragment target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvControlRight = null;
    target.rvPlaylist = null;
    target.imgNoData = null;
    target.pbLoading = null;

    viewTvControlRight.setOnClickListener(null);
    viewTvControlRight = null;

    super.unbind();
  }
}
