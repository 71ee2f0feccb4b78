/*
 * Opens a full-screen image viewer over one or more image URLs and lets the user save the visible
 * image to external storage. The array and comma-string openImage overloads both end in the List
 * variant, which builds a Transferee viewer with a download-button overlay. That button reads the
 * current index from the same TransferConfig the viewer was built with. Saving checks storage
 * permissions first, then fetches the bitmap in an AsyncTask and reports the result with a toast.
 */
package com.norrenia.openimage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.norrenia.core.PermissionsActivity;
import com.norrenia.core.PermissionsChecker;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.img.ImageUtil;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vansz.glideimageloader.GlideImageLoader;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class OpenImageUtils {
    /**
     * Both storage permissions are checked before a save; if any is missing, the same array is
     * handed to PermissionsActivity.
     */
    static final String[] PERMISSIONS = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
     };


    /**
     * Null or empty input opens nothing; otherwise position picks the image shown first.
     */
    public static void openImage(final Context context, final int position, final String... imageUrls) {
        if(imageUrls == null || imageUrls.length == 0){
            return;
        }
        List<String> list =
                Arrays.asList(imageUrls);
        openImage(context,list,position);
    }

    public static void openImage(final Context context,  String imageUrls,final int position) {
        if(TextUtils.isEmpty(imageUrls)) {
            return;
        }
        // A comma-separated string is split into URLs, so "a.jpg,b.jpg" with position 1 opens on
        // b.jpg.
        List<String> list =
                Arrays.asList(imageUrls.split(","));
        openImage(context,list,position);
    }

    public static void openImage(final Context context, List<String> list,final int position) {

        if(list==null||list.isEmpty()){
            return;
        }

        // Same placeholder for missing and failed images, pie progress, numeric page index, Glide
        // loading, black background, duration 300 and offscreen page limit 2.
        Transferee transferee = Transferee.getDefault(context);
        final TransferConfig config = TransferConfig.build()
                .setSourceUrlList(list)
                .setMissPlaceHolder(R.drawable.glide_default_image)
                .setErrorPlaceHolder(R.drawable.glide_default_image)
                .setProgressIndicator(new ProgressPieIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(context))
                .setBackgroundColor(Color.parseColor("#000000"))
                .setDuration(300)
                .setOffscreenPageLimit(2)
                .setNowThumbnailIndex(position)
                .create();
        // Built after the config because the download handler needs this config to find the
        // current image.
        config.setCustomView(getCustomView(context, config));
        transferee.setOnTransfereeStateChangeListener(new Transferee.OnTransfereeStateChangeListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
                // On dismiss the viewer is destroyed and, for an Activity context, the status bar
                // is set translucent in light mode.
                transferee.destroy();
                if(context instanceof Activity){
                    QMUIStatusBarHelper.translucent((Activity)context);
                    QMUIStatusBarHelper.setStatusBarLightMode((Activity)context);
                }
            }
        });

        transferee.apply(config).show();
    }

    private static View getCustomView(final Context context, final TransferConfig config) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_down_image, null);
        View downLoad = view.findViewById(R.id.download_img);
        // The index is read at click time, so the image visible then is saved, not the one at
        // position.
        downLoad.setOnClickListener(v -> {
            if(config==null){
                return;
            }
            String sourceImageUrl = config.getSourceUrlList().get(config.getNowThumbnailIndex());
            downLoadImage(context, sourceImageUrl);
        });
        return view;
    }


    private static void downLoadImage(Context context, final String saveImageUrl) {
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(context);
        // 权限检测
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            // Missing permissions: ask through PermissionsActivity with request code 2 and save
            // nothing this time.
            PermissionsActivity.startActivityForResult((Activity)context, 2, PERMISSIONS);
            return;
        }
        if(!TextUtils.isEmpty(saveImageUrl)) {
            // Name is the text between the last "/" and the last "?": ".../a/pic.jpg?w=200" gives
            // "pic.jpg"; without "?" it runs to the end.
            int len = saveImageUrl.lastIndexOf("?");
            if (len == -1) {
                len = saveImageUrl.length();
            }
            String fileName = saveImageUrl.substring(saveImageUrl.lastIndexOf("/") + 1, len);
            String dir = Environment.getExternalStorageDirectory().getPath() + "/";

            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
            final String saveFilePath = dir+"download/" + fileName;
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... params) {
                    // Runs in the background: loads the URL as a Bitmap and writes it to
                    // saveFilePath; any exception is printed and yields false.
                    try {
                        Bitmap saveTempBitmap = ImageManager.getImageLoader().getResourceType(context, Bitmap.class, saveImageUrl);
                        ImageUtil.saveBitmapToFile(saveTempBitmap, saveFilePath);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    // False shows a failure toast; success shows the path and broadcasts a
                    // media-scanner request for the new file.
                    if (!aBoolean) {
                        Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(context, "图片保存到 " + saveFilePath, Toast.LENGTH_SHORT).show();
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(saveFilePath))));
                }
            }.execute();
        }
    }

}
