/*
 * loadData records the signed-in user, then fires two independent requests for the show: the
 * totals go straight into entity and the ranking into setRanking. setRanking splits the ranked
 * list into the three top fields and numbered items from fourth place on, and looks up the user's
 * own place by id. Because setRanking reads userInfo, loadData must set it before the requests are
 * made.
 */
package com.norrenia.liveshop.ui.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ds.http.interceptor.Transformer;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.api.ApiHelper;
import com.norrenia.liveshop.entity.InvitationBean;
import com.norrenia.liveshop.entity.InvitationStatBean;
import com.norrenia.liveshop.entity.OuterUserInfo;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * A show's invitation ranking: the top three, the places below, the totals and the signed-in
 * user's own place when the ranking has it.
 */
public class BoosterDialogViewModel {
    public ObservableField<OuterUserInfo> userInfo = new ObservableField<>();
    public ObservableField<InvitationBean> rankOne = new ObservableField<>();
    public ObservableField<InvitationBean> rankTwo = new ObservableField<>();
    public ObservableField<InvitationBean> rankThree = new ObservableField<>();
    public ObservableList<BoosterItemViewModel> itemViewModels = new ObservableArrayList<>();
    public ItemBinding<BoosterItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_booster);
    public ObservableField<InvitationStatBean> entity = new ObservableField<>();
    /**
     * Starts false, so the user's own row stays hidden until a ranking that contains them arrives.
     */
    public ObservableField<Boolean> isHavaMe = new ObservableField<>(false);
    public ObservableField<String> mimeRank = new ObservableField<>();
    public ObservableField<InvitationBean> mineInvitation = new ObservableField<>();

    public void loadData(long showId) {
        AppUserManager user = AppUserManager.getInstance();
        userInfo.set(new OuterUserInfo(user.getLoginUserId(), user.getUserNickName(), user.getAvatarUrl()));
        ApiHelper.getLiveShopApi().getInvitationStat(showId)
                .compose(Transformer.switchSchedulers())
                .subscribe(entity::set, Throwable::printStackTrace);
        ApiHelper.getLiveShopApi().getInvitationRanking(showId)
                .compose(Transformer.switchSchedulers())
                .subscribe(this::setRanking, Throwable::printStackTrace);
    }

    /**
     * Runs on each answer of the ranking request and replaces everything set by any earlier
     * answer.
     */
    private void setRanking(List<InvitationBean> list) {
        // Lists shorter than three leave the missing places null, e.g. a one-entry list sets only
        // rankOne.
        rankOne.set(list.size() > 0 ? list.get(0) : null);
        rankTwo.set(list.size() > 1 ? list.get(1) : null);
        rankThree.set(list.size() > 2 ? list.get(2) : null);
        itemViewModels.clear();
        for (int i = 3; i < list.size(); i++) {
            // Ranks are one-based, so index 3 becomes fourth place.
            itemViewModels.add(new BoosterItemViewModel(i + 1, list.get(i)));
        }
        InvitationBean mine = null;
        int rank = 0;
        // Stops at the first match, so a user listed twice keeps the higher place.
        for (int i = 0; i < list.size() && mine == null; i++) {
            if (list.get(i).getUser_id() == userInfo.get().getId()) {
                mine = list.get(i);
                rank = i + 1;
            }
        }
        mineInvitation.set(mine);
        // E.g. a user found at index 4 gets rank 5 and the text "第5名".
        mimeRank.set(mine == null ? null : "第" + rank + "名");
        isHavaMe.set(mine != null);
    }
}
