/*
 * Dagger member injector for MusicPlaybackService. The component creates it with a PlaybackManager
 * provider and calls injectMembers, which takes a value from the provider and writes it into the
 * service's field.
 */
package unlimited.universal.music.playback.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import unlimited.universal.music.playback.PlaybackManager;

public final class MusicPlaybackService_MembersInjector implements MembersInjector<MusicPlaybackService> {
  private final Provider<PlaybackManager> mPlaybackManagerProvider;

  public MusicPlaybackService_MembersInjector(Provider<PlaybackManager> mPlaybackManagerProvider) {
    this.mPlaybackManagerProvider = mPlaybackManagerProvider;
  }

  public static MembersInjector<MusicPlaybackService> create(
      Provider<PlaybackManager> mPlaybackManagerProvider) {
    return new MusicPlaybackService_MembersInjector(mPlaybackManagerProvider);
  }

  @Override
  public void injectMembers(MusicPlaybackService instance) {
    // The provider is asked on every call; whether that returns a shared instance depends on how
    // the provider is bound.
    injectMPlaybackManager(instance, mPlaybackManagerProvider.get());
  }

  /**
   * Assigns the field directly, so mPlaybackManager in MusicPlaybackService must not be private.
   */
  public static void injectMPlaybackManager(MusicPlaybackService instance,
      PlaybackManager mPlaybackManager) {
    instance.mPlaybackManager = mPlaybackManager;
  }
}
