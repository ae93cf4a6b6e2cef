/*
 * Fills the four view fields and the dp14 pixel size of a TopicAdapter.TopicSnapVH from its item
 * view, and clears the view fields again in unbind. The constructor must run first, and unbind
 * works only once, because it nulls target and a second call throws.
 */
package unlimited.universal.music.ui.main.fragment.home;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unlimited.universal.music.R;

public class TopicAdapter$TopicSnapVH_ViewBinding implements Unbinder {
  private TopicAdapter.TopicSnapVH target;

  @UiThread
  public TopicAdapter$TopicSnapVH_ViewBinding(TopicAdapter.TopicSnapVH target, View source) {
    this.target = target;

    // Each lookup searches source by id and fails if the view is absent or of another type; the
    // quoted text names the field in that failure.
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.rvListSnap = Utils.findRequiredViewAsType(source, R.id.rv_list_snap, "field 'rvListSnap'", RecyclerView.class);
    target.viewUnderline = Utils.findRequiredView(source, R.id.view_underline, "field 'viewUnderline'");
    target.viewShowMore = Utils.findRequiredView(source, R.id.v_show_more, "field 'viewShowMore'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension is resolved for the device's density and rounded to whole pixels.
    target.dp14 = res.getDimensionPixelSize(R.dimen.dp14);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.TopicSnapVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // dp14 is left untouched because it holds a plain int rather than a view.
    target.tvTopicTitle = null;
    target.rvListSnap = null;
    target.viewUnderline = null;
    target.viewShowMore = null;
  }
}
