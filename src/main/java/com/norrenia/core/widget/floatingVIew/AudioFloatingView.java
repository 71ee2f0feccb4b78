/*
 * A singleton holding one FloatingMagnetView, built lazily on the application context so it can
 * move between activities. customView must be called first, because add, listener and getView all
 * use the view it creates. add attaches the view to the top activity's content frame at the
 * bottom-left corner; remove detaches it and tells the listener.
 */
package com.norrenia.core.widget.floatingVIew;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norrenia.core.CoreApp;

/**
 * The in-app audio player that floats over the activity on top.
 */
public class AudioFloatingView {
    private static final AudioFloatingView instance = new AudioFloatingView();
    private FloatingMagnetView view;

    public static AudioFloatingView get() {
        return instance;
    }

    public AudioFloatingView customView(int layoutId) {
        if (view == null) {
            view = new FloatingMagnetView(CoreApp.getAppInstance());
        }
        // Old content is cleared so each call leaves only the new layout, while the view itself is
        // reused.
        view.removeAllViews();
        LayoutInflater.from(CoreApp.getAppInstance()).inflate(layoutId, view, true);
        return this;
    }

    public AudioFloatingView add() {
        ViewGroup content = CoreApp.getInstance().getTopActivity().findViewById(android.R.id.content);
        // If the view is already in this activity's content, nothing changes. Otherwise it is
        // first taken from its old parent, because a view can have only one parent.
        if (view.getParent() != content) {
            remove();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.START;
            content.addView(view, params);
        }
        return this;
    }

    public AudioFloatingView listener(MagnetViewListener listener) {
        view.listener = listener;
        return this;
    }

    public FloatingMagnetView getView() {
        return view;
    }

    public void remove() {
        // onRemove fires only when the view was attached, so a second remove does not notify
        // again.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            if (view.listener != null) {
                view.listener.onRemove(view);
            }
        }
    }
}
