/*
 * Base list view holder that records the adapter position on each bind and then calls clear(), so
 * subclasses reset leftover state from the previous item before new data is set.
 */
package unlimited.universal.music.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private int mCurrentPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(int position) {
        mCurrentPosition = position;
        // Subclasses that override onBind should call super first so the position is stored and
        // the holder is cleared.
        clear();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    protected abstract void clear();
}
