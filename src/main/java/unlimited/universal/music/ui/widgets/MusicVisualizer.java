/*
 * The animation is a Runnable that reposts itself. Each frame picks new random heights,
 * invalidates the view and schedules the next frame FRAME_DELAY_MS later. updateAnimation is the
 * one place that starts or stops this loop, and every attach, detach and visibility callback calls
 * it. mAnimating keeps at most one frame pending, and onDraw only reads mBarHeights.
 */
package unlimited.universal.music.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Small "now playing" mark: a few bars whose heights change a few times a second. It animates
 * only while it is attached and shown.
 */
public class MusicVisualizer extends View {

    private static final int BAR_COUNT = 3;
    private static final long FRAME_DELAY_MS = 150;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();
    /** Bar heights as fractions of the view height. */
    private final float[] mBarHeights = new float[BAR_COUNT];
    private boolean mAttached;
    private boolean mAnimating;

    /**
     * post and postDelayed run it on the UI thread, the same thread as onDraw, so mBarHeights
     * needs no locking.
     */
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < BAR_COUNT; i++) {
                // nextFloat gives 0 up to but not including 1, so heights stay between 0.2 and 1.0
                // and a bar never disappears.
                mBarHeights[i] = 0.2f + 0.8f * mRandom.nextFloat();
            }
            invalidate();
            postDelayed(this, FRAME_DELAY_MS);
        }
    };

    public MusicVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        for (int i = 0; i < BAR_COUNT; i++) {
            // Bars sit at half height until the first frame runs.
            mBarHeights[i] = 0.5f;
        }
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before updateAnimation so the check sees the view as gone and removes the
        // pending frame.
        mAttached = false;
        updateAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        // All three must hold. isShown covers this view and its ancestors being visible, and
        // getWindowVisibility covers the whole window being hidden.
        boolean run = mAttached && isShown() && getWindowVisibility() == VISIBLE;
        // Without the mAnimating check, a second post would run two loops and double the refresh
        // rate.
        if (run && !mAnimating) {
            mAnimating = true;
            post(mFrame);
        } else if (!run && mAnimating) {
            mAnimating = false;
            removeCallbacks(mFrame);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) return;
        // Bars and gaps share the width equally: bar, gap, bar, gap, bar.
        float barWidth = (float) width / (BAR_COUNT * 2 - 1);
        float bottom = getPaddingTop() + height;
        for (int i = 0; i < BAR_COUNT; i++) {
            // A 50 px wide area gives barWidth 10, so the bars start at 0, 20 and 40.
            float left = getPaddingLeft() + i * 2 * barWidth;
            // A fraction of 0.5 on a 40 px tall area gives a 20 px bar standing on the bottom
            // edge.
            float top = bottom - height * mBarHeights[i];
            canvas.drawRect(left, top, left + barWidth, bottom, mPaint);
        }
    }
}
