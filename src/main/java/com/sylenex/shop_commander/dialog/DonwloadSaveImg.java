/*
 * Downloads a list of image URLs and saves each one as a JPEG under DCIM/Camera on external
 * storage, then reports the results once every image is saved. donwloadImg resets the shared
 * result lists and starts one AsyncTask per URL. Each task decodes its download into a Bitmap, and
 * its onPostExecute calls saveFile on the UI thread. saveFile appends to the shared lists and
 * calls the listener when the saved count equals the URL count, then asks the media scanner to
 * index the file. The listener must therefore be set before the downloads finish.
 */
package com.sylenex.shop_commander.dialog;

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

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DonwloadSaveImg {
    private Bitmap mBitmap;
    /**
     * Logged by messageHandler and keeps this default, since nothing in this class assigns it.
     */
    private String mSaveMessage = "失败";
    private Context context;
    private final String TAG = DonwloadSaveImg.class.getName();
    private ClickListener clickListener;
    private Uri imageUri;
    private List<String> list_string_uri;
    private List<Uri> list_uri;
    private List<String> filePaths;
    private String filePath;

    public DonwloadSaveImg() {
    }

    /**
     * The lists are recreated on each call, so a new batch discards earlier results. filePaths is
     * kept because saveFile compares against its size to detect completion.
     */
    public void donwloadImg(Context context, List<String> filePaths) {
        this.filePaths = filePaths;
        this.context = context;
        list_string_uri = new ArrayList<>();
        list_uri = new ArrayList<>();
        // 启动图片下载线程
        for (int i = 0; i < filePaths.size(); i++) {
            // An AsyncTask instance can execute only once, so each URL gets a new task.
            myAsyncTask task = new myAsyncTask();
            task.execute(filePaths.get(i));
        }
    }


    private final class myAsyncTask extends AsyncTask<String, Integer, Bitmap> {
        @Override
        protected void onPreExecute() {
        }//该方法运行在UI线程当中

        @Override
        protected Bitmap doInBackground(String... params) {
            HttpURLConnection conn = null;
            InputStream in = null;
            try {
                //通过链接URL地址下载图片
                conn = (HttpURLConnection) new URL(params[0]).openConnection();
                // Only the connect timeout is set, at 3000 ms, so a stalled read is not bounded
                // here.
                conn.setConnectTimeout(3000);

                in = conn.getInputStream();//通过输入流获取图片数据
                int totalSize = conn.getContentLength();
                // The first value is a flag: 0 carries the total length, which is -1 when the
                // server sends none, and 1 carries the size of each chunk read.
                publishProgress(0, totalSize);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte buffer[] = new byte[1024];
                int count = 0;
                while ((count = in.read(buffer)) != -1) {//依次循环，用于读取数据
                    out.write(buffer, 0, count);
                    publishProgress(1, count);
                }
                byte data[] = out.toByteArray();
                //把byte 转化为 bitmap
                Bitmap bitmap = BitmapFactory.decodeByteArray(
                        data, 0, data.length);
                // decodeByteArray yields null for bytes it cannot decode, and onPostExecute then
                // skips saving.
                return bitmap;//返回一个Bitmap对象

            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the task returns null, that image is never saved, and the
                // completion count for the batch cannot reach filePaths.size().
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        //该方法运行在UI线程当中
        @Override
        protected void onProgressUpdate(Integer... values) {
            // Both flags are received but neither changes any state.
            int flag = values[0];
            switch (flag) {
                case 0:
                    break;
                case 1:
                    break;
            }
        }

        //doInBackground的返回值回传送到这里, 该方法运行在UI线程当中
        @Override
        protected void onPostExecute(Bitmap result) {
            if (result != null) {
                try {
                    // An IOException from saving is only printed, so that image also never counts
                    // towards completion.
                    saveFile(result);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public void saveFile(Bitmap bm) throws IOException {
        // This is the external storage root itself; the DCIM/Camera subfolder is not created here,
        // and FileOutputStream throws if it cannot open the target.
        File dirFile = new File(Environment.getExternalStorageDirectory().getPath());
        if (!dirFile.exists()) {              //如果不存在  那就建立这个文件夹
            dirFile.mkdir();
        }
        // A random UUID name keeps concurrent or repeated saves from overwriting each other.
        String str = UUID.randomUUID().toString() + ".jpg";
        File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + str);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // JPEG quality 40 on the 0–100 scale trades image quality for file size.
        bm.compress(Bitmap.CompressFormat.JPEG, 40, bos);//把数据写入文件
        bos.flush();
        bos.close();
        FileInputStream fis = new FileInputStream(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + str);
        try {
            BitmapFactory.decodeStream(fis);
        } finally {
            fis.close();
        }
        String savedPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + str;
        // Entries are appended in the order saves complete.
        list_string_uri.add(savedPath);
        list_uri.add(imageUri);
        // With three URLs, the listener fires on the third successful save, with the list of
        // imageUri values, the source URLs and the saved local paths in that order.
        if (list_uri.size() == filePaths.size()) {
            clickListener.onItmeClickListener(list_uri, filePaths, list_string_uri);
        }
        //通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile);
        intent.setData(uri);
        // The scan broadcast for the last file is sent after the listener has already been called.
        context.sendBroadcast(intent);
    }

    public void setOnItmeClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItmeClickListener(List<Uri> imageUri, List<String> ImageString, List<String> filePaths);
    }
    /* 下载并保存文件线程 */
    private Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (!TextUtils.isEmpty(filePath)) {
                    URL myFileURL = new URL(filePath);
                    InputStream is = myFileURL.openStream();//获得输入流
                    mBitmap = BitmapFactory.decodeStream(is);//读取图片
                    is.close();//关闭流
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

    /* 关闭保存进度框并记录保存结果 */
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            mSaveDialog.dismiss();
            Log.d(TAG, mSaveMessage);
        }

    };
    private ProgressDialog mSaveDialog = null;
}
