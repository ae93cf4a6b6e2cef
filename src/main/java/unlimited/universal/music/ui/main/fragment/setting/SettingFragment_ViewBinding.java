/*
 * Connects a SettingFragment to its inflated layout. The constructor looks up the two text views
 * and the two clickable rows by id, stores the text views in the fragment's fields, and attaches
 * debouncing click listeners that call handleClick. unbind undoes this and may succeed only once
 * per binding, because a second call throws.
 */
package unlimited.universal.music.ui.main.fragment.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.base.BaseFragment_ViewBinding;

public class SettingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SettingFragment target;

  /**
   * Kept so unbind can remove the listener from the feedback row.
   */
  private View view7f0900ce;

  private View view7f0900ba;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // findRequiredView fails with the quoted description when the id is not in the layout, so a
    // layout missing either row cannot be bound.
    view = Utils.findRequiredView(source, R.id.fl_setting_feedback, "method 'handleClick'");
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_setting_rating, "method 'handleClick'");
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Clearing target first marks the binding as used, so a second unbind throws here instead of
    // clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVersion = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;

    super.unbind();
  }
}
