/*
 * Presenter contract: attach a view, detach it, and route API errors.
 */
package unlimited.universal.music.ui.base;

public interface MvpPresenter<V extends MvpView> {
    void handleApiError(Throwable throwable);

    void onAttach(V mvpView);

    void onDetach();
}
