package unlimited.universal.music.ui.base;

import android.support.v4.app.Fragment;

/**
 * A screen that opens other screens over itself in the activity's fragment stack.
 */
public abstract class BaseManagerFragment extends BaseTracksFragment {

    public BaseManagerFragment() {
    }

    public void addFragment(Fragment fragment) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.addFragment(activity.getSupportFragmentManager(), fragment, fragment.getClass().getSimpleName());
        }
    }
}
