/*
 * Both public methods go through load and differ only in the text that replaces every "{size}" in
 * the URL. URLs without that template are loaded unchanged.
 */
package unlimited.universal.music.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class DisplayImageUtils {

    private DisplayImageUtils() {
    }

    /**
     * Loads artwork, filling a "{size}" template with "large"; an empty URL shows the placeholder.
     */
    public static void display(Context context, String url, ImageView view, @DrawableRes int placeholder) {
        load(context, url, "large", view, placeholder);
    }

    /**
     * As display, with the 500 x 500 artwork size for the player.
     */
    public static void displayT500(Context context, String url, ImageView view, @DrawableRes int placeholder) {
        load(context, url, "t500x500", view, placeholder);
    }

    private static void load(Context context, String url, String size, ImageView view, @DrawableRes int placeholder) {
        // A null or empty URL loads the placeholder drawable itself. This replaces any earlier
        // image in the view rather than leaving it showing.
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(placeholder).into(view);
            return;
        }
        // The placeholder shows while loading and again if the request fails.
        Glide.with(context)
                .load(url.replace("{size}", size))
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view);
    }
}
