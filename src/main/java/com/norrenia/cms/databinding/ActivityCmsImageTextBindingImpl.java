/*
 * Concrete binding for activity_cms_image_text. It finds the layout's views once, hands them to
 * the parent's fields, and otherwise has nothing to bind. The static table gives each view id a
 * slot in the bindings array, mapBindings fills that array from the root, and the private
 * constructor casts each slot to its field type. The dirty-flag methods follow the ViewDataBinding
 * cycle of invalidate, request rebind and execute, but with no variables or observable fields,
 * executeBindings only clears the flags.
 */
package com.norrenia.cms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrenia.cms.R;

public class ActivityCmsImageTextBindingImpl extends ActivityCmsImageTextBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array that mapBindings fills; slot 0 is kept for the
        // root, so the views take slots 1 to 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statuBar, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.ImgBack, 3);
        sViewsWithIds.put(R.id.luzhouCenterImg, 4);
        sViewsWithIds.put(R.id.TopListener, 5);
        sViewsWithIds.put(R.id.TopMore, 6);
        sViewsWithIds.put(R.id.topLine, 7);
        sViewsWithIds.put(R.id.cmsDetailSmallVideoFl, 8);
        sViewsWithIds.put(R.id.cmsDetailVideo, 9);
        sViewsWithIds.put(R.id.nest_scroll_view, 10);
        sViewsWithIds.put(R.id.imgAdTop, 11);
        sViewsWithIds.put(R.id.TvTitle, 12);
        sViewsWithIds.put(R.id.TvInfo, 13);
        sViewsWithIds.put(R.id.tvGuide, 14);
        sViewsWithIds.put(R.id.webContainer, 15);
        sViewsWithIds.put(R.id.linear_attachment_container, 16);
        sViewsWithIds.put(R.id.imgAdCenter, 17);
        sViewsWithIds.put(R.id.tvRecommendOther, 18);
        sViewsWithIds.put(R.id.recyclerRecommend, 19);
        sViewsWithIds.put(R.id.imgAdBtm, 20);
        sViewsWithIds.put(R.id.commentEmptyImg, 21);
        sViewsWithIds.put(R.id.commentList, 22);
        sViewsWithIds.put(R.id.btmLL, 23);
        sViewsWithIds.put(R.id.tvComment, 24);
        sViewsWithIds.put(R.id.imgComment, 25);
        sViewsWithIds.put(R.id.comment_numbertxt, 26);
        sViewsWithIds.put(R.id.imgPrise, 27);
        sViewsWithIds.put(R.id.prise_numbertxt, 28);
        sViewsWithIds.put(R.id.imgFavorite, 29);
        sViewsWithIds.put(R.id.imgShare, 30);
        sViewsWithIds.put(R.id.cmsDetailBigVideoFl, 31);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCmsImageTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array size: the root in slot 0 plus the 31 ids in sViewsWithIds. Adding an id
        // to the table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityCmsImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, e.g. ImgBack comes from
        // slot 3 and TvInfo from slot 13. A wrong index casts the wrong view, failing with
        // ClassCastException or silently binding another view of the same type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[8]
            , (com.norrenia.cms.widget.CmsDetailVideo) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ListView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[20]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[17]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Slot 0 is the layout's root RelativeLayout; its tag is cleared before setRootTag stores
        // this binding on the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id, stores nothing and still returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0), so no field change triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; the copy is not read because there are no
            // expressions to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
