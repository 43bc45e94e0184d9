/*
 * Downloads a batch of image URLs, saves each one as a uniquely named JPEG under DCIM/Camera, and
 * posts EventBus events marking the start and end of the batch. donwloadImg stores the list,
 * origin tag, type and share_app in static fields, posts a start event chosen by the tag, and
 * launches one AsyncTask per URL. Each task decodes its image in the background and calls saveFile
 * on the main thread. saveFile counts saves in num and posts the finish event once the count
 * equals the list size.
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
import android.util.Log;
import android.widget.Toast;

import com.sylenex.shop_commander.reply.DownloadImageBean;
import com.sylenex.shop_commander.reply.DownloadImageEvent;
import com.sylenex.shop_commander.reply.DownloadImageEvent2;
import com.sylenex.shop_commander.reply.DownloadImageEvent3;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class DonwloadSaveImg2 {
    private static final String TAG = DonwloadSaveImg2.class.getName();
    private static Bitmap mBitmap;
    private static ProgressDialog mSaveDialog;
    private static String mSaveMessage = "失败";
    private static String filePath;
    private static Context context;
    /**
     * The current batch; its size is the save count that triggers the finish event.
     */
    private static ArrayList<String> list_image;
    private static int num = 0;


    /**
     * The origin tag, which picks the event classes and codes posted at start and finish.
     */
    private static String comes;
    private static int type;
    private static String share_app;


    public static void donwloadImg(Context context, List<String> list, int type, String comes, String share_app) {
        DonwloadSaveImg2.share_app = share_app;
        DonwloadSaveImg2.context = context;
        DonwloadSaveImg2.type = type;
        list_image = new ArrayList<>();
        // The caller's list must be an ArrayList, or this cast throws ClassCastException. The list
        // is kept as is, so later changes the caller makes to it alter the size that completion is
        // checked against.
        list_image = (ArrayList<String>) list;
        DonwloadSaveImg2.comes = comes;
        // A batch with a failed URL never reached its count; the next one starts from none saved.
        num = 0;
        // A null tag throws here. person posts DownloadImageEvent2 and DownloadImageBean with code
        // 1, and today posts DownloadImageEvent and DownloadImageBean with code 1. downtoday and
        // downperson post only their event with code 1, and me posts DownloadImageEvent3 with code
        // 4. Any other tag posts nothing.
        if (comes.equals("person")) {
            EventBus.getDefault().post(new DownloadImageEvent2(1, type, share_app));
            EventBus.getDefault().post(new DownloadImageBean(1));
        } else if (comes.equals("today")) {
            EventBus.getDefault().post(new DownloadImageEvent(1, type, share_app));
            EventBus.getDefault().post(new DownloadImageBean(1));
        } else if (comes.equals("downtoday")) {
            EventBus.getDefault().post(new DownloadImageEvent(1, type, share_app));
        } else if (comes.equals("downperson")) {
            EventBus.getDefault().post(new DownloadImageEvent2(1, type, share_app));
        } else if (comes.equals("me")) {
            EventBus.getDefault().post(new DownloadImageEvent3(4, type, share_app));
        }

        // By default AsyncTask.execute runs these tasks one after another on a shared background
        // executor. An empty list starts no task, so no finish event follows.
        for (int i = 0; i < list.size(); i++) {
            new myAsyncTask().execute(list.get(i));
        }
    }

    public static void saveFile(Bitmap bm) throws IOException {
        File dirFile = new File(Environment.getExternalStorageDirectory().getPath());
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        // A random UUID name keeps images in the same batch from overwriting one another.
        String randomAccessFile = UUID.randomUUID() + ".jpg";
        File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + randomAccessFile);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        bos.flush();
        bos.close();

        num++;
        // With three URLs, the saves bring num to 1, 2 and 3. At 3 the finish event is posted and
        // num returns to 0.
        if (num == list_image.size()) {
            // person and today post their event and DownloadImageBean with code 2. downtoday and
            // downperson post their event with code 4, and me posts DownloadImageEvent3 with code
            // 5.
            if (comes.equals("person")) {
                EventBus.getDefault().post(new DownloadImageEvent2(2, type, share_app));
                EventBus.getDefault().post(new DownloadImageBean(2));
            } else if (comes.equals("today")) {
                EventBus.getDefault().post(new DownloadImageEvent(2, type, share_app));
                EventBus.getDefault().post(new DownloadImageBean(2));
            } else if (comes.equals("downtoday")) {
                EventBus.getDefault().post(new DownloadImageEvent(4, type, share_app));
            } else if (comes.equals("downperson")) {
                EventBus.getDefault().post(new DownloadImageEvent2(4, type, share_app));
            } else if (comes.equals("me")) {
                EventBus.getDefault().post(new DownloadImageEvent3(5, type, share_app));
            }
            num = 0;
        }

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
                // A connect timeout, an HTTP error or a read failure all end in the catch, and the
                // task returns null.
                conn.setConnectTimeout(3000); //超时时间3秒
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
            // A failed image shows a toast and is never counted toward num.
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

    /**
     * Saves filePath's image, or mBitmap when filePath is empty, through saveFile, so this path
     * also advances num.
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
     * Dismisses mSaveDialog and logs mSaveMessage on the thread that first loaded this class.
     */
    private static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mSaveDialog.dismiss();
            Log.d(TAG, mSaveMessage);
        }
    };
}
