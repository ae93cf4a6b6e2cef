/*
 * The splash view only has to open the main activity when the presenter asks it to.
 */
package unlimited.universal.music.ui.splash;

import unlimited.universal.music.ui.base.MvpView;

public interface SplashMvpView extends MvpView {
    void openMainActivity();
}
