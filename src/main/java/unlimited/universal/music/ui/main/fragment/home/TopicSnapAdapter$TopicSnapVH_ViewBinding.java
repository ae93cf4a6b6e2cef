/*
 * Fills the five view fields of a TopicSnapAdapter.TopicSnapVH from its item view and clears them
 * again in unbind. The constructor must run first. A second unbind throws, because the first one
 * has already set target to null.
 */
package unlimited.universal.music.ui.main.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.widgets.SquareImageView;

public class TopicSnapAdapter$TopicSnapVH_ViewBinding implements Unbinder {
  private TopicSnapAdapter.TopicSnapVH target;

  @UiThread
  public TopicSnapAdapter$TopicSnapVH_ViewBinding(TopicSnapAdapter.TopicSnapVH target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class fails with the quoted
    // field name in the message.
    target.llItemSnap = Utils.findRequiredViewAsType(source, R.id.ll_item_snap, "field 'llItemSnap'", LinearLayout.class);
    target.imgListDetail = Utils.findRequiredViewAsType(source, R.id.img_list_detail, "field 'imgListDetail'", SquareImageView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
    target.tvListSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_subtitle, "field 'tvListSubTitle'", TextView.class);
    target.tvNumberTracks = Utils.findRequiredViewAsType(source, R.id.tv_number_tracks, "field 'tvNumberTracks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSnapAdapter.TopicSnapVH target = this.target;
    // The reference is nulled before the fields are cleared, so a repeat call fails here and never
    // touches a half-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to its views.
    target.llItemSnap = null;
    target.imgListDetail = null;
    target.tvListTitle = null;
    target.tvListSubTitle = null;
    target.tvNumberTracks = null;
  }
}
