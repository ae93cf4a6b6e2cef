/*
 * Binds the recycler view and title of CategoriesFragment on top of the base fragment bindings,
 * and clears them again in unbind.
 */
package unlimited.universal.music.ui.main.fragment.categories;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.base.BaseFragment_ViewBinding;

public class CategoriesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CategoriesFragment target;

  @UiThread
  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    // The base binding runs first, so the inherited views are bound before these.
    super(target, source);

    this.target = target;

    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategories = null;
    target.tvTitle = null;

    // The base unbind runs last, after this class has guarded against a repeat call and cleared
    // its own fields.
    super.unbind();
  }
}
