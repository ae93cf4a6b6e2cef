/*
 * Wires the TimerDialog layout to the dialog. It fills llTimerStop and routes clicks on six views,
 * including the stop row and the close button, to handleClick. Each view is kept in a field so
 * unbind can later detach its listener and drop the reference. The constructor runs on the UI
 * thread after the layout exists, and unbind may run only once.
 */
package unlimited.universal.music.ui.main.dialog.timer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import unlimited.universal.music.R;

public class TimerDialog_ViewBinding implements Unbinder {
  private TimerDialog target;

  private View viewTimerStop;

  private View viewTimer2Hours;

  private View viewTimer1Hour;

  private View viewTimer30Minutes;

  private View viewTimer15Minutes;

  private View viewCloseDialog;

  @UiThread
  public TimerDialog_ViewBinding(final TimerDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method for that error. The stop row serves both as the bound field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.ll_timer_stop, "field 'llTimerStop' and method 'handleClick'");
    target.llTimerStop = Utils.castView(view, R.id.ll_timer_stop, "field 'llTimerStop'", LinearLayout.class);
    viewTimerStop = view;
    // The debouncing listener drops a tap that arrives before the previous one has been
    // dispatched, so one gesture does not reach handleClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timer_2_hours, "method 'handleClick'");
    viewTimer2Hours = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timer_1_hour, "method 'handleClick'");
    viewTimer1Hour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timer_30_minutes, "method 'handleClick'");
    viewTimer30Minutes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timer_15_minutes, "method 'handleClick'");
    viewTimer15Minutes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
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
    TimerDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTimerStop = null;

    // Removing the listeners keeps views that outlive the binding from calling into the dialog.
    viewTimerStop.setOnClickListener(null);
    viewTimerStop = null;
    viewTimer2Hours.setOnClickListener(null);
    viewTimer2Hours = null;
    viewTimer1Hour.setOnClickListener(null);
    viewTimer1Hour = null;
    viewTimer30Minutes.setOnClickListener(null);
    viewTimer30Minutes = null;
    viewTimer15Minutes.setOnClickListener(null);
    viewTimer15Minutes = null;
    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
  }
}
