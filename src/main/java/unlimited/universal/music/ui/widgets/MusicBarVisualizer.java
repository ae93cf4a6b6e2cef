package unlimited.universal.music.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import unlimited.universal.music.R;

/**
 * Waveform of the playing track drawn as thin bars. Samples are scaled by the waveform height;
 * the part before setPercent is drawn in the accent colour, the rest in grey.
 */
public class MusicBarVisualizer extends View {

    private final Paint mPlayedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRestPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mBarWidth;
    private final float mGap;
    private List<Integer> mSamples;
    private int mHeight;
    private float mPercent;

    public MusicBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayedPaint.setColor(ContextCompat.getColor(context, R.color.color_4));
        mRestPaint.setColor(ContextCompat.getColor(context, R.color.color_3));
        float density = getResources().getDisplayMetrics().density;
        mBarWidth = 2 * density;
        mGap = density;
    }

    /**
     * Sets the waveform: samples range from 0 to height.
     */
    public void setWaveForm(List<Integer> samples, int height) {
        mSamples = samples;
        mHeight = height;
        mPercent = 0;
        invalidate();
    }

    /**
     * Colours the played part, from 0 (nothing) to 1 (all); other values are clamped.
     */
    public void setPercent(float percent) {
        if (Float.isNaN(percent) || percent < 0) {
            percent = 0;
        } else if (percent > 1) {
            percent = 1;
        }
        mPercent = percent;
        invalidate();
    }

    public void reset() {
        mSamples = null;
        mHeight = 0;
        mPercent = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSamples == null || mSamples.isEmpty() || mHeight <= 0) return;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) return;
        int size = mSamples.size();
        int barCount = Math.max(1, Math.min(size, (int) (width / (mBarWidth + mGap))));
        float step = (float) width / barCount;
        float bottom = getPaddingTop() + height;
        int playedBars = Math.round(mPercent * barCount);
        for (int i = 0; i < barCount; i++) {
            // Each bar shows the highest sample of its slice of the waveform.
            int from = (int) ((long) i * size / barCount);
            int to = Math.max(from + 1, (int) ((long) (i + 1) * size / barCount));
            int value = 0;
            for (int j = from; j < to && j < size; j++) {
                Integer sample = mSamples.get(j);
                if (sample != null && sample > value) value = sample;
            }
            float barHeight = Math.max(1, Math.min(height, (float) height * value / mHeight));
            float left = getPaddingLeft() + i * step;
            canvas.drawRect(left, bottom - barHeight, left + Math.min(mBarWidth, step),
                    bottom, i < playedBars ? mPlayedPaint : mRestPaint);
        }
    }
}
