/*
 * Marker view contract for the rate dialog; it adds nothing to MvpView.
 */
package unlimited.universal.music.ui.main.dialog.rate;

import unlimited.universal.music.ui.base.MvpView;

public interface RateMvpView extends MvpView {
}
