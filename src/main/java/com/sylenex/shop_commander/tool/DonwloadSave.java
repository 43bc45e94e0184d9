/*
 * Downloads one image from a URL, saves it as a JPEG under DCIM/Camera on external storage, and
 * asks the media scanner to index it. donwloadImg records the context and file name in static
 * fields and starts an AsyncTask. The task's background step reads the whole response into memory
 * and decodes it, and its completion step on the main thread calls saveFile. Because this state is
 * static, saveFile uses whatever file name and context the latest donwloadImg call set.
 */
package com.sylenex.shop_commander.tool;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DonwloadSave {
    private static final String TAG = DonwloadSave.class.getName();
    private static Bitmap mBitmap;
    private static ProgressDialog mSaveDialog;
    private static String mSaveMessage = "失败";
    private static String fileName;
    private static String filePath;
    private static Context context;

    public static void donwloadImg(Context context, String path, String fileName) {
        DonwloadSave.context = context;
        DonwloadSave.fileName = fileName;

        // Each call creates a new task, because an AsyncTask instance can be executed only once.
        new myAsyncTask().execute(path);
    }

    /**
     * Decodes filePath when it is set, and otherwise saves whatever mBitmap already holds. The
     * handler message is sent even after an exception.
     */
    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                //网络图片
                if (!TextUtils.isEmpty(filePath)) {
                    URL url = new URL(filePath);
                    InputStream inputStream = url.openStream();
                    mBitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                }
                saveFile(mBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }

    };

    /**
     * A Handler built without a looper binds to the thread that first loads this class, so the
     * dismissal runs there.
     */
    private static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mSaveDialog.dismiss();
        }
    };

    public static void saveFile(Bitmap bm) throws IOException {
        // Only the storage root is created when missing; the file is written into DCIM/Camera,
        // which this method does not create.
        File dirFile = new File(Environment.getExternalStorageDirectory().getPath());
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(Environment
                .getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(myCaptureFile));
        // JPEG quality 40 of 100 gives a small file with less detail, whatever the source format
        // or the extension in fileName.
        bm.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        bos.flush();
        bos.close();
        //扫描一遍
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(myCaptureFile);
        intent.setData(contentUri);
        context.sendBroadcast(intent);

    }

    private static final class myAsyncTask extends AsyncTask<String, Integer, Bitmap> {
        // 可变长的输入参数，与AsyncTask.exucute()对应
        @Override
        protected Bitmap doInBackground(String... params) {
            ByteArrayOutputStream baos = null;
            HttpURLConnection conn = null;
            InputStream inputStream = null;
            String url = params[0];
            try {
                baos = new ByteArrayOutputStream();
                URL myFileUrl = new URL(url);
                conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setConnectTimeout(3000); //超时时间3秒
                // The 3000 ms timeout bounds only connecting. An HTTP error status makes
                // getInputStream throw, which ends in a null result.
                inputStream = conn.getInputStream();
                int file_length = conn.getContentLength();
                publishProgress(0, file_length); //调用onProgressUpdate()
                byte[] data = new byte[1024];
                int len = 0;
                while ((len = inputStream.read(data)) != -1) {
                    baos.write(data, 0, len);
                    publishProgress(1, len);
                }
                byte[] result = baos.toByteArray();
                // Decoding returns null when the bytes are not an image, and onPostExecute treats
                // that the same as a network error.
                Bitmap bmp = BitmapFactory.decodeByteArray(result, 0, result.length);
                return bmp;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread, so the toast and the disk write in saveFile both happen
            // there.
            if (bitmap == null) { //doInBackground()超时返回为null
                Toast.makeText(context, "网络图片下载失败", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                saveFile(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Both progress kinds, 0 with the total length and 1 with each chunk size, are
            // received and ignored.
            switch (values[0]) {
                case 0: //初始化资源
                    break;
                case 1: //更新资源
                    break;
                default:
                    break;
            }
        }

    }

}
