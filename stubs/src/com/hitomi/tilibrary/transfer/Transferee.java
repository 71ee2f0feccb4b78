// Stand-in for Transferee (com.hitomi.tilibrary, not served): a full-screen dialog paging through the
// configured images, with the index indicator and the custom view over them.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class Transferee {
    private final Context context;
    private TransferConfig config;
    private Dialog dialog;
    private OnTransfereeStateChangeListener listener;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void setOnTransfereeStateChangeListener(OnTransfereeStateChangeListener listener) {
        this.listener = listener;
    }

    public void show() {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(config.backgroundColor);
        ViewPager pager = new ViewPager(context);
        pager.setOffscreenPageLimit(Math.max(1, config.offscreenPageLimit));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return config.sourceUrlList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A plain ImageView: unlike Transferee's own pages, it can't be zoomed or dragged
                // to close, and the progress indicator is never shown.
                ImageView image = new ImageView(context);
                container.addView(image);
                config.imageLoader.showImage(config.sourceUrlList.get(position), image, config.missPlaceHolder, config.errorPlaceHolder);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                config.nowThumbnailIndex = position;
                if (config.indexIndicator != null) {
                    config.indexIndicator.onPageSelected(position, config.sourceUrlList.size());
                }
            }
        });
        frame.addView(pager);
        if (config.indexIndicator != null) {
            config.indexIndicator.attach(frame);
            config.indexIndicator.onPageSelected(config.nowThumbnailIndex, config.sourceUrlList.size());
        }
        if (config.customView != null) {
            frame.addView(config.customView);
        }
        int now = config.nowThumbnailIndex;
        pager.setCurrentItem(now, false);
        config.nowThumbnailIndex = now;
        // Appears at once with no transition from the thumbnail, unlike Transferee, which animates
        // from the source view.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(frame);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onShow();
        }
    }

    public void destroy() {
        dialog = null;
    }

    public interface OnTransfereeStateChangeListener {
        void onShow();

        void onDismiss();
    }
}
