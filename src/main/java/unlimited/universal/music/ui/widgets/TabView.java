/*
 * The constructor builds one equal-width TextView per title and tags it with its index. A tap
 * reads that tag back in onClick and reports it, and setTabSelected restyles every tab by the same
 * index. Tapping does not change the highlight by itself; the owner has to call setTabSelected.
 */
package unlimited.universal.music.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unlimited.universal.music.R;

/**
 * Tab header of the player pager: one tab per title of R.array.tabs_control, in page order.
 * setTabSelected only highlights a tab; a user tap is passed to the TabControlListener.
 */
public class TabView extends LinearLayout implements View.OnClickListener {

    private final List<TextView> mTabs = new ArrayList<>();
    private TabControlListener mTabControlListener;

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp12);
        String[] titles = getResources().getStringArray(R.array.tabs_control);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // This tag is the value onClick reports, and it must stay an Integer for the cast
            // there.
            tab.setTag(i);
            tab.setOnClickListener(this);
            // Width 0 with weight 1 splits the row equally: three titles on a 360 px row get 120
            // px each.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            mTabs.add(tab);
        }
        // Starts with the first tab highlighted; an empty title array leaves nothing to highlight.
        setTabSelected(0);
    }

    public void setOnTabClickListener(TabControlListener tabControlListener) {
        mTabControlListener = tabControlListener;
    }

    /**
     * Highlights the tab at position and resets the others; the listener is not called.
     */
    public void setTabSelected(int position) {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.color_4);
        int normalColor = ContextCompat.getColor(getContext(), R.color.color_2);
        for (int i = 0; i < mTabs.size(); i++) {
            TextView tab = mTabs.get(i);
            // A position outside 0..size-1 leaves every tab unselected.
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? selectedColor : normalColor);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set are dropped.
        if (mTabControlListener != null) {
            mTabControlListener.onTabClick((Integer) v.getTag());
        }
    }

    public interface TabControlListener {
        void onTabClick(int position);
    }
}
