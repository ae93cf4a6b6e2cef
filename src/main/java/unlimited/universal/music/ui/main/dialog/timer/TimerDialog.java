/*
 * Bottom-sheet dialog offering fixed sleep-timer lengths and, when a timer is already running, a
 * stop row. Each choice goes to a single OnTimerListener as a number of seconds, with -1 meaning
 * stop. The dialog neither schedules anything nor dismisses itself on those choices; only the
 * close button dismisses it. The isTimer flag given to newInstance travels in the arguments Bundle
 * and is read in setUp to show or hide the stop row.
 */
package unlimited.universal.music.ui.main.dialog.timer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.base.BaseDialogBottom;

public class TimerDialog extends BaseDialogBottom {
    /**
     * All four durations are in seconds: 7200, 3600, 1800 and 900.
     */
    private static final long TIME_2_HOURS = 2 * 60 * 60L;
    private static final long TIME_1_HOUR = 60 * 60L;
    private static final long TIME_30_MINUTES = 30 * 60L;
    private static final long TIME_15_MINUTES = 15 * 60L;
    private static final String KEY_IS_TIMER = "KEY_IS_TIMER";

    public void setOnTimerListener(OnTimerListener onTimerListener) {
        mOnTimerListener = onTimerListener;
    }

    /**
     * Receives the seconds of the chosen length, or -1 when the stop row is tapped.
     */
    public interface OnTimerListener {
        void onTimerClick(long seconds);
    }

    @BindView(R.id.ll_timer_stop)
    LinearLayout llTimerStop;

    private OnTimerListener mOnTimerListener;

    /**
     * The flag is stored in the arguments rather than a field, so it is still there when setUp
     * reads it.
     */
    public static TimerDialog newInstance(boolean isTimer) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_TIMER, isTimer);
        TimerDialog fragment = new TimerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_timer;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
    }

    /**
     * If the flag is absent, the stop row keeps the visibility it was inflated with.
     */
    @Override
    protected void setUp(View view) {
        if (getArguments() != null) {
            if (getArguments().containsKey(KEY_IS_TIMER)) {
                boolean isTimer = getArguments().getBoolean(KEY_IS_TIMER);
                if (isTimer) {
                    llTimerStop.setVisibility(View.VISIBLE);
                } else {
                    llTimerStop.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style is set in onCreate so it is in place before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.BottomDialogTheme);
    }

    @OnClick(
            {
                    R.id.ll_timer_2_hours,
                    R.id.ll_timer_1_hour,
                    R.id.ll_timer_30_minutes,
                    R.id.ll_timer_15_minutes,
                    R.id.ll_timer_stop,
                    R.id.fl_close_dialog
            }
    )
    public void handleClick(View v) {
        // With no listener every click but the close button is ignored.
        if (mOnTimerListener == null && v.getId() != R.id.fl_close_dialog) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_close_dialog:
                dismiss();
                break;
            case R.id.ll_timer_2_hours:
                mOnTimerListener.onTimerClick(TIME_2_HOURS);
                break;
            case R.id.ll_timer_1_hour:
                mOnTimerListener.onTimerClick(TIME_1_HOUR);
                break;
            case R.id.ll_timer_30_minutes:
                mOnTimerListener.onTimerClick(TIME_30_MINUTES);
                break;
            case R.id.ll_timer_15_minutes:
                mOnTimerListener.onTimerClick(TIME_15_MINUTES);
                break;
            case R.id.ll_timer_stop:
                // -1 marks stop, which no positive duration above can be confused with.
                mOnTimerListener.onTimerClick(-1);
                break;

        }
    }
}
