/*
 * Looks up MainActivity's views by resource id, stores them in the activity's fields, attaches
 * click handlers, and loads animations and a string array. unbind undoes the field assignments and
 * detaches the listeners. Every lookup here is required, so binding must happen after the layout
 * is set or it fails. Every click listener forwards to the activity's single handleClick, which
 * must tell views apart by the view passed in.
 */
package unlimited.universal.music.ui.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.widgets.TabView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * One field for each clickable view, kept so unbind can remove its listener. Five of these views
   * have no field on the activity.
   */
  private View view2131296361;

  private View view2131296364;

  private View view2131296372;

  private View view2131296386;

  private View view2131296360;

  private View view2131296363;

  private View view2131296359;

  private View view2131296355;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, this throws IllegalStateException, and
    // the message is built from the quoted description.
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", FrameLayout.class);
    // A view that both fills a field and takes a click is found once as a plain View and then
    // cast. The same object gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.fl_control_quick, "field 'mViewControlQuick' and method 'handleClick'");
    target.mViewControlQuick = Utils.castView(view, R.id.fl_control_quick, "field 'mViewControlQuick'", FrameLayout.class);
    view2131296361 = view;
    // The debouncing listeners share one enabled flag, which is reset on the next main-thread
    // pass, so near-simultaneous taps call handleClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    target.mViewControlQuickParent = Utils.findRequiredViewAsType(source, R.id.fl_control_quick_parent, "field 'mViewControlQuickParent'", FrameLayout.class);
    target.mViewPagerPlayer = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPagerPlayer'", ViewPager.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'mTabView'", TabView.class);
    target.tvTitleMedia = Utils.findRequiredViewAsType(source, R.id.tv_title_media, "field 'tvTitleMedia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_control_playpause, "field 'imgPlaypause' and method 'handleClick'");
    target.imgPlaypause = Utils.castView(view, R.id.img_control_playpause, "field 'imgPlaypause'", ImageView.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    target.seekbarVolume = Utils.findRequiredViewAsType(source, R.id.seekBarVolume, "field 'seekbarVolume'", SeekBar.class);
    target.mViewControl = Utils.findRequiredViewAsType(source, R.id.viewControl, "field 'mViewControl'", LinearLayout.class);
    target.imgQuickMediaTrack = Utils.findRequiredViewAsType(source, R.id.img_quick_media_track, "field 'imgQuickMediaTrack'", CircleImageView.class);
    target.tvQuickMediaTitleTrack = Utils.findRequiredViewAsType(source, R.id.tv_quick_media_title_track, "field 'tvQuickMediaTitleTrack'", TextView.class);
    target.progressTrack = Utils.findRequiredViewAsType(source, R.id.progress_track, "field 'progressTrack'", ProgressBar.class);
    target.imgControlShuffle = Utils.findRequiredViewAsType(source, R.id.img_control_shuffle, "field 'imgControlShuffle'", ImageView.class);
    target.imgControlRepeat = Utils.findRequiredViewAsType(source, R.id.img_control_repeat, "field 'imgControlRepeat'", ImageView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_sleep, "field 'flSleep' and method 'handleClick'");
    target.flSleep = Utils.castView(view, R.id.fl_sleep, "field 'flSleep'", FrameLayout.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    // Shuffle, prev, next, repeat and back get no activity field. Only the listener is attached,
    // and the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.fl_control_shuffle, "method 'handleClick'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_control_prev, "method 'handleClick'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_control_next, "method 'handleClick'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_control_repeat, "method 'handleClick'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'handleClick'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The four slide animations are loaded once per binding, and tabsControl receives the tab
    // label array. unbind clears none of these.
    target.enterFromRight = AnimationUtils.loadAnimation(context, R.anim.enter_from_right);
    target.exitToRight = AnimationUtils.loadAnimation(context, R.anim.exit_to_right);
    target.enterFromLeft = AnimationUtils.loadAnimation(context, R.anim.enter_from_left);
    target.exitToLeft = AnimationUtils.loadAnimation(context, R.anim.exit_to_left);
    target.tabsControl = res.getStringArray(R.array.tabs_control);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from holding views of a layout that is going
    // away.
    target.mMainContainer = null;
    target.mViewControlQuick = null;
    target.mViewControlQuickParent = null;
    target.mViewPagerPlayer = null;
    target.mTabView = null;
    target.tvTitleMedia = null;
    target.imgPlaypause = null;
    target.seekbarVolume = null;
    target.mViewControl = null;
    target.imgQuickMediaTrack = null;
    target.tvQuickMediaTitleTrack = null;
    target.progressTrack = null;
    target.imgControlShuffle = null;
    target.imgControlRepeat = null;
    target.tvTimer = null;
    target.flSleep = null;

    // The listeners capture target, so they are removed to keep clicks after unbind from reaching
    // the activity.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
