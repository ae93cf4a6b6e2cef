/*
 * Helpers that give a RecyclerView its layout manager. Each one also sets setHasFixedSize(true),
 * which tells RecyclerView that adapter changes don't alter its own size. That is right only where
 * the list's bounds don't depend on its contents.
 */
package unlimited.universal.music.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class ComponentUtils {

    private ComponentUtils() {
    }

    public static void setupRecyclerView(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    public static void setupRecyclerViewHorizontal(Context context, RecyclerView recyclerView) {
        setupRecyclerView(recyclerView, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public static void setupGridLayoutRecyclerView(Context context, RecyclerView recyclerView, int spanCount) {
        setupRecyclerView(recyclerView, new GridLayoutManager(context, spanCount));
    }
}
