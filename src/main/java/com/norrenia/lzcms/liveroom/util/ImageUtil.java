package com.norrenia.lzcms.liveroom.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures of the live room: QR codes of addresses and snapshots of views.
 */
public class ImageUtil {
    private static final int QR_SIZE = 400;

    /**
     * Makes the QR code of address on a worker thread into a PNG file of the cache; handler then
     * gets a message what=1 with the file's path in obj. Without an address there is no QR code.
     */
    public static void createQr(String address, Context context, Handler handler) {
        if (address == null) {
            return;
        }
        File file = new File(context.getCacheDir(), "qr_" + Integer.toHexString(String.valueOf(address).hashCode()) + ".png");
        new Thread(() -> {
            try {
                BitMatrix matrix = new QRCodeWriter().encode(address, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
                Bitmap bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
                for (int y = 0; y < QR_SIZE; y++) {
                    for (int x = 0; x < QR_SIZE; x++) {
                        bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                    }
                }
                save(bitmap, file, Bitmap.CompressFormat.PNG);
                handler.obtainMessage(1, file.getAbsolutePath()).sendToTarget();
            } catch (WriterException | IllegalArgumentException | IOException e) {
                Log.w("ImageUtil", "no QR code of " + address, e);
            }
        }).start();
    }

    /**
     * Saves what view shows as a JPEG in the app's pictures folder; returns its path, or null when
     * it can't be written.
     */
    public static String saveCustomViewBitmap(Context context, View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "invitation_" + System.currentTimeMillis() + ".jpg");
        try {
            save(bitmap, file, Bitmap.CompressFormat.JPEG);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.w("ImageUtil", "poster not saved", e);
            return null;
        }
    }

    private static void save(Bitmap bitmap, File file, Bitmap.CompressFormat format) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
    }
}
