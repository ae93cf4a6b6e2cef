package unlimited.universal.music.host;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.main.MainActivity;

/**
 * The program's start on this machine: runs the manifest's launcher under Robolectric with the
 * music API stand-in, follows it to the main screen and prints the text the screen shows.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Host.launch().get();
        View home = activity.findViewById(R.id.main_container);
        Host.waitFor("the home screen's topics", () -> {
            RecyclerView topics = home.findViewById(R.id.rv_category);
            return topics != null && topics.getAdapter() != null && topics.getAdapter().getItemCount() > 0;
        });
        home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        home.layout(0, 0, home.getMeasuredWidth(), home.getMeasuredHeight());
        StringBuilder screen = new StringBuilder("\n=== " + activity.getClass().getSimpleName() + " ===\n");
        print(home, screen);
        System.out.println(screen);
    }

    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }
}
