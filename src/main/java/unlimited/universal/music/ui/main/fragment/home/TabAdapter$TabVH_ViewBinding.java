/*
 * ButterKnife binding that assigns TabVH's tvTab and imgTab from the item view, throwing if either
 * id is missing or has the wrong type. unbind nulls both fields, and a second unbind throws. It is
 * reached through the ButterKnife.bind call in TabVH's constructor.
 */
package unlimited.universal.music.ui.main.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unlimited.universal.music.R;

public class TabAdapter$TabVH_ViewBinding implements Unbinder {
  private TabAdapter.TabVH target;

  @UiThread
  public TabAdapter$TabVH_ViewBinding(TabAdapter.TabVH target, View source) {
    this.target = target;

    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.imgTab = Utils.findRequiredViewAsType(source, R.id.img_tab, "field 'imgTab'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabAdapter.TabVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTab = null;
    target.imgTab = null;
  }
}
