/*
 * View contract for the bottom dialog, adding nothing to MvpView.
 */
package unlimited.universal.music.ui.main.dialog.bottom;

import unlimited.universal.music.ui.base.MvpView;

public interface BottomDialogMvpView extends MvpView {
}
