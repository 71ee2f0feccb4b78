package com.norrenia.usercenter.api.userlevel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ds.http.interceptor.Transformer;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.modulecommon.ICallBack;
import com.norrenia.modulecommon.liveroom.model.Level;
import com.norrenia.usercenter.api.UserCenterApi;

import java.util.List;

/**
 * The user levels of the server, read once and kept, looked up by their number.
 */
public class UserLevelApi {
    private static final UserLevelApi instance = new UserLevelApi();
    private List<Level> levels;

    public static UserLevelApi getInstance() {
        return instance;
    }

    private Level find(long level) {
        for (Level item : levels) {
            if (item.getLevel() == level) {
                return item;
            }
        }
        return null;
    }

    /**
     * The level, or null when the server has none of that number. Reads the levels from the
     * server on the calling thread the first time, so not to be called on the main thread then.
     */
    public Level findLevelSync(Context context, long level) {
        if (levels == null) {
            levels = UserCenterApi.api().getLevels().blockingFirst();
        }
        return find(level);
    }

    /**
     * callBack gets the level, or null when there is none of that number or the levels can't be
     * read.
     */
    public void findLevel(Context context, long level, ICallBack<Level> callBack) {
        if (levels != null) {
            callBack.callBack(find(level));
            return;
        }
        UserCenterApi.api().getLevels()
                .compose(Transformer.switchSchedulers())
                .subscribe(data -> {
                    levels = data;
                    callBack.callBack(find(level));
                }, throwable -> {
                    Log.w("UserLevelApi", "levels not read", throwable);
                    callBack.callBack(null);
                });
    }

    /**
     * Shows the level's icon in targetImageView, or hides it when there is no such level.
     */
    public void showLevelImage(Context context, long levelNum, ImageView targetImageView) {
        findLevel(context, levelNum, level -> {
            if (level != null) {
                targetImageView.setVisibility(View.VISIBLE);
                ImageManager.getImageLoader().loadImage(targetImageView, level.getIcon_url());
            } else {
                targetImageView.setVisibility(View.GONE);
            }
        });
    }
}
