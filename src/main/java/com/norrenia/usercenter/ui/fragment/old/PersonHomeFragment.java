/*
 * Shows the profile of the user whose id comes in the "id" argument. onViewCreated decides once
 * whether a signed-in viewer is looking at someone else. Only in that case does it show the follow
 * and black-list buttons, ask the user-centre service for the follow state, and route clicks
 * through that service. The profile itself is fetched with UserCenterApi.getUser and written into
 * the views in the success callback. showFollowed keeps the followed flag and the follow label in
 * step, as the callback for both the first check and each toggle.
 */
package com.norrenia.usercenter.ui.fragment.old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.utils.StringUtil;
import com.norrenia.core.widget.CircleImageView;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.usercenter.IUserCenterService;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.api.UserCenterApi;

/**
 * A user's home page (the user of the argument "id"): avatar, name, level and counts; for
 * another user than the signed-in one also following and the black list.
 */
public class PersonHomeFragment extends BaseFragment {
    /**
     * getArguments() must be non-null here; Bundle.getLong returns 0 when "id" is absent.
     */
    private long userId;
    /**
     * Last reported follow state; this is the value followOrCancel receives on a click.
     */
    private boolean followed;
    private TextView follow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.person_home_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userId = getArguments().getLong("id");
        IUserCenterService service = RouteCenter.userCenterRouter();
        follow = view.findViewById(R.id.person_follow);
        View black = view.findViewById(R.id.person_black);
        // Signed out, or viewing one's own id, hides both buttons and skips the follow query.
        boolean other = AppUserManager.getInstance().isLogin() && !AppUserManager.getInstance().isSameId(userId);
        follow.setVisibility(other ? View.VISIBLE : View.GONE);
        black.setVisibility(other ? View.VISIBLE : View.GONE);
        if (other) {
            service.isFollowed(mActivity, userId, this::showFollowed);
            // followed is read when the click happens, so it carries the latest showFollowed
            // result.
            follow.setOnClickListener(v -> service.followOrCancel(mActivity, userId, followed, this::showFollowed));
            black.setOnClickListener(v -> service.addToBlackList(mActivity, userId));
        }
        UserCenterApi.api().getUser(userId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Account.UserBean>() {
                    @Override
                    protected void onSuccess(Account.UserBean user) {
                        // Views are looked up from the root captured by this callback. The two
                        // counts go through StringUtil.getNumWString before being joined into one
                        // line.
                        ImageManager.getImageLoader().loadImage((CircleImageView) view.findViewById(R.id.person_avatar), user.getAvatar_url());
                        ((TextView) view.findViewById(R.id.person_name)).setText(user.getNickname());
                        ((TextView) view.findViewById(R.id.person_level)).setText(user.getUser_level_name());
                        ((TextView) view.findViewById(R.id.person_counts)).setText("关注 " + StringUtil.getNumWString(user.getFollow_count())
                                + "  粉丝 " + StringUtil.getNumWString(user.getFan_count()));
                    }
                });
    }

    /**
     * isFollowed must be non-null, since it is unboxed into the primitive followed field.
     */
    private void showFollowed(Boolean isFollowed) {
        followed = isFollowed;
        follow.setText(isFollowed ? "已关注" : "关注");
    }
}
