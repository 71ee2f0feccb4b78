/*
 * Drives the detail player's controls from seven observables. Each setter registers its object in
 * a local field and sets that variable's dirty bit. A set() on a registered observable reaches
 * onFieldChange, which sets the same bit. executeBindings takes and clears the bits under the lock
 * and updates only the views whose bits are set: the full-screen, sound and play icons, whether
 * the control bar or the thin progress bar shows, the time text and both seek bars. Bit 7 is a
 * full invalidation that refreshes every one of them.
 */
package com.norrenia.cms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norrenia.cms.BR;
import com.norrenia.cms.R;
import com.norrenia.cms.widget.CmsDetailVideo;

public class LayoutCmsDetailVideoBindingImpl extends LayoutCmsDetailVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 are the bound views (tags binding_1 to binding_7), 8 to 16 the views found
        // by id only.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the constructor casts; for example ijkVideo
        // at 8 is bindings[8].
        sViewsWithIds.put(R.id.ijkVideo, 8);
        sViewsWithIds.put(R.id.videoThem, 9);
        sViewsWithIds.put(R.id.LlAdPause, 10);
        sViewsWithIds.put(R.id.imgAdPause, 11);
        sViewsWithIds.put(R.id.imgAdPauseClose, 12);
        sViewsWithIds.put(R.id.LlAdSubscript, 13);
        sViewsWithIds.put(R.id.imgAdSubscript, 14);
        sViewsWithIds.put(R.id.imgAdSubscriptClose, 15);
        sViewsWithIds.put(R.id.closeAd, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LayoutCmsDetailVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 17 slots: 0 the root, 1 the control bar, 2 to 7 the other bound views and 8 to
        // 16 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutCmsDetailVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields, indices 0 to 6, one per observable; onFieldChange rejects any other
        // index.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (com.norrenia.videoijkplayer.media.IjkVideoView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.SeekBar) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The control bar is kept private because the binding only shows or hides it through
        // isHideControl.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.imageVideoPlay.setTag(null);
        this.textCurrentDuration.setTag(null);
        this.seekVideoProgress.setTag(null);
        this.imgSound.setTag(null);
        this.imgVideoFull.setTag(null);
        this.videoSeek.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces pending bits with bit 7 alone; every test in executeBindings
                // includes 0x80, so all views are refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the seven known ids are handled; an object of the wrong type for its id fails at
        // the cast.
        if (BR.isLandscape == variableId) {
            setIsLandscape((ObservableBoolean) variable);
        }
        else if (BR.isMute == variableId) {
            setIsMute((ObservableBoolean) variable);
        }
        else if (BR.isHideControl == variableId) {
            setIsHideControl((ObservableBoolean) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((ObservableBoolean) variable);
        }
        else if (BR.currentTime == variableId) {
            setCurrentTime((ObservableLong) variable);
        }
        else if (BR.totalTime == variableId) {
            setTotalTime((ObservableLong) variable);
        }
        else if (BR.progress == variableId) {
            setProgress((ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Each variable is observed in the local field of its flag (0 to 6).
    @Override
    public void setIsLandscape(@Nullable ObservableBoolean IsLandscape) {
        // updateRegistration stops listening to the previous object in local field 0 and listens
        // to the new one, so later set() calls on it reach onFieldChange.
        updateRegistration(0, IsLandscape);
        this.mIsLandscape = IsLandscape;
        dirty(0x1L, BR.isLandscape);
    }
    @Override
    public void setIsMute(@Nullable ObservableBoolean IsMute) {
        updateRegistration(1, IsMute);
        this.mIsMute = IsMute;
        dirty(0x2L, BR.isMute);
    }
    @Override
    public void setIsHideControl(@Nullable ObservableBoolean IsHideControl) {
        updateRegistration(2, IsHideControl);
        this.mIsHideControl = IsHideControl;
        dirty(0x4L, BR.isHideControl);
    }
    @Override
    public void setIsPlaying(@Nullable ObservableBoolean IsPlaying) {
        updateRegistration(3, IsPlaying);
        this.mIsPlaying = IsPlaying;
        dirty(0x8L, BR.isPlaying);
    }
    @Override
    public void setCurrentTime(@Nullable ObservableLong CurrentTime) {
        updateRegistration(4, CurrentTime);
        this.mCurrentTime = CurrentTime;
        dirty(0x10L, BR.currentTime);
    }
    @Override
    public void setTotalTime(@Nullable ObservableLong TotalTime) {
        updateRegistration(5, TotalTime);
        this.mTotalTime = TotalTime;
        dirty(0x20L, BR.totalTime);
    }
    @Override
    public void setProgress(@Nullable ObservableInt Progress) {
        updateRegistration(6, Progress);
        this.mProgress = Progress;
        dirty(0x40L, BR.progress);
    }

    /**
     * The bit is set before requestRebind, so the scheduled pass sees it; notifyPropertyChanged
     * tells property listeners that the variable object itself changed.
     */
    private void dirty(long flag, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed field dirties the flag of its local field.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 7) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock so that a change racing with this pass is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value is read on each pass, with a null observable read as false or 0, but each
        // value is applied only when its bits allow.
        boolean isLandscapeGet = mIsLandscape != null && mIsLandscape.get();
        boolean isMuteGet = mIsMute != null && mIsMute.get();
        boolean isHideControlGet = mIsHideControl != null && mIsHideControl.get();
        boolean isPlayingGet = mIsPlaying != null && mIsPlaying.get();
        long currentTimeGet = mCurrentTime != null ? mCurrentTime.get() : 0;
        long totalTimeGet = mTotalTime != null ? mTotalTime.get() : 0;
        int progressGet = mProgress != null ? mProgress.get() : 0;

        // 0x81 is the isLandscape bit plus the invalidation bit; the tests below follow the same
        // pattern.
        if ((dirtyFlags & 0x81L) != 0) {
            // isLandscape ? exit full screen : full screen
            ImageViewBindingAdapter.setImageDrawable(this.imgVideoFull, getDrawableFromResource(this.imgVideoFull,
                    isLandscapeGet ? R.drawable.cms_detail_video_exit_full : R.drawable.cms_detail_video_full));
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // isMute ? mute : sound
            ImageViewBindingAdapter.setImageDrawable(this.imgSound, getDrawableFromResource(this.imgSound,
                    isMuteGet ? R.drawable.cms_detail_video_mute : R.drawable.cms_detail_video_sound));
        }
        // The two visibilities are always opposite: true shows the control bar and hides the thin
        // seek bar.
        if ((dirtyFlags & 0x84L) != 0) {
            // isHideControl ? the control bar : the thin progress bar
            this.mboundView1.setVisibility(isHideControlGet ? View.VISIBLE : View.GONE);
            this.videoSeek.setVisibility(isHideControlGet ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // isPlaying ? pause : play
            ImageViewBindingAdapter.setImageDrawable(this.imageVideoPlay, getDrawableFromResource(this.imageVideoPlay,
                    isPlayingGet ? R.drawable.cms_detail_video_pause : R.drawable.cms_detail_video_play));
        }
        // 0xb0 = 0x10 | 0x20 | 0x80, because the text is built from both times; if only totalTime
        // changed, 0x20 & 0xb0 = 0x20, so the text is still rebuilt.
        if ((dirtyFlags & 0xb0L) != 0) {
            // CmsDetailVideo.getVideoShowTime(currentTime, totalTime)
            TextViewBindingAdapter.setText(this.textCurrentDuration, CmsDetailVideo.getVideoShowTime(currentTimeGet, totalTimeGet));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Both seek bars get the same value, so whichever one isHideControl shows has the
            // current progress.
            SeekBarBindingAdapter.setProgress(this.seekVideoProgress, progressGet);
            SeekBarBindingAdapter.setProgress(this.videoSeek, progressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLandscape
        flag 1 (0x2L): isMute
        flag 2 (0x4L): isHideControl
        flag 3 (0x8L): isPlaying
        flag 4 (0x10L): currentTime
        flag 5 (0x20L): totalTime
        flag 6 (0x40L): progress
        flag 7 (0x80L): null
    flag mapping end*/
}
