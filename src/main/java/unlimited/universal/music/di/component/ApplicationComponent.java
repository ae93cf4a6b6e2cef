/*
 * Root @Singleton Dagger graph built from ApplicationModule and MapperModule. Its provision
 * methods are the only bindings that dependent components such as ActivityComponent and
 * PlayerComponent can reach. inject(MvpApp) fills the application object's fields.
 */
package unlimited.universal.music.di.component;

import android.app.Application;
import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import dagger.Component;

import javax.inject.Singleton;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.mapper.Mapper;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.di.ApplicationContext;
import unlimited.universal.music.di.module.ApplicationModule;
import unlimited.universal.music.di.module.MapperModule;
import unlimited.universal.music.manager.MvpApp;

@Singleton
@Component(modules = {ApplicationModule.class, MapperModule.class})
public interface ApplicationComponent {
    Application application();
    @ApplicationContext
    Context context();
    DataManager getDataManager();
    Mapper<MediaMetadataCompat, Track> mapper();
    void inject(MvpApp app);
}
