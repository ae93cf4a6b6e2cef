/*
 * Presenter contract for the bottom dialog, adding nothing to MvpPresenter.
 */
package unlimited.universal.music.ui.main.dialog.bottom;

import unlimited.universal.music.ui.base.MvpPresenter;

public interface BottomDialogMvpPresenter<V extends BottomDialogMvpView> extends MvpPresenter<V> {
}
