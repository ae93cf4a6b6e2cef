/*
 * Records, by method name, the latest arguments passed to a reflective proxy that implements any
 * view interface, so a test can run a presenter and then ask whether and how a screen method was
 * called; entries last until clear().
 */
package unlimited.universal.music.data;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import unlimited.universal.music.manager.MvpApp;

/**
 * A stand-in screen for a presenter: any view interface, recording the last arguments each method
 * was called with, by method name.
 */
final class Calls {

    private final Map<String, Object[]> mLast = new HashMap<>();

    static DataManager dataManager() {
        return ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
    }

    <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            // A call to a no-argument method arrives with null args, and storing an empty array
            // keeps has() true for it.
            mLast.put(method.getName(), args == null ? new Object[0] : args);
            // Boolean methods get false because a null could not be unboxed, and every other call
            // returns null.
            return method.getReturnType() == boolean.class ? false : null;
        }));
    }

    boolean has(String method) {
        return mLast.containsKey(method);
    }

    @SuppressWarnings("unchecked")
    <T> T arg(String method) {
        return (T) mLast.get(method)[0];
    }

    void clear() {
        mLast.clear();
    }
}
