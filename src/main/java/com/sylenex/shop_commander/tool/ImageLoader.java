/*
 * Thin wrappers over Glide: the public overloads pick a request manager from a Context or a View
 * and pass it to one private method that starts the load.
 */
package com.sylenex.shop_commander.tool;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageLoader {

    public static void loadInto(Context context, String url, ImageView target) {
        loadInto(Glide.with(context), url, target, 0);
    }

    public static void loadInto(View view, String url, ImageView target) {
        loadInto(Glide.with(view), url, target, 0);
    }

    public static void loadInto(Context context, String url, ImageView target, int placeholder) {
        loadInto(Glide.with(context), url, target, placeholder);
    }

    public static void loadInto(View view, String url, ImageView target, int placeholder) {
        loadInto(Glide.with(view), url, target, placeholder);
    }

    private static void loadInto(RequestManager glide, String url, ImageView target, int placeholder) {
        // A placeholder of 0 means none, so no placeholder call is made; any other value is used
        // as a resource id.
        if (placeholder == 0)
            glide.load(url).into(target);
        else
            glide.load(url).placeholder(placeholder).into(target);
    }
}
