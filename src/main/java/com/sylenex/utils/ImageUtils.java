package com.sylenex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.concurrent.ExecutionException;

public class ImageUtils {

    /**
     * Loads the image at url (a web address or a local path) into the view through Glide, showing
     * the placeholder while it loads and when it fails.
     */
    public static void loadInto(Context context, String url, ImageView imageView, int placeholder) {
        loadInto(Glide.with(context), url, imageView, placeholder);
    }

    /**
     * As above, tied to the lifecycle of the screen that holds the view.
     */
    public static void loadInto(View view, String url, ImageView imageView, int placeholder) {
        loadInto(Glide.with(view), url, imageView, placeholder);
    }

    private static void loadInto(RequestManager requestManager, String url, ImageView imageView, int placeholder) {
        requestManager.load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Downloads the image and saves it to the phone's pictures (the album). Blocks until done, so it
     * runs off the main thread.
     */
    public static void download(Context context, String url) throws ExecutionException, InterruptedException {
        Bitmap bitmap = Glide.with(context).asBitmap().load(url).submit().get();
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                String.valueOf(System.currentTimeMillis()), null);
    }
}
