/*
 * ButterKnife binding for HomeFragment that looks up its views by id and loads the tabs array and
 * the dp10 dimension. It routes clicks on fl_setting to goSetting through a
 * DebouncingOnClickListener. unbind reverses all of this and then defers to the base binding.
 */
package unlimited.universal.music.ui.main.fragment.home;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.base.BaseFragment_ViewBinding;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  private View flSetting;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted description names the field in that error.
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'progressBar'", ProgressBar.class);
    View view = Utils.findRequiredView(source, R.id.fl_setting, "method 'goSetting'");
    flSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetting();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.tabs = res.getStringArray(R.array.tabs);
    // getDimensionPixelSize converts the dimension into whole pixels for the current screen
    // density.
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp10);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The cleared target doubles as a flag, so a second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTab = null;
    target.rvCategory = null;
    target.tvTitle = null;
    target.progressBar = null;

    // Removing the listener drops the click path back to the fragment, so the released view no
    // longer holds on to it.
    flSetting.setOnClickListener(null);
    flSetting = null;

    super.unbind();
  }
}
