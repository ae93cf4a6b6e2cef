/*
 * Dagger factory that builds a new MediaPlayback on each get call. It pulls a Context, an
 * AudioManager and a WifiLock from its three providers at that moment rather than at construction.
 * The static create method is equivalent to the constructor. get keeps no instance itself, so two
 * get calls on the same factory yield two separate playback objects.
 */
package unlimited.universal.music.playback;

import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlayback_Factory implements Factory<MediaPlayback> {
  private final Provider<Context> contextProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<WifiManager.WifiLock> wifiLockProvider;

  public MediaPlayback_Factory(
      Provider<Context> contextProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<WifiManager.WifiLock> wifiLockProvider) {
    this.contextProvider = contextProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.wifiLockProvider = wifiLockProvider;
  }

  @Override
  public MediaPlayback get() {
    return new MediaPlayback(
        contextProvider.get(), audioManagerProvider.get(), wifiLockProvider.get());
  }

  public static MediaPlayback_Factory create(
      Provider<Context> contextProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<WifiManager.WifiLock> wifiLockProvider) {
    return new MediaPlayback_Factory(contextProvider, audioManagerProvider, wifiLockProvider);
  }
}
