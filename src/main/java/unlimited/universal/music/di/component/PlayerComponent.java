/*
 * Player-scoped Dagger graph built on ApplicationComponent's exposed bindings plus PlaybackModule;
 * its single method injects MusicPlaybackService.
 */
package unlimited.universal.music.di.component;

import dagger.Component;

import unlimited.universal.music.di.PlayerScope;
import unlimited.universal.music.di.module.PlaybackModule;
import unlimited.universal.music.playback.service.MusicPlaybackService;

@Component(dependencies = ApplicationComponent.class, modules = PlaybackModule.class)
@PlayerScope
public interface PlayerComponent {
    void inject(MusicPlaybackService service);
}
