/*
 * Common view operations that presenters may call: loading, errors, messages, network check,
 * keyboard and double-click check.
 */
package unlimited.universal.music.ui.base;

import android.support.annotation.StringRes;

public interface MvpView {
    void showLoading();

    void hideLoading();

    void openActivityOnTokenExpire();

    void onError(@StringRes int resId);

    void onError(String message);

    void showMessage(String message);

    void showMessage(@StringRes int resId);

    boolean isNetworkConnected();

    void hideKeyboard();

    boolean isDoubleClick();
}
