/*
 * Butter Knife binding that looks up the fragment's views by id, assigns them to its fields and
 * wires two click listeners, then undoes all of it in unbind. The constructor must run on an
 * inflated layout, since every lookup is required and fails when an id is missing. unbind can run
 * only once.
 */
package unlimited.universal.music.ui.main.tabplayer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.base.BaseFragment_ViewBinding;
import unlimited.universal.music.ui.widgets.MusicBarVisualizer;

public class TabPlayerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TabPlayerFragment target;

    private View viewFlControlMore;
    private View viewFlShare;

    @UiThread
    public TabPlayerFragment_ViewBinding(final TabPlayerFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvSongTitle = Utils.findRequiredViewAsType(source, R.id.tv_song_title, "field 'tvSongTitle'", TextView.class);
        target.tvSongUsername = Utils.findRequiredViewAsType(source, R.id.tv_song_username, "field 'tvSongUsername'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);

        target.visualizer = Utils.findRequiredViewAsType(source, R.id.visualizer, "field 'visualizer'", MusicBarVisualizer.class);
        target.imgSongPlayer = Utils.findRequiredViewAsType(source, R.id.img_song_player, "field 'imgSongPlayer'", ImageView.class);

        View view;
        // Both buttons route to the same more method, which tells them apart by view id; the
        // debouncing listener drops rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.fl_control_more, "method 'more'");
        viewFlControlMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.more(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_share, "method 'more'");
        viewFlShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.more(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TabPlayerFragment target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSongTitle = null;
        target.tvSongUsername = null;
        target.tvStartTime = null;
        target.tvEndTime = null;

        target.visualizer = null;
        target.imgSongPlayer = null;

        // Listeners are removed and references dropped so the views no longer point back at the
        // fragment.
        viewFlControlMore.setOnClickListener(null);
        viewFlControlMore = null;
        viewFlShare.setOnClickListener(null);
        viewFlShare = null;

        // The base binding's own fields are cleared last.
        super.unbind();
    }
}
