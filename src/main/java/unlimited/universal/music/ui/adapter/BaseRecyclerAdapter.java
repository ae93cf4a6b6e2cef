/*
 * Base RecyclerView adapter over a list supplied by the caller. Subclasses give the item layout,
 * create holders from inflated views and bind rows by position. onCreateViewHolder inflates the
 * layout and hands the view to the subclass, and onBindViewHolder forwards straight to it. Each
 * mutating helper changes the list first and then sends the matching RecyclerView notification, so
 * counts and positions agree when the view queries again.
 */
package unlimited.universal.music.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * An adapter over the list it is given. The list is kept, not copied, so getDataSet returns it
 * live; each change below notifies the view.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> mDataSet;

    public BaseRecyclerAdapter(List<T> dataSet) {
        mDataSet = dataSet;
    }

    protected abstract int getLayoutResourceItem();

    public abstract VH onCreateBasicViewHolder(View itemView);

    public abstract void onBindBasicItemView(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the view's layout params come from it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutResourceItem(), parent, false);
        return onCreateBasicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindBasicItemView(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }

    public List<T> getDataSet() {
        return mDataSet;
    }

    public void setDataSet(List<T> dataSet) {
        mDataSet = dataSet;
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        // The start is taken before addAll; for example, 5 items plus 3 new ones notify positions
        // 5 to 7.
        int start = mDataSet.size();
        mDataSet.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addItem(T item, int position) {
        // The position may run from 0 to size, and every later item shifts down by one.
        mDataSet.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        // Calls List.remove(int), so the item is removed by index.
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Does nothing when the item is not in the list.
     */
    public void removeItem(T item) {
        // indexOf compares with equals and returns the first match, so only one of several equal
        // items is removed.
        int position = mDataSet.indexOf(item);
        if (position != -1) {
            removeItem(position);
        }
    }

    public void clear() {
        // Also empties the caller's list, since it is the same object.
        mDataSet.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return mDataSet.isEmpty();
    }

    public boolean isValidPos(int position) {
        // With 3 items, positions 0 to 2 are valid, while 3 and NO_POSITION are not.
        return position != RecyclerView.NO_POSITION && position >= 0 && position < mDataSet.size();
    }
}
