/*
 * Adapter for the home tab grid, where each item is a label string. bind sets the label as text
 * and picks an icon by looking up a drawable named "ic_tab_" plus the label. A tap on a row passes
 * its label to the registered OnTabClickListener, which HomeFragment uses to choose the screen to
 * open. BaseRecyclerAdapter holds the data set and supplies getItem and isValidPos.
 */
package unlimited.universal.music.ui.main.fragment.home;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.adapter.BaseRecyclerAdapter;

public class TabAdapter extends BaseRecyclerAdapter<String, TabAdapter.TabVH> {

    private static final String TAG = "TabAdapter";

    /**
     * This stays null until setOnTabClickListener is called, and onClick ignores taps while it is
     * null.
     */
    private OnTabClickListener mOnTabClickListener;

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.mOnTabClickListener = onTabClickListener;
    }

    public TabAdapter(List<String> dataSet) {
        super(dataSet);
    }

    @Override
    public TabVH onCreateBasicViewHolder(View itemView) {
        return new TabVH(itemView);
    }

    @Override
    protected int getLayoutResourceItem() {
        return R.layout.item_tab_main;
    }

    @Override
    public void onBindBasicItemView(TabVH holder, int position) {
        holder.bind(getItem(position));
    }

    // Falls back to the favorite icon when no drawable matches the name
    private int getResourceIdImage(Context context, String nameImage) {
        // Example: "Search" becomes "ic_tab_search", whatever the device's locale.
        nameImage = nameImage.toLowerCase(Locale.ROOT);
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no drawable has that name, which is why only a positive id
        // counts as found.
        int id = resources.getIdentifier(nameImage, "drawable", context.getPackageName());
        if (id > 0) {
            return id;
        } else {
            return R.drawable.ic_tab_favorite;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(String type);
    }

    /**
     * The view holder is a non-static inner class so it can reach the adapter's listener, getItem
     * and getResourceIdImage.
     */
    public class TabVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_tab)
        TextView tvTab;
        @BindView(R.id.img_tab)
        ImageView imgTab;

        TabVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole item view is the click target, not just the icon or the text.
            itemView.setOnClickListener(this);
        }

        private void bind(String tab) {
            tvTab.setText(tab);
            Context context = itemView.getContext();
            // The drawable lookup runs on every bind, so a label without a matching icon shows the
            // fallback each time.
            imgTab.setImageResource(getResourceIdImage(context, "ic_tab_" + tab));
        }

        @Override
        public void onClick(View v) {
            if (mOnTabClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the item is
                // being removed or the data is changing, so the position passes through isValidPos
                // before getItem.
                int pos = getAdapterPosition();
                if (isValidPos(pos)) {
                    mOnTabClickListener.onTabClick(getItem(pos));
                }
            }
        }
    }
}
