/*
 * Two overrides change the snapping. findSnapView chooses which child to settle on.
 * calculateDistanceToFinalSnap returns how far to scroll so that child's decorated start meets the
 * start padding. Both read positions through OrientationHelpers, which are cached and rebuilt only
 * when a different layout manager is passed in.
 */
package unlimited.universal.music.ui.widgets;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps the item nearest to the start edge of a linear list to that edge (instead of the
 * centre). At the end of the list, when the last item is fully shown, nothing snaps.
 */
public class StartSnapHelper extends LinearSnapHelper {

    private OrientationHelper mHorizontalHelper;
    private OrientationHelper mVerticalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        // Axes the layout manager can't scroll stay 0, so a vertical list gets {0, dy}.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            // The distance is positive when the view starts past the padding edge. A view at 120
            // with padding 16 needs a scroll of 104.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = getVerticalHelper(layoutManager);
            out[1] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Other layout managers keep the centre snapping of LinearSnapHelper.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = linearLayoutManager.canScrollHorizontally()
                ? getHorizontalHelper(layoutManager) : getVerticalHelper(layoutManager);
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) return null;
        // When the last item is completely visible, returning null means no snap. The list can
        // then rest at its end instead of being pulled back to align an item with the start.
        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            return null;
        }
        View firstView = layoutManager.findViewByPosition(first);
        if (firstView == null) return null;
        // The first item snaps when at least half of it is still shown, otherwise the next one.
        int visibleEnd = helper.getDecoratedEnd(firstView) - helper.getStartAfterPadding();
        // Example: a 200 px item whose decorated end is 90 px past the start edge gives 90 < 100,
        // so the next item is chosen.
        if (visibleEnd >= helper.getDecoratedMeasurement(firstView) / 2) {
            return firstView;
        }
        // Null when the next item is not laid out, which also means no snap.
        return layoutManager.findViewByPosition(first + 1);
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // Comparing the layout manager keeps a helper from being reused with a manager that is no
        // longer attached.
        if (mHorizontalHelper == null || mHorizontalHelper.getLayoutManager() != layoutManager) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mVerticalHelper == null || mVerticalHelper.getLayoutManager() != layoutManager) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }
}
