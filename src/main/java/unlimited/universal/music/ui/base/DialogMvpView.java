/*
 * View contract for screens that can dismiss a dialog by its tag.
 */
package unlimited.universal.music.ui.base;

public interface DialogMvpView extends MvpView {
    void dismissDialog(String tag);
}
