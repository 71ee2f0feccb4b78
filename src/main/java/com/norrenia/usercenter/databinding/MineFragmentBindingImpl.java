/*
 * Binds a UserBean to the mine screen layout. The constructor collects 27 views into one array,
 * passes nineteen of them to the base class, keeps eight as untagged fields, and then schedules a
 * first bind. setUserInfo and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock. When bit 0x1 or 0x4
 * is set, it reads each user field once and writes the nickname, level name, level icon and four
 * formatted counts into views 1 to 7. Locking on this guards mDirtyFlags between the setters and
 * the rebind.
 */
package com.norrenia.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrenia.core.utils.StringUtil;
import com.norrenia.usercenter.BR;
import com.norrenia.usercenter.R;

public class MineFragmentBindingImpl extends MineFragmentBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slots 8 to 26 hold views found by
        // id, and slots 0 to 7 hold views found by their binding tags. The 27 passed to
        // mapBindings is the array length covering slots 0 to 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mine_back, 8);
        sViewsWithIds.put(R.id.mine_login_yes, 9);
        sViewsWithIds.put(R.id.image_user, 10);
        sViewsWithIds.put(R.id.mineLevel, 11);
        sViewsWithIds.put(R.id.mineInfoSet, 12);
        sViewsWithIds.put(R.id.mine_login_no, 13);
        sViewsWithIds.put(R.id.mine_info_num, 14);
        sViewsWithIds.put(R.id.mineZan, 15);
        sViewsWithIds.put(R.id.mineShoucang, 16);
        sViewsWithIds.put(R.id.mineGuangzhu, 17);
        sViewsWithIds.put(R.id.minefengsi, 18);
        sViewsWithIds.put(R.id.mine_center_enter, 19);
        sViewsWithIds.put(R.id.mineXiaoXi, 20);
        sViewsWithIds.put(R.id.mineMessageIcon, 21);
        sViewsWithIds.put(R.id.mineYaoQing, 22);
        sViewsWithIds.put(R.id.mineRengWu, 23);
        sViewsWithIds.put(R.id.mineJiLv, 24);
        sViewsWithIds.put(R.id.mine_center_invatation, 25);
        sViewsWithIds.put(R.id.recycler_mine_enter, 26);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks root and fills a 27-slot array using sViewsWithIds, and the private
     * constructor unpacks it. A new id needs a new slot and a larger count, or its index falls
     * outside the array.
     */
    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which matches
        // onFieldChange returning false. Each slot is cast as it stands, so the order of these
        // casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.norrenia.core.widget.CircleImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view,
        // leaving the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // setRootTag ties this binding to root. invalidateAll then marks everything dirty, so the
        // first frame is filled even if setUserInfo is never called. With userInfo null, the
        // counts show getNumWString(0), the nickname is set to null and the level name to "".
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones start value with just 0x4.
                // executeBindings treats that like a userInfo change, because 0x4 & 0x5 is
                // nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor reaches invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids fall through and return false, so the caller can tell the variable
        // does not belong to this layout.
        if (BR.userInfo == variableId) {
            setUserInfo((com.norrenia.modulecommon.usercenter.model.Account.UserBean) variable);
        }
        else if (BR.R == variableId) {
            setR((R) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable com.norrenia.modulecommon.usercenter.model.Account.UserBean UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x1 is set under the lock before the rebind is requested, so executeBindings is
            // sure to see it. notifyPropertyChanged tells observers of this binding about the new
            // value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    public void setR(@Nullable R R) {
        // Only stores the value. It sets no dirty bit and requests no rebind, so setting it alone
        // refreshes no view.
        this.mR = R;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter running during the view
            // updates sets a fresh bit for the next pass, rather than having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String mboundView6AndroidStringFollowCount = null;
        long userInfoFanCount = 0;
        java.lang.String userInfoNickname = null;
        long userInfoFollowCount = 0;
        java.lang.String mboundView7AndroidStringFanCount = null;
        java.lang.String mboundView5AndroidStringFavoriteCount = null;
        long userInfoFavoriteCount = 0;
        boolean userInfoUserLevelNameJavaLangStringEmpty = false;
        long userInfoReceiveAgreeableCount = 0;
        java.lang.String mboundView4AndroidStringReceiveAgreeableCount = null;
        java.lang.String userInfoUserLevelIconUrl = null;
        com.norrenia.modulecommon.usercenter.model.Account.UserBean userInfo = mUserInfo;
        java.lang.String userInfoUserLevelName = null;
        java.lang.String mboundView3AndroidStringEmpty = null;

        // After setUserInfo the flags are 0x1, and 0x1 & 0x5 = 0x1. After the constructor they are
        // 0x4, and 0x4 & 0x5 = 0x4. Either way, all seven views are rewritten together.
        if ((dirtyFlags & 0x5L) != 0) {



                // With userInfo null the counts stay 0 and the strings stay null. The four count
                // views then get StringUtil.getNumWString(0), and the nickname view gets null
                // text.
                if (userInfo != null) {
                    // read userInfo.fan_count
                    userInfoFanCount = userInfo.getFan_count();
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.follow_count
                    userInfoFollowCount = userInfo.getFollow_count();
                    // read userInfo.favorite_count
                    userInfoFavoriteCount = userInfo.getFavorite_count();
                    // read userInfo.receive_agreeable_count
                    userInfoReceiveAgreeableCount = userInfo.getReceive_agreeable_count();
                    // read userInfo.user_level_icon_url
                    userInfoUserLevelIconUrl = userInfo.getUser_level_icon_url();
                    // read userInfo.user_level_name
                    userInfoUserLevelName = userInfo.getUser_level_name();
                }


                // read StringUtil.getNumWString(userInfo.fan_count)
                mboundView7AndroidStringFanCount = StringUtil.getNumWString(userInfoFanCount);
                // read StringUtil.getNumWString(userInfo.follow_count)
                mboundView6AndroidStringFollowCount = StringUtil.getNumWString(userInfoFollowCount);
                // read StringUtil.getNumWString(userInfo.favorite_count)
                mboundView5AndroidStringFavoriteCount = StringUtil.getNumWString(userInfoFavoriteCount);
                // read StringUtil.getNumWString(userInfo.receive_agreeable_count)
                mboundView4AndroidStringReceiveAgreeableCount = StringUtil.getNumWString(userInfoReceiveAgreeableCount);


                // read userInfo.user_level_name == null
                userInfoUserLevelNameJavaLangStringEmpty = (userInfoUserLevelName) == null;
            if((dirtyFlags & 0x5L) != 0) {
                if(userInfoUserLevelNameJavaLangStringEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read userInfo.user_level_name == null ? "" : userInfo.user_level_name
                mboundView3AndroidStringEmpty = ((userInfoUserLevelNameJavaLangStringEmpty) ? "" : userInfoUserLevelName);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView1.setText(userInfoNickname);
            // The level icon goes through the shared image adapter with the literal arguments 0, 0
            // and false. When userInfo is null, the URL passed is null.
            com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.mboundView2, userInfoUserLevelIconUrl, 0, 0, false);
            // Gets "" instead of null when the level name is missing, by the ternary above.
            this.mboundView3.setText(mboundView3AndroidStringEmpty);
            this.mboundView4.setText(mboundView4AndroidStringReceiveAgreeableCount);
            this.mboundView5.setText(mboundView5AndroidStringFavoriteCount);
            this.mboundView6.setText(mboundView6AndroidStringFollowCount);
            this.mboundView7.setText(mboundView7AndroidStringFanCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: userInfo
        0x4L: invalidate all
        0x8L: userInfo.user_level_name != null
        0x10L: userInfo.user_level_name == null
    flag mapping end*/
}
