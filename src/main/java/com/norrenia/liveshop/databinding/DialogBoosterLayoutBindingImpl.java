/*
 * Binds the views of a dialog layout to a BoosterDialogViewModel and an optional RecyclerView
 * adapter through the data binding library. Construction maps the inflated view tree into a
 * 24-slot array, keeps the views that receive values, and calls invalidateAll to schedule a full
 * first pass. Setters and observable callbacks only record bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-registers listeners on the view
 * model's nine observables, reads their current values, and writes only the views whose bits are
 * set.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;

/**
 * Each of the nine observable fields of the view model has a local field id from 0 to 8, and that
 * id is also its dirty bit position. Bits 9, 10 and 11 stand for the adapter, the view model
 * reference and a full invalidation, as the flag mapping at the end of the class lists.
 */
public class DialogBoosterLayoutBindingImpl extends DialogBoosterLayoutBinding {

    /**
     * There are no included layouts, so mapBindings resolves only plain views and there are no
     * child bindings to query.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that carry no binding expression to fixed slots 17
        // through 23 of the bindings array, so mapBindings can place them by id. Slots 0 through
        // 16 are filled from the views found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_cancel, 17);
        sViewsWithIds.put(R.id.text_number, 18);
        sViewsWithIds.put(R.id.view_line, 19);
        sViewsWithIds.put(R.id.rl_booster_two, 20);
        sViewsWithIds.put(R.id.rl_booster_three, 21);
        sViewsWithIds.put(R.id.ll_booster_state_text, 22);
        sViewsWithIds.put(R.id.btnGoBooster, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llContainer;
    /**
     * Each of these views is read from a fixed slot of the bindings array in the private
     * constructor. The slot must match the layout's numbering, or the cast there throws a
     * ClassCastException.
     */
    @NonNull
    private final android.widget.TextView tvTotal;
    @NonNull
    private final android.widget.TextView tvInviteCountThree;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView rvBoosters;
    @NonNull
    private final android.widget.TextView tvRankStatus;
    @NonNull
    private final android.widget.TextView tvMimeRank;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView ivUserAvatar;
    @NonNull
    private final android.widget.TextView tvUserNickname;
    @NonNull
    private final android.widget.TextView tvMineInviteCount;
    @NonNull
    private final android.widget.TextView tvInviteCountTwo;
    @NonNull
    private final android.widget.TextView tvInviteCountOne;

    public DialogBoosterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an Object array of 24 slots, indices 0 to 23, before
        // delegating to the private constructor that casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogBoosterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed here is the number of local observable fields and matches cases 0 to 8 of
        // onFieldChange. The views handed to the superclass are the id-mapped slots 17 to 23, plus
        // slots 2, 3, 5, 6, 8 and 9, which the superclass stores as its image and name fields.
        super(bindingComponent, root, 9
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[19]
            );
        // Clears the tags that mapBindings used to locate these views, and the same is done for
        // every bound view below, so the views no longer carry the binding markers.
        this.imgBoosterOne.setTag(null);
        this.imgBoosterThree.setTag(null);
        this.imgBoosterTwo.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.tvTotal = (android.widget.TextView) bindings[1];
        this.tvTotal.setTag(null);
        this.tvInviteCountThree = (android.widget.TextView) bindings[10];
        this.tvInviteCountThree.setTag(null);
        this.rvBoosters = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.rvBoosters.setTag(null);
        this.tvRankStatus = (android.widget.TextView) bindings[12];
        this.tvRankStatus.setTag(null);
        this.tvMimeRank = (android.widget.TextView) bindings[13];
        this.tvMimeRank.setTag(null);
        this.ivUserAvatar = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[14];
        this.ivUserAvatar.setTag(null);
        this.tvUserNickname = (android.widget.TextView) bindings[15];
        this.tvUserNickname.setTag(null);
        this.tvMineInviteCount = (android.widget.TextView) bindings[16];
        this.tvMineInviteCount.setTag(null);
        this.tvInviteCountTwo = (android.widget.TextView) bindings[4];
        this.tvInviteCountTwo.setTag(null);
        this.tvInviteCountOne = (android.widget.TextView) bindings[7];
        this.tvInviteCountOne.setTag(null);
        this.tvBoosterNameOne.setTag(null);
        this.tvBoosterNameThree.setTag(null);
        this.tvBoosterNameTwo.setTag(null);
        // setRootTag attaches this binding to root, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first pass with only bit 0x800 set. Every group mask in executeBindings
        // includes 0x800, so that single bit makes the first pass read and bind everything,
        // including the one-time layout manager setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, which is harmless because
                // 0x800 alone selects every branch of executeBindings. During construction this
                // also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes made before the pass runs are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update. With sIncludes null,
            // there are no child bindings whose state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id to the typed setter. Any id other than adapter or
        // viewModel is ignored and reported with false. A value of the wrong type for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norrenia.liveshop.ui.viewmodel.BoosterDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        // Bit 0x200 is part of only one mask, 0xe02, so replacing the adapter reruns just the
        // RecyclerView adapter group, not the text and image groups.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Observers of this binding are told that adapter changed, and then a pass is scheduled
        // that will pick up the new reference.
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norrenia.liveshop.ui.viewmodel.BoosterDialogViewModel ViewModel) {
        // Bit 0x400 is in every group mask except the layout manager one, so a new view model
        // causes all nine observables to be read again from it and re-registered. With null, every
        // read in executeBindings stays at its default, and the views receive null texts and a
        // false status flag.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. localFieldId is the slot that was
        // given to updateRegistration in executeBindings, so each case's cast must match the type
        // registered in that slot. Ids outside 0 to 8 return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfo((androidx.databinding.ObservableField<com.norrenia.liveshop.entity.OuterUserInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelItemViewModels((androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.BoosterItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelMimeRank((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.norrenia.liveshop.entity.InvitationStatBean>) object, fieldId);
            case 4 :
                return onChangeViewModelRankTwo((androidx.databinding.ObservableField<com.norrenia.liveshop.entity.InvitationBean>) object, fieldId);
            case 5 :
                return onChangeViewModelRankThree((androidx.databinding.ObservableField<com.norrenia.liveshop.entity.InvitationBean>) object, fieldId);
            case 6 :
                return onChangeViewModelRankOne((androidx.databinding.ObservableField<com.norrenia.liveshop.entity.InvitationBean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsHavaMe((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelMineInvitation((androidx.databinding.ObservableField<com.norrenia.liveshop.entity.InvitationBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(androidx.databinding.ObservableField<com.norrenia.liveshop.entity.OuterUserInfo> ViewModelUserInfo, int fieldId) {
        // Only a whole-value change, reported as BR._all, marks bit 0x1. A change reported with
        // any other property id returns false, and no pass is scheduled for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the adapter group, whose mask 0xe02 also covers the adapter and the view
     * model, so the list, item binding and adapter are always re-sent together.
     */
    private boolean onChangeViewModelItemViewModels(androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.BoosterItemViewModel> ViewModelItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the group that reads mimeRank and writes tvMimeRank.
     */
    private boolean onChangeViewModelMimeRank(androidx.databinding.ObservableField<java.lang.String> ViewModelMimeRank, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns only the group that reads the InvitationStatBean and writes tvTotal.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.norrenia.liveshop.entity.InvitationStatBean> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x10, 0x20 and 0x40, for rankTwo, rankThree and rankOne, each rerun one group that
     * writes an avatar, an invite count and a nickname view.
     */
    private boolean onChangeViewModelRankTwo(androidx.databinding.ObservableField<com.norrenia.liveshop.entity.InvitationBean> ViewModelRankTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRankThree(androidx.databinding.ObservableField<com.norrenia.liveshop.entity.InvitationBean> ViewModelRankThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRankOne(androidx.databinding.ObservableField<com.norrenia.liveshop.entity.InvitationBean> ViewModelRankOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives four outputs at once: the status text, its colour, and the flags passed for
     * tvMimeRank and tvMineInviteCount.
     */
    private boolean onChangeViewModelIsHavaMe(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHavaMe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reruns only the group that builds and writes the text of tvMineInviteCount.
     */
    private boolean onChangeViewModelMineInvitation(androidx.databinding.ObservableField<com.norrenia.liveshop.entity.InvitationBean> ViewModelMineInvitation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the same lock the setters and
        // callbacks use. A change that arrives during this pass therefore sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0. A null at any link of a chain such as
        // viewModel.rankThree.get().nickname then leaves the default in place. A view is written
        // only when its group's bit is set, so defaults from skipped groups never reach a view.
        androidx.databinding.ObservableField<com.norrenia.liveshop.entity.InvitationBean> viewModelRankThree = null;
        androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.BoosterItemViewModel> viewModelItemViewModels = null;
        boolean viewModelIsHavaMeBoolean = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norrenia.liveshop.ui.viewmodel.BoosterItemViewModel> viewModelItemBinding = null;
        com.norrenia.liveshop.entity.InvitationBean viewModelRankOneGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHavaMe = null;
        java.lang.String rankStatusText = null;
        java.lang.String viewModelRankThreeGetInviteCountString = null;
        com.norrenia.liveshop.entity.InvitationBean viewModelMineInvitationGet = null;
        java.lang.String viewModelRankThreeGetNickname = null;
        java.lang.String viewModelMineInvitationGetInviteCountString = null;
        java.lang.String viewModelUserInfoGetNickName = null;
        com.norrenia.liveshop.entity.InvitationBean viewModelRankThreeGet = null;
        java.lang.String viewModelRankTwoGetInviteCountString = null;
        java.lang.String mineInviteCountText = null;
        java.lang.String viewModelRankTwoGetNickname = null;
        int tvRankStatusAndroidColor = 0;
        java.lang.String viewModelRankOneGetInviteCountString = null;
        com.norrenia.liveshop.entity.InvitationBean viewModelRankTwoGet = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        com.norrenia.liveshop.ui.viewmodel.BoosterDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelRankOneGetNickname = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMimeRank = null;
        java.lang.String viewModelRankOneGetAvatarUrl = null;
        java.lang.String viewModelRankTwoGetAvatarUrl = null;
        androidx.databinding.ObservableField<com.norrenia.liveshop.entity.InvitationBean> viewModelMineInvitation = null;
        androidx.databinding.ObservableField<com.norrenia.liveshop.entity.InvitationBean> viewModelRankOne = null;
        java.lang.CharSequence viewModelEntityGetTotalString = null;
        com.norrenia.liveshop.entity.InvitationStatBean viewModelEntityGet = null;
        java.lang.String viewModelMimeRankGet = null;
        androidx.databinding.ObservableField<com.norrenia.liveshop.entity.OuterUserInfo> viewModelUserInfo = null;
        com.norrenia.liveshop.entity.OuterUserInfo viewModelUserInfoGet = null;
        java.lang.String viewModelRankThreeGetAvatarUrl = null;
        java.lang.Boolean viewModelIsHavaMeGet = null;
        java.lang.String viewModelUserInfoGetAvatarUrl = null;
        androidx.databinding.ObservableField<com.norrenia.liveshop.entity.InvitationStatBean> viewModelEntity = null;
        androidx.databinding.ObservableField<com.norrenia.liveshop.entity.InvitationBean> viewModelRankTwo = null;

        // 0xfff covers bits 0 to 11, so any recorded change enters the read phase. Each group
        // below tests its own bit together with 0x400 and 0x800. For example, 0xc01 is 0x800 |
        // 0x400 | 0x1, so user info is reread after invalidateAll, a new view model or a userInfo
        // change, but not after a rankOne change alone (0x40).
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userInfo
                        viewModelUserInfo = viewModel.userInfo;
                    }
                    // updateRegistration moves the slot 0 listener to the observable now held by
                    // the view model and drops the one on any earlier field. With null, the slot
                    // ends up with no listener.
                    updateRegistration(0, viewModelUserInfo);


                    if (viewModelUserInfo != null) {
                        // read viewModel.userInfo.get()
                        viewModelUserInfoGet = viewModelUserInfo.get();
                    }


                    // A null OuterUserInfo leaves both the nickname and the avatar URL null, and
                    // those nulls are what the avatar and nickname views receive.
                    if (viewModelUserInfoGet != null) {
                        // read viewModel.userInfo.get().nickName
                        viewModelUserInfoGetNickName = viewModelUserInfoGet.getNickName();
                        // read viewModel.userInfo.get().avatarUrl
                        viewModelUserInfoGetAvatarUrl = viewModelUserInfoGet.getAvatarUrl();
                    }
            }
            // Mask 0xe02 adds the adapter bit 0x200 to 0x800 | 0x400 | 0x2, because the adapter,
            // the item list and the item binding are all arguments of one setAdapter call.
            if ((dirtyFlags & 0xe02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemViewModels
                        viewModelItemViewModels = viewModel.itemViewModels;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Only the list is observed. itemBinding is read as a plain field, so a new
                    // value assigned to it on the same view model is picked up only when another
                    // bit in 0xe02 reruns this group.
                    updateRegistration(1, viewModelItemViewModels);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mimeRank
                        viewModelMimeRank = viewModel.mimeRank;
                    }
                    updateRegistration(2, viewModelMimeRank);


                    if (viewModelMimeRank != null) {
                        // read viewModel.mimeRank.get()
                        viewModelMimeRankGet = viewModelMimeRank.get();
                    }
            }
            // The total is read as a CharSequence from getTotalString. A null field or a null bean
            // leaves it null.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(3, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().totalString
                        viewModelEntityGetTotalString = viewModelEntityGet.getTotalString();
                    }
            }
            // rankTwo, rankThree and rankOne follow one pattern, with slots 4, 5 and 6 and bits
            // 0x10, 0x20 and 0x40. Each reads three properties from its InvitationBean, and a null
            // bean sends null to all three views of that rank.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rankTwo
                        viewModelRankTwo = viewModel.rankTwo;
                    }
                    updateRegistration(4, viewModelRankTwo);


                    if (viewModelRankTwo != null) {
                        // read viewModel.rankTwo.get()
                        viewModelRankTwoGet = viewModelRankTwo.get();
                    }


                    if (viewModelRankTwoGet != null) {
                        // read viewModel.rankTwo.get().inviteCountString
                        viewModelRankTwoGetInviteCountString = viewModelRankTwoGet.getInviteCountString();
                        // read viewModel.rankTwo.get().nickname
                        viewModelRankTwoGetNickname = viewModelRankTwoGet.getNickname();
                        // read viewModel.rankTwo.get().avatar_url
                        viewModelRankTwoGetAvatarUrl = viewModelRankTwoGet.getAvatar_url();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rankThree
                        viewModelRankThree = viewModel.rankThree;
                    }
                    updateRegistration(5, viewModelRankThree);


                    if (viewModelRankThree != null) {
                        // read viewModel.rankThree.get()
                        viewModelRankThreeGet = viewModelRankThree.get();
                    }


                    if (viewModelRankThreeGet != null) {
                        // read viewModel.rankThree.get().inviteCountString
                        viewModelRankThreeGetInviteCountString = viewModelRankThreeGet.getInviteCountString();
                        // read viewModel.rankThree.get().nickname
                        viewModelRankThreeGetNickname = viewModelRankThreeGet.getNickname();
                        // read viewModel.rankThree.get().avatar_url
                        viewModelRankThreeGetAvatarUrl = viewModelRankThreeGet.getAvatar_url();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rankOne
                        viewModelRankOne = viewModel.rankOne;
                    }
                    updateRegistration(6, viewModelRankOne);


                    if (viewModelRankOne != null) {
                        // read viewModel.rankOne.get()
                        viewModelRankOneGet = viewModelRankOne.get();
                    }


                    if (viewModelRankOneGet != null) {
                        // read viewModel.rankOne.get().avatar_url
                        viewModelRankOneGetAvatarUrl = viewModelRankOneGet.getAvatar_url();
                        // read viewModel.rankOne.get().inviteCountString
                        viewModelRankOneGetInviteCountString = viewModelRankOneGet.getInviteCountString();
                        // read viewModel.rankOne.get().nickname
                        viewModelRankOneGetNickname = viewModelRankOneGet.getNickname();
                    }
            }
            // The status text, its colour and two visibility flags all depend on isHavaMe, so all
            // four are computed in this one group under mask 0xc80.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHavaMe
                        viewModelIsHavaMe = viewModel.isHavaMe;
                    }
                    updateRegistration(7, viewModelIsHavaMe);


                    // get() may return null. safeUnbox then maps that null to false, so an empty
                    // isHavaMe field produces the second of the two status texts, color_333, and
                    // false for both visibility flags.
                    if (viewModelIsHavaMe != null) {
                        // read viewModel.isHavaMe.get()
                        viewModelIsHavaMeGet = viewModelIsHavaMe.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isHavaMe.get())
                    viewModelIsHavaMeBoolean = ViewDataBinding.safeUnbox(viewModelIsHavaMeGet);
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelIsHavaMeBoolean) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc80L) != 0) {
                        dirtyFlags |= (viewModelIsHavaMeGet == null) ? 0x20000L : 0x10000L;
                }


                // read viewModel.isHavaMe.get() ? "已上榜" : "未上榜"
                rankStatusText = ((viewModelIsHavaMeBoolean) ? ("已上榜") : ("未上榜"));
                // read viewModel.isHavaMe.get() ? @color/color_fe4fef : @color/color_333
                tvRankStatusAndroidColor = viewModelIsHavaMeBoolean ? getColorFromResource(tvRankStatus, R.color.color_fe4fef) : getColorFromResource(tvRankStatus, R.color.color_333);
            }
            // Mask 0xd00 is 0x800 | 0x400 | 0x100. The count text is built by joining a fixed
            // one-character prefix to inviteCountString with string concatenation.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mineInvitation
                        viewModelMineInvitation = viewModel.mineInvitation;
                    }
                    updateRegistration(8, viewModelMineInvitation);


                    if (viewModelMineInvitation != null) {
                        // read viewModel.mineInvitation.get()
                        viewModelMineInvitationGet = viewModelMineInvitation.get();
                    }


                    if (viewModelMineInvitationGet != null) {
                        // read viewModel.mineInvitation.get().inviteCountString
                        viewModelMineInvitationGetInviteCountString = viewModelMineInvitationGet.getInviteCountString();
                    }
                    // read "已" + viewModel.mineInvitation.get().inviteCountString
                    mineInviteCountText = "已" + viewModelMineInvitationGetInviteCountString;
            }
        }

        // In the write phase, each block repeats its read group's mask, so a view is touched only
        // when a value it shows may have changed. Avatars go through the app's setImageUri
        // adapter, with 0, 0 and false as its remaining arguments.
        if ((dirtyFlags & 0xc40L) != 0) {
            com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.imgBoosterOne, viewModelRankOneGetAvatarUrl, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteCountOne, viewModelRankOneGetInviteCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBoosterNameOne, viewModelRankOneGetNickname);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.imgBoosterThree, viewModelRankThreeGetAvatarUrl, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteCountThree, viewModelRankThreeGetInviteCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBoosterNameThree, viewModelRankThreeGetNickname);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.imgBoosterTwo, viewModelRankTwoGetAvatarUrl, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteCountTwo, viewModelRankTwoGetInviteCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBoosterNameTwo, viewModelRankTwoGetNickname);
        }
        // TextViewBindingAdapter.setText compares the new text with the current one and skips
        // setting it when the contents are unchanged.
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelEntityGetTotalString);
        }
        // The linear layout manager is installed only when bit 0x800 is set. After the
        // constructor's invalidateAll, replacing the view model or the adapter does not install it
        // again.
        if ((dirtyFlags & 0x800L) != 0) {
            com.norrenia.liveshop.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rvBoosters, com.norrenia.liveshop.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xe02L) != 0) {
            // Passes the item binding, list and adapter read in the 0xe02 group, with null item
            // ids and a null view holder factory. Any of the first three may be null when the view
            // model or adapter is unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvBoosters, viewModelItemBinding, viewModelItemViewModels, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // The text and colour are applied before the visibility flags. tvMineInviteCount gets
            // its text separately in the 0xd00 block, so its content and its visibility change
            // independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRankStatus, rankStatusText);
            this.tvRankStatus.setTextColor(tvRankStatusAndroidColor);
            com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter.isVisible(this.tvMimeRank, viewModelIsHavaMeBoolean);
            com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter.isVisible(this.tvMineInviteCount, viewModelIsHavaMeBoolean);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // The rank text is written whatever isHavaMe holds. Its visibility comes only from the
            // 0xc80 block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMimeRank, viewModelMimeRankGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Writes the avatar URL and nickname read from OuterUserInfo. Both are null when the
            // field or its value is empty.
            com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.ivUserAvatar, viewModelUserInfoGetAvatarUrl, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserNickname, viewModelUserInfoGetNickName);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Writes the prefixed count built in the 0xd00 read group, whatever the visibility
            // flag set for this view in the 0xc80 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMineInviteCount, mineInviteCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel.itemViewModels
        flag 2 (0x4L): viewModel.mimeRank
        flag 3 (0x8L): viewModel.entity
        flag 4 (0x10L): viewModel.rankTwo
        flag 5 (0x20L): viewModel.rankThree
        flag 6 (0x40L): viewModel.rankOne
        flag 7 (0x80L): viewModel.isHavaMe
        flag 8 (0x100L): viewModel.mineInvitation
        flag 9 (0x200L): adapter
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
