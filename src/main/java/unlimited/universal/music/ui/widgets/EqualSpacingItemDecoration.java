package unlimited.universal.music.ui.widgets;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the same spacing before every item and after the last one, along the list direction:
 * displayMode HORIZONTAL (0) for horizontal lists, VERTICAL (1) for vertical ones.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mSpacing;
    private final int mDisplayMode;

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        mSpacing = spacing;
        mDisplayMode = displayMode;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        boolean last = position == state.getItemCount() - 1;
        if (mDisplayMode == HORIZONTAL) {
            outRect.left = mSpacing;
            outRect.right = last ? mSpacing : 0;
        } else {
            outRect.top = mSpacing;
            outRect.bottom = last ? mSpacing : 0;
        }
    }
}
