/*
 * Opens a video or profile inside a third-party app named by the item's channel field. navigation
 * reads channel, channel_type and target_id from the field map and gives up if any of them is
 * empty. goThirdApplication turns the channel into a URI scheme and appends a path built from the
 * type and target id. startThirdApp then fires an ACTION_VIEW intent for it. When the target app
 * is missing, hasApplication or startThirdApp shows a toast through checkChannel.
 */
package com.norrenia.cms.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.utils.WeiBoIntentUtil;
import com.norrenia.modulecommon.navigation.INavigation;
import com.norrenia.modulecommon.navigation.INavigationData;

import java.util.List;

public class NavigationThirdApp implements INavigation {

    @Override
    public void navigation(Context context, INavigationData data) {
        // A null field map, or any of the three fields empty, returns without a message.
        if (data.getFieldsMap() != null) {
            String channel = (String) data.getFieldsMap().get("channel");
            String channel_type = (String) data.getFieldsMap().get("channel_type");
            String target_id = (String) data.getFieldsMap().get("target_id");

            if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(channel_type) || TextUtils.isEmpty(target_id))
                return;

            goThirdApplication(context, channel, channel_type, target_id);

        }
    }

    /**
     * Shows the message for a channel whose app could not be opened. Each of the eight known
     * channels has its own text, and any other channel gets a generic one.
     */
    private void checkChannel(Context context, String channel){
        switch (channel){
            case "douyin":
                ToastUtils.toastMsgFunction(context, "请先下载抖音客户端");
                break;
            case "kuaishou":
                ToastUtils.toastMsgFunction(context, "请先下载快手客户端");
                break;
            case "huoshan":
                ToastUtils.toastMsgFunction(context, "请先下载火山视频客户端");
                break;
            case "weishi":
                ToastUtils.toastMsgFunction(context, "请先下载微视客户端");
                break;
            case "xigua":
                ToastUtils.toastMsgFunction(context, "请先下载西瓜视频客户端");
                break;
            case "pipixia":
                ToastUtils.toastMsgFunction(context, "请先下载皮皮虾客户端");
                break;
            case "sinaweibo":
                ToastUtils.toastMsgFunction(context, "请先下载新浪微博客户端");
                break;
            case "toutiao":
                ToastUtils.toastMsgFunction(context, "请先下载今日头条客户端");
                break;
            default:
                ToastUtils.toastMsgFunction(context, "暂时不支持当前客户端");
                break;
        }
    }
    private void goThirdApplication(Context context, String channel, String type, String targetId) {
        String mUri = "";
        switch (channel) {
            case "douyin":
                mUri = "snssdk1128://";
                // hasApplication checks the bare scheme first. If it returns false, the toast has
                // already been shown, so nothing more happens here.
                if (hasApplication(context, mUri, channel)) {
                    if (type.equals("content")) {
                        mUri = mUri + "aweme/detail/" + targetId;
                        startThirdApp(context, mUri, channel);
                    } else {
                        mUri = mUri + "user/profile/" + targetId;
                        startThirdApp(context, mUri, channel);
                    }
                }
                break;
            // This channel has no install check, so a missing app is only caught by the exception
            // handling in startThirdApp.
            case "kuaishou":
                mUri = "kwai://";
                if (type.equals("content")) {
                    mUri = mUri + "work/" + targetId;
                    startThirdApp(context, mUri, channel);
                } else {
                    mUri = mUri + "profile/" + targetId; //userid
                    startThirdApp(context, mUri, channel);
                }
                break;
            case "huoshan":
                mUri = "snssdk1112://";
                if (hasApplication(context, mUri, channel)) {
                    if (type.equals("content")) {
                        mUri = mUri + "item?id=" + targetId;
                        startThirdApp(context, mUri, channel);
                    } else {
                        mUri = mUri + "user/profile/" + targetId; //user_id
                        startThirdApp(context, mUri, channel);
                    }
                }
                break;
            case "weishi":
                mUri = "weishi://";
                if (hasApplication(context, mUri, channel)) {
                    if (type.equals("content")) {
                        mUri = mUri + "feed?feed_id=" + targetId;  //直接打开某个视频
                        startThirdApp(context, mUri, channel);
                    } else {
                        mUri = mUri + "profile?person_id=" + targetId; //user_id
                        startThirdApp(context, mUri, channel);
                    }
                }
                break;
            // Only "content" is handled for this channel, and for pipixia below; any other type
            // does nothing and shows no message.
            case "xigua":
                mUri = "snssdk32://";
                if (hasApplication(context, mUri, channel)) {
                    if (type.equals("content")) {
                        mUri = mUri + "detail?groupid=" + targetId;
                        startThirdApp(context, mUri, channel);
                    }
                }
                break;
            case "pipixia":
                mUri = "bds://";
                if (hasApplication(context, mUri, channel)) {
                    if (type.equals("content")) {
                        mUri = mUri + "cell_detail?item_id=" + targetId;
                        startThirdApp(context, mUri, channel);
                    }
                }
                break;
            case "sinaweibo":
                mUri = "sinaweibo://";
                // Weibo's install check uses WeiBoIntentUtil instead of a scheme query, and a
                // missing app gets its own toast here rather than the checkChannel message.
                if (WeiBoIntentUtil.isSinaInstalled(context)) {
                    if (type.equals("content")) {
                        mUri = mUri + "detail?mblogid=" + targetId;
                        startThirdApp(context, mUri, channel);
                    } else {
                        mUri = mUri + "userinfo?uid=" + targetId;
                        startThirdApp(context, mUri, channel);
                    }
                } else {
                    ToastUtils.toastMsgFunction(context, "应用未安装");
                }
                break;
            case "toutiao":
                mUri = "snssdk141://";
                if (hasApplication(context, mUri, channel)) {
                    if (type.equals("content")) {
                        mUri = mUri + "detail?groupid=" + targetId;
                        startThirdApp(context, mUri, channel);
                    } else {
                        mUri = mUri + "profile?uid=" + targetId;
                        startThirdApp(context, mUri, channel);
                    }
                }
                break;
            // An unknown channel opens nothing and shows no toast; that message is only reachable
            // through the two failure paths.
            default:
                break;
        }

    }

    /**
     * Any exception is caught and printed. Only when its text matches the no-activity-found
     * message does the user see the channel toast; any other failure stays silent.
     */
    private void startThirdApp(Context context, String mUri, String channel) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);// action与data是一组的
            intent.setData(Uri.parse("" + mUri));// 设置Uri
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (e.toString().contains("android.content.ActivityNotFoundException: No Activity found to handle Intent")){
                checkChannel(context,channel);
            }
        }
    }

    /**
     * Asks the package manager which activities can handle a VIEW intent on the bare scheme. An
     * empty list shows the channel toast and returns false.
     */
    private boolean hasApplication(Context context, String scheme, String channel) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);// action与data是一组的
        intent.setData(Uri.parse(scheme));// 设置Uri
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (list.size() <= 0) {
            checkChannel(context,channel);
        }
        return list.size() > 0;
    }
}
