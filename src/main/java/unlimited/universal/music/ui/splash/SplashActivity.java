/*
 * Runs once at launch. onCreate injects the presenter and attaches this view, then setUp does any
 * first-launch work. setUp then asks the presenter to move on, and the answer comes back through
 * openMainActivity.
 */
package unlimited.universal.music.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.base.BaseActivity;
import unlimited.universal.music.ui.main.MainActivity;

/**
 * Launcher: seeds the History and Favorite playlists on the first launch, reads the remote
 * config and then opens the main screen.
 */
public class SplashActivity extends BaseActivity implements SplashMvpView {

    @Inject
    SplashMvpPresenter<SplashMvpView> mSplashPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Injection has to come before onAttach, since mSplashPresenter is null until then.
        getActivityComponent().inject(this);
        mSplashPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        if (mSplashPresenter.isFirstLauncher()) {
            mSplashPresenter.initPlaylistHistoryFavorite();
            mSplashPresenter.saveStateNotFirstLauncher();
        }
        mSplashPresenter.nextActivity();
    }

    @Override
    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // finish drops the splash from the back stack, so pressing Back on the main screen does
        // not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaches before super so the presenter lets go of this view while the activity is torn
        // down.
        mSplashPresenter.onDetach();
        super.onDestroy();
    }
}
