// Stand-in for EasyPhotos: createCamera asks the platform's camera app to take a picture into a
// new file of the activity's Pictures folder, shared through the app's FileProvider. When the
// camera returns, the callback gets that file (or empty lists when no picture was written); when
// the user cancels, it is not called.
package com.huantansheng.easyphotos;

import android.net.Uri;
import android.os.Environment;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public class EasyPhotos {

    public static AlbumBuilder createCamera(ComponentActivity activity) {
        return new AlbumBuilder(activity);
    }

    public static class AlbumBuilder {
        private final ComponentActivity activity;
        private String authority;

        AlbumBuilder(ComponentActivity activity) {
            this.activity = activity;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public void start(final SelectCallback callback) {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            final File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri uri = FileProvider.getUriForFile(activity, authority, file);
            final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<Uri> camera = activity.getActivityResultRegistry().register(
                    "easyphotos-camera", new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
                        @Override
                        public void onActivityResult(Boolean taken) {
                            launcher[0].unregister();
                            if (taken) {
                                ArrayList<Photo> photos = new ArrayList<>();
                                ArrayList<String> paths = new ArrayList<>();
                                if (file.length() > 0) {
                                    photos.add(new Photo(file.getPath()));
                                    paths.add(file.getPath());
                                }
                                callback.onResult(photos, paths, false);
                            }
                        }
                    });
            launcher[0] = camera;
            camera.launch(uri);
        }
    }
}
