/*
 * Shows one CMS content item, either an article or a video, chosen by the id and video flag that
 * startAct puts into the launching Intent. initView reads those extras, asks the presenter for the
 * detail and, for a logged-in user, the collect state, and wires the toolbar and bottom-bar
 * clicks. When the presenter hands the detail to setDetailView, that method fills the header,
 * builds the article WebView, attachments, recommendations, ads and like count, and then requests
 * the first comment page. The cmsInfoEntry, isCollect and isPraise fields are shared state that
 * the click handlers read before each request. Page JavaScript calls back through the
 * "AndroidNative" bridge for image preview and for the text that the read-aloud helper speaks.
 */
package com.norrenia.cms.ui.activity.details.detail;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrenia.cms.R;
import com.norrenia.cms.business.details.NewsDetailHelper;
import com.norrenia.cms.business.details.ReadNewsWebHelper;
import com.norrenia.cms.business.details.WebMediaReplacelHelper;
import com.norrenia.cms.databinding.ActivityCmsImageTextBinding;
import com.norrenia.cms.ui.adapter.collection.CmsCollectionAdapter;
import com.norrenia.cms.ui.adapter.comment.NewsReplayListAdapter;
import com.norrenia.cms.ui.fragment.comment.CommendPageFragment;
import com.norrenia.cms.ui.fragment.web.NewsWebVoteFragment;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.base.mvp.activity.BaseMvpActivity;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.core.utils.JsonCreater;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.utils.Util;
import com.norrenia.core.utils.UtilHelp;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.modulecommon.ad.IAdService;
import com.norrenia.modulecommon.ad.model.AdsEntry;
import com.norrenia.modulecommon.ad.model.RequestAdWareStyle;
import com.norrenia.modulecommon.cms.model.CommendCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.report.model.ReportModel;
import com.norrenia.modulecommon.report.model.ReportType;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.openimage.OpenImageUtils;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.just.agentweb.AgentWeb;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * View side of CmsDetailContract. The presenter built in getPresenter is used here as the
 * presenter field, and each network result returns through one of the overridden View callbacks
 * below.
 */
public class CmsDetailActivity extends BaseMvpActivity<CmsDetailPresenter> implements CmsDetailContract.View {
    /**
     * Intent extra key for the content id, stored as a long. If an extras bundle exists but lacks
     * this key, getLong gives 0 rather than the -1 default of cmsId.
     */
    public static String CMS_DETAIL_ID = "cms_detail_id";
    /**
     * Intent extra key for the video flag. initView reads it back with getBoolean, which gives
     * false when the key is absent.
     */
    public static String CMS_DETAIL_TYPE = "cms_detail_type";

    /**
     * Request code for the comment-page activity; onActivityResult only reacts to results carrying
     * this code.
     */
    private static final int UPDATE_COMMEND_LIST = 6;

    /**
     * Stays -1 only when the launching Intent carried no extras bundle at all.
     */
    long cmsId = -1;
    /**
     * Selects the video-player branch in setDetailView and the player forwarding in onPause,
     * onDestroy and onKeyDown. It also sends "video" instead of "default" as the recommend type.
     */
    private boolean isVideo;
    protected ActivityCmsImageTextBinding mBinding;
    /**
     * Null until setDetailView runs initWebView, which is why the listen click and onDestroy check
     * it first.
     */
    private AgentWeb mAgentWeb;
    private CmsCollectionAdapter recommendAdapter;
    private NewsDetailHelper newsHelper;
    private NewsReplayListAdapter mReplayAdapter;
    /**
     * Mirror of the server collect state; the favorite click sends its negation, and only
     * changeCollect updates it.
     */
    private boolean isCollect;
    /**
     * Mirror of the user's like state for this item; the like click sends its negation, and only
     * setPraiseUi updates it.
     */
    private boolean isPraise;
    /**
     * Null until the detail arrives, or again after a null detail. Share, more, recommend and like
     * clicks return early while it is null.
     */
    private ContentCmsInfoEntry cmsInfoEntry;
    /**
     * Created only by initTTSRead, so it stays null for video items and for the BuildApk.LUZHOU
     * build.
     */
    private ReadNewsWebHelper readNewsWebHelper;

    /**
     * 跳转到图文详情
     *
     * @param context
     */
    public static void startAct(Context context, boolean isVideo, long id) {

        // The item id and the video flag travel as extras and are read back in initView.
        Intent intent = new Intent(context, CmsDetailActivity.class);
        intent.putExtra(CMS_DETAIL_ID, id);
        intent.putExtra(CMS_DETAIL_TYPE, isVideo);
        // An Application context has no task of its own to start into, so FLAG_ACTIVITY_NEW_TASK
        // is added in that case. An Activity context keeps the new screen in the caller's task.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cms_image_text;
    }

    @Override
    public boolean useDataBinding() {
        // mBinding is assigned only here, as a side effect of setting the content view; every
        // other method reads it through this field.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        return true;
    }

    @Override
    protected CmsDetailPresenter getPresenter() {
        return new CmsDetailPresenter();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A single player view, cmsDetailVideo, moves between the small portrait frame and the
        // full-screen frame. Both frames are emptied first because a View with a parent cannot be
        // added again; addView would throw IllegalStateException.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mBinding.cmsDetailBigVideoFl.setVisibility(View.GONE);
            mBinding.cmsDetailBigVideoFl.removeAllViews();
            mBinding.cmsDetailSmallVideoFl.removeAllViews();
            mBinding.cmsDetailSmallVideoFl.addView(mBinding.cmsDetailVideo);
        } else {
            mBinding.cmsDetailBigVideoFl.setVisibility(View.VISIBLE);
            mBinding.cmsDetailBigVideoFl.removeAllViews();
            mBinding.cmsDetailSmallVideoFl.removeAllViews();
            mBinding.cmsDetailBigVideoFl.addView(mBinding.cmsDetailVideo);
        }
        // Switches the player's full-screen button between its landscape and portrait look to
        // match the new orientation.
        mBinding.cmsDetailVideo.setVideoFullBtnUi(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initView() {
        super.initView();

        int statusBarHeight = 0;
        // Looks up the platform's status_bar_height dimen. If it is not found the height stays 0
        // and the spacer view collapses.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Sizes the statuBar spacer to the status bar height so the content below starts under the
        // system bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        mBinding.statuBar.setLayoutParams(layoutParams);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cmsId = bundle.getLong(CMS_DETAIL_ID);
            isVideo = bundle.getBoolean(CMS_DETAIL_TYPE);
        }
        newsHelper = new NewsDetailHelper(this);
        // The detail is requested for every visitor. The collect state is per user, so it is
        // requested only after a login check.
        presenter.getDetailData(isVideo, cmsId);
        if (AppUserManager.getInstance().isLogin()) {
            presenter.getCollectState(cmsId);
        }
        mBinding.ImgBack.setOnClickListener(v -> finish());
        // The more button opens the share popup with its delete entry hidden. It needs the loaded
        // detail for the report id and title, and getShareContent needs it too.
        mBinding.TopMore.setOnClickListener(v -> {
            if (cmsInfoEntry == null) {
                return;
            }
            ReportModel reportModel = new ReportModel(ReportType.cms_content, cmsInfoEntry.getId(), cmsInfoEntry.getTitle());
            BlackNumSharePopupWindow blackNumSharePopupWindow = new BlackNumSharePopupWindow(this, reportModel, getShareContent(), null);
            blackNumSharePopupWindow.setDeleteVisible(false);
            blackNumSharePopupWindow.show(v);
        });
        // Same popup as the more button, but showShareLayout is called first so it opens on the
        // share layout.
        mBinding.imgShare.setOnClickListener(v -> {
            if (cmsInfoEntry == null) {
                return;
            }

            ReportModel reportModel = new ReportModel(ReportType.cms_content, cmsInfoEntry.getId(), cmsInfoEntry.getTitle());
            BlackNumSharePopupWindow blackNumSharePopupWindow = new BlackNumSharePopupWindow(this, reportModel, getShareContent(), null);
            blackNumSharePopupWindow.showShareLayout();
            blackNumSharePopupWindow.setDeleteVisible(false);
            blackNumSharePopupWindow.show(v);
        });
        mBinding.tvRecommendOther.setOnClickListener(v -> {
            // The related list exists once the detail has loaded.
            if (cmsInfoEntry == null) return;
            /*调用接口，获取当前栏目的推荐*/
            presenter.updateRecommendData(cmsId, isVideo ? "video" : "default");
        });

        // The text field and the comment icon both open the same dialog; any exception from
        // writeCommend is only printed.
        mBinding.tvComment.setOnClickListener(v -> {
            try {
                writeCommend();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mBinding.imgComment.setOnClickListener(v -> {
            try {
                writeCommend();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mBinding.imgFavorite.setOnClickListener(v -> {
            // checkLogin gates the toggle. The request asks for the opposite of isCollect, and the
            // icon changes only when collectChangeSuccess confirms.
            if (!AppUserManager.getInstance().checkLogin(this)) return;
            presenter.collect(cmsId, !isCollect);
        });

        mBinding.imgPrise.setOnClickListener(v -> {
            // changeLikeSuccess counts on the loaded detail.
            if (cmsInfoEntry == null) return;
            if (!AppUserManager.getInstance().checkLogin(this)) return;
            // Asks for the opposite of the current like state; changeLikeSuccess updates the icon
            // and the local count afterwards.
            presenter.cmsContentPraise(cmsId, !isPraise);
        });
        // The comment adapter is set up here, before any detail exists, so getCommendDataSuccess
        // finds mReplayAdapter ready.
        initCommentList(mBinding.commentList);
    }

    /**
     * Called only from setDetailView, for non-video items outside the BuildApk.LUZHOU build. It
     * prepares speech reading and the listen button.
     */
    private void initTTSRead() {
        readNewsWebHelper = new ReadNewsWebHelper(this);
        readNewsWebHelper.init(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    // Without a speech engine that reads the language, the listen button stays
                    // hidden.
                } else {
                    mBinding.TopListener.setVisibility(View.VISIBLE);
                }
            }
        });
        // Wrapped in runOnUiThread so the icon swap happens on the UI thread, whichever thread
        // reports the playing state.
        readNewsWebHelper.setOnPlayingStateChangeListener(isPlaying -> runOnUiThread(() -> setTtfListenerGif(isPlaying)));
        // A three-way state switch: playing pauses, paused resumes, and any other state injects
        // JavaScript. The script passes document.body.innerText to AndroidNative.getWebInnerText,
        // which sets the text and starts reading, so a fresh read always takes that round trip
        // through the bridge.
        mBinding.TopListener.setOnClickListener(v -> {
            if (readNewsWebHelper.getCurrentState() == ReadNewsWebHelper.STATE_PLAYING) {
                readNewsWebHelper.pauseVoice();
            } else if (readNewsWebHelper.getCurrentState() == ReadNewsWebHelper.STATE_PAUSED) {
                readNewsWebHelper.resumeVoice();
            } else {
                if (mAgentWeb != null) {
                    String value = "javascript:window.AndroidNative.getWebInnerText(document.body.innerText)";
                    mAgentWeb.getWebCreator().getWebView().loadUrl(value);
                }
            }
        });
    }


    @Override
    public void setDetailView(ContentCmsInfoEntry cmsInfoEntry) {
        // The field is stored before the null check, so a null detail also clears it and keeps the
        // guarded click handlers inactive.
        this.cmsInfoEntry = cmsInfoEntry;
        if (this.cmsInfoEntry == null) return;

        mBinding.TvTitle.setText(cmsInfoEntry.getTitle());
        // Builds the info line as source, time and view count, each followed by three tabs where
        // present. For example, source "S", time "T" and 12 views give "S\t\t\tT\t\t\t12次浏览". The
        // count appears only when UtilHelp.isShowViewCount allows it.
        String time = CommonExtensionMethods.getTimeFormatText(cmsInfoEntry.getPublish_time()) + "\t\t\t";
        String number = "";
        if (UtilHelp.isShowViewCount(1, cmsInfoEntry.getShowViewCount())) {
            number = cmsInfoEntry.getView_count() + "次浏览";
        }

        String sourceString = "";
        if (!TextUtils.isEmpty(cmsInfoEntry.getSource())) {
            sourceString = cmsInfoEntry.getSource() + "\t\t\t";
        }
        mBinding.TvInfo.setText(String.format("%s%s%s", sourceString, time, number));


        String summary = cmsInfoEntry.getSummary();

        Account account = AppUserManager.getInstance().getUser();
        List<ContentCmsInfoEntry.PraiseBean> list = cmsInfoEntry.getPraiseBeanList();
        // Marks the item as liked when the current user's id appears in the praise list, stopping
        // at the first match. Nothing here resets the state to false.
        if (account != null && account.getUser() != null && list != null && list.size() > 0) {
            for (ContentCmsInfoEntry.PraiseBean praiseBean : list) {
                if (praiseBean.getUser_id() == account.getUser().getId()) {
                    setPraiseUi(true);
                    break;
                }
            }
        }

        // The guide line shows only for a summary that is not blank after trimming; otherwise
        // tvGuide keeps its layout visibility.
        if (summary != null && !TextUtils.isEmpty(summary.trim())) {
            String format = "<font color=\"#333333\">导读: </font>" + summary;
            mBinding.tvGuide.setVisibility(View.VISIBLE);
            mBinding.tvGuide.setText(Html.fromHtml(format));
        }

        // Builds the article body, attachments, recommendation list and ad slots from the same
        // entry, in that order.
        initWebView(cmsInfoEntry);
        initFiles(cmsInfoEntry);
        initRecommend(cmsInfoEntry.getRaletionList());  //推荐列表
        initAD(cmsInfoEntry);       //广告位
        // Like badge rule: more than 99 shows "99+", 1 to 99 shows the number, and 0 or less hides
        // it. For example, 150 gives "99+" and 7 gives "7".
        if (cmsInfoEntry.getLike_count() > 0) {
            if (cmsInfoEntry.getLike_count() > 99) {
                mBinding.priseNumbertxt.setText("99+");
            } else {
                mBinding.priseNumbertxt.setText("" + cmsInfoEntry.getLike_count());
            }
            mBinding.priseNumbertxt.setVisibility(View.VISIBLE);
        } else {
            mBinding.priseNumbertxt.setVisibility(View.GONE);
        }

        // The first comment page is requested only after the detail has arrived.
        presenter.getCommendData(cmsId, 1);

        if (isVideo) {
            mBinding.cmsDetailSmallVideoFl.setVisibility(View.VISIBLE);
            mBinding.cmsDetailVideo.setVideoData(cmsInfoEntry);
            // The player's full-screen action flips the requested orientation. The resulting
            // configuration change moves the player in onConfigurationChanged.
            mBinding.cmsDetailVideo.setOnVideoConfigurationChanged(() -> {
                // 全屏切换横竖版
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            });
        } else if (AppBuildManager.getInstance().getBuildApk() != BuildApk.LUZHOU) {
            initTTSRead();
            mBinding.luzhouCenterImg.setVisibility(View.GONE);
        } else {
            mBinding.luzhouCenterImg.setVisibility(View.VISIBLE);
        }
    }

    private void initFiles(ContentCmsInfoEntry cmsInfoEntry) {
        // Runs only when isValid accepts the file list. The container is cleared first so a
        // repeated detail does not duplicate rows.
        if (CommonExtensionMethods.isValid(cmsInfoEntry.getFileGroups())) {
            mBinding.linearAttachmentContainer.removeAllViews();
            for (ContentCmsInfoEntry.FileBean file : cmsInfoEntry.getFileGroups()) {
                TextView textView = new TextView(this);
                textView.setTextSize(16);
                textView.setTextColor(ContextCompat.getColor(this, R.color.black_33));

                // 16dp is converted to pixels once and used for both the padding and the top
                // margin between rows.
                int gap = Util.dp2px(this, 16);
                textView.setPadding(gap, gap, gap, gap);
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.cms_flie_details_bg));

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.topMargin = gap;
                textView.setLayoutParams(lp);
                mBinding.linearAttachmentContainer.addView(textView);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // The ClickableSpan covers only the appended download label, not the file name.
                // Tapping it opens the file's URL in a browser.
                spannableStringBuilder.append(file.getName()).append("(点击下载)", new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        CommonExtensionMethods.openUrlFromBrowse(CmsDetailActivity.this, file.getUrl());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the label in a fixed blue without the underline that the default
                        // link style adds.
                        ds.setColor(Color.parseColor("#FF4C80EF"));
                        ds.setUnderlineText(false);
                    }
                }, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spannableStringBuilder);
                // A ClickableSpan receives taps only when the TextView has LinkMovementMethod set.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Fills ad slots from the entry's map keyed by strings: "1" goes to the top image, "3" to the
     * center and "2" to the bottom. A null or empty map leaves every slot untouched.
     */
    protected void initAD(ContentCmsInfoEntry entry) {
        Map<String, List<AdsEntry>> adMap = entry.getAdMap();
        if (adMap == null || adMap.size() <= 0) return;
        if (adMap.containsKey("1")) {
            List<AdsEntry> list = adMap.get("1");
            setAd(list, mBinding.imgAdTop);
        }
        if (adMap.containsKey("3")) {
            List<AdsEntry> list = adMap.get("3");
            setAd(list, mBinding.imgAdCenter);
        }
        if (adMap.containsKey("4")) {
            List<AdsEntry> list = adMap.get("4");
            //no to do
        }
        if (adMap.containsKey("2")) {
            List<AdsEntry> list = adMap.get("2");
            setAd(list, mBinding.imgAdBtm);
        }
    }

    /**
     * Uses only the first entry of a slot's list. The view becomes visible only when that entry
     * has an ad item; otherwise it keeps its layout visibility.
     */
    private void setAd(List<AdsEntry> entries, QMUIRadiusImageView2 adView) {
        if (CollectionUtil.isEmpty(entries) || entries.get(0) == null || entries.get(0).getAd() == null) return;
        AdsEntry.AdItem adItem = entries.get(0).getAd();
        if (adItem == null) return;
        adView.setVisibility(View.VISIBLE);
        ImageManager.getImageLoader().loadImage(adView, adItem.getPicture_url());
        // A click always reports to IAdService with the content-details style. It opens the link
        // through newsHelper only when link_url is not empty.
        adView.setOnClickListener(v -> {
            ModuleContext.getInstance().getServiceInstanceByType(IAdService.class).onAdClick(adItem.getId(), adItem.getId(), RequestAdWareStyle.STYLE_CMS_CONTENT_DETAILS);
            if (!TextUtils.isEmpty(adItem.getLink_url())) {
                ShareContent shareContent = new ShareContent();
                newsHelper.gotoWebUrl(shareContent, adItem.getLink_url());
            }
        });
    }

    @Override
    public void getRecommendDataSuccess(List<ContentCmsEntry> contentCmsEntries) {
        // The incoming list replaces the current recommendations, since the append flag is false.
        // The adapter exists because initRecommend ran in setDetailView.
        recommendAdapter.update(contentCmsEntries, false);
    }

    @Override
    public void sendCommentSuccess() {
        // After a successful send, shows the comment-awaiting-review toast and reloads comment
        // page 1.
        ToastUtils.toastCommendWaitExmainFunction(this);
        presenter.getCommendData(cmsId, 1);
    }

    @Override
    public void collectChangeSuccess(boolean isCollect) {
        ToastUtils.toastMsgFunction(this, isCollect ? "收藏成功" : "已取消收藏");
        // Posts an Intent with this action on RxBus so subscribers elsewhere can refresh.
        // changeLikeSuccess posts the same action.
        RxBus.getInstance().post(new Intent("com.norrenia.core.common.uset.raltion"));
        changeCollect(isCollect);
    }

    /**
     * Adjusts the local like count by plus or minus one instead of refetching, then applies the
     * same badge rule as setDetailView. For example, 99 plus a like becomes 100 and shows "99+".
     */
    @Override
    public void changeLikeSuccess(boolean isLike) {
        ToastUtils.toastMsgFunction(this, isLike ? "点赞成功" : "已取消点赞");
        RxBus.getInstance().post(new Intent("com.norrenia.core.common.uset.raltion"));
        setPraiseUi(isLike);
        if (isLike) {
            cmsInfoEntry.setLike_count(cmsInfoEntry.getLike_count() + 1);
        } else {
            cmsInfoEntry.setLike_count(cmsInfoEntry.getLike_count() - 1);
        }
        if (cmsInfoEntry.getLike_count() > 0) {
            if (cmsInfoEntry.getLike_count() > 99) {
                mBinding.priseNumbertxt.setText("99+");
            } else {
                mBinding.priseNumbertxt.setText("" + cmsInfoEntry.getLike_count());
            }
            mBinding.priseNumbertxt.setVisibility(View.VISIBLE);
        } else {
            mBinding.priseNumbertxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCommendDataSuccess(boolean flag, List<CommendCmsEntry> data) {
        if (mReplayAdapter != null) {
            mReplayAdapter.update(data, flag);
            UtilHelp.setListViewHeightBasedOnChildren(mBinding.commentList);
        }
        // The empty-state image is hidden once rows arrive; nothing here shows it again.
        if (data != null && data.size() > 0) {
            mBinding.commentEmptyImg.setVisibility(View.GONE);
        }
        // The badge uses the total held by ColumnBasicListManager, not the size of this page, with
        // the same 99+ rule.
        if (ColumnBasicListManager.getInstance().getCmsCommendTotal() > 0) {
            if (ColumnBasicListManager.getInstance().getCmsCommendTotal() > 99) {
                mBinding.commentNumbertxt.setText("99+");
            } else {
                mBinding.commentNumbertxt.setText("" + ColumnBasicListManager.getInstance().getCmsCommendTotal());
            }
            mBinding.commentNumbertxt.setVisibility(View.VISIBLE);
        } else {
            mBinding.commentNumbertxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPraiseSuccess(boolean data, boolean flag) {
        if (data) {
            if (flag) {
                ToastUtils.toastMsgFunction(this, "取消点赞");
            } else {
                ToastUtils.toastMsgFunction(this, "点赞成功");
            }
            presenter.getCommendData(cmsId, 1);
        }
    }

    @Override
    public void getRecommendComponentSucceed() {
        if (recommendAdapter != null) {
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void changeCollect(boolean isCollect) {
        this.isCollect = isCollect;
        if (isCollect) {
            mBinding.imgFavorite.setImageDrawable(getResources().getDrawable(R.drawable.cvidoe_favirty_sel));
        } else {
            mBinding.imgFavorite.setImageDrawable(getResources().getDrawable(R.drawable.icon_cms_detail_favorite));
        }
    }

    /**
     * Stores the state read by the like click and swaps the icon to match.
     */
    private void setPraiseUi(boolean isPraise) {
        this.isPraise = isPraise;
        if (isPraise) {
            mBinding.imgPrise.setImageDrawable(getResources().getDrawable(R.drawable.nc_commend_praise_select));
        } else {
            mBinding.imgPrise.setImageDrawable(getResources().getDrawable(R.drawable.icon_cms_detail_prise));
        }
    }

    /**
     * Shows the animated listen icon while speech is playing and the static one otherwise.
     */
    private void setTtfListenerGif(boolean isLoad) {
        int res;
        if (isLoad) {
            res = R.drawable.icon_cms_listener_gif;
        } else {
            res = R.drawable.icon_cms_listener;
        }
        ImageManager.getImageLoader().loadImage(mBinding.TopListener, res);
    }

    /**
     * Creates a fresh vertical adapter on each call and fills it with the entry's related list.
     */
    private void initRecommend(List<ContentCmsEntry> recommend) {
        mBinding.recyclerRecommend.setLayoutManager(new LinearLayoutManager(this));
        recommendAdapter = new CmsCollectionAdapter(this);
        mBinding.recyclerRecommend.setAdapter(recommendAdapter);
        recommendAdapter.update(recommend, false);
    }

    /********************************* 评论 *************************************************/

    public void writeCommend() {
        // Opens the comment dialog anchored to the comment icon, with -1 passed after the item id.
        // The callback rejects empty text with a toast, then requires login, closes the dialog and
        // sends the comment. It returns false on every path.
        newsHelper.showCommendDialog(mBinding.imgComment, cmsId, -1, (id, ref_id, content) -> {
            if (TextUtils.isEmpty(content)) {
                ToastUtils.toastNoContentCommendFunction(this);
                return false;
            }
            if (!AppUserManager.getInstance().checkLogin(this)) return false;
            newsHelper.closeCommendDialog();
            presenter.sendComment(cmsId, content);
            return false;
        });
    }

    /**
     * Handles navigation inside the article WebView so tapped links never replace the article.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based overload for API 21 and later forwards its URL to the string
            // overload, so both use the same rules.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onPageFinished(WebView view, String url) { //页面加载完毕
            super.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                // A non-empty URL not starting with "http" is started as a BROWSABLE intent with
                // component and selector cleared. A failure, such as no app handling the scheme,
                // is only printed. Returning true stops the WebView from loading it.
                if (null == url || !url.startsWith("http")) {
                    try {
                        final Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // http and https links open in NewsWebVoteFragment through
                    // WhiteTopBarActRouter, with the URL in the bundle. Returning true keeps the
                    // article page where it is.
                    try {
                        Bundle bundles = new Bundle();
                        bundles.putString("BaseAndroidWebFragment_web_url", url);
                        WhiteTopBarActRouter.routeAct(CmsDetailActivity.this, NewsWebVoteFragment.class.getName(), "", "", bundles);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
            // Only an empty URL reaches the default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };


    /**
     * Registered as "AndroidNative" in initWebView. Each annotated method can be called from page
     * JavaScript, and WebView runs such calls off the UI thread.
     */
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String object, int position) {
            // Passes the page's image string and index straight to OpenImageUtils.
            OpenImageUtils.openImage(context, object, position);
        }

        @android.webkit.JavascriptInterface
        public void getWebInnerText(final String innerText) {
            readNewsWebHelper.setNewsText(innerText);
            readNewsWebHelper.readNewsPage();
        }

        @android.webkit.JavascriptInterface
        public void imagePreview(final String json) {
            try {
                if (json != null && !TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = JsonCreater.jsonParseString(checkString(json));
                    if (jsonObject == null) return;
                    JSONArray arr = jsonObject.optJSONArray("urls");
                    String curentImag = jsonObject.optString("current");
                    if (TextUtils.isEmpty(curentImag) || arr == null || arr.length() == 0) return;
                    final StringBuilder finalObjects = new StringBuilder();
                    int pos = 0;
                    for (int i = 0; i < arr.length(); i++) {
                        if (TextUtils.equals(curentImag, arr.get(i).toString())) {
                            pos = i;
                        }
                        if (arr.get(i).toString().contains("?w=")) {//图片链接后面可能带有?w=*，需要过滤
                            finalObjects.append(arr.get(i).toString().split("\\?w=")[0]);
                        } else {
                            finalObjects.append(arr.get(i).toString());
                        }
                        if (i != arr.length() - 1) {
                            finalObjects.append(",");
                        }
                    }
                    final int finalPos = pos;
                    // The viewer is opened on the UI thread because this bridge call arrives on
                    // another thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OpenImageUtils.openImage(context, finalObjects.toString(), finalPos);
                        }
                    });
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Drops any text before the first "{" so a prefixed payload still parses. For example,
         * "x{\"a\":1}" becomes "{\"a\":1}", and a string with no "{" is returned unchanged.
         */
        private String checkString(String json) {
            int index = json.indexOf("{");
            if (index != -1) {
                return json.substring(index);
            }
            return json;
        }
    }

    private void initWebView(ContentCmsInfoEntry cmsInfoEntry) {
        // The helper reads an HTML template from assets and substitutes the entry's content into
        // it. The result is loaded as the page body.
        WebMediaReplacelHelper webRepHelper = new WebMediaReplacelHelper(this);
        webRepHelper.set_geComtenInfo(cmsInfoEntry);
        String body = webRepHelper.findReplaceString(webRepHelper.readStringFromAssets());
        // AgentWeb is attached inside webContainer without a progress indicator, with the
        // JavaScript bridge and the link-handling client above.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mBinding.webContainer, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .closeIndicator()
                .addJavascriptInterface("AndroidNative", new JavascriptInterface(this))
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .loadDataWithBaseURL(body);
        // Any download the page starts is handed to an external browser instead of being fetched
        // here.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            CommonExtensionMethods.openUrlFromBrowse(this, url);
        });

    }

    /**
     * Returns an empty ShareContent when no detail has loaded. Otherwise the description falls
     * back to R.string.share_content for an empty summary, and the thumbnail is the first
     * thumbnail URL when one exists.
     */
    public ShareContent getShareContent() {
        ShareContent shareContent = new ShareContent();

        if (cmsInfoEntry == null) {
            return shareContent;
        }

        shareContent.title = cmsInfoEntry.getTitle();

        if (TextUtils.isEmpty(cmsInfoEntry.getSummary())) {
            shareContent.disc = getResources().getString(R.string.share_content);
        } else {
            shareContent.disc = cmsInfoEntry.getSummary();
        }

        shareContent.setId(cmsInfoEntry.getId());
        shareContent.setReqType(1);

        if (null != cmsInfoEntry.getThumbnail_urls() && !cmsInfoEntry.getThumbnail_urls().isEmpty()) {
            shareContent.thumb = cmsInfoEntry.getThumbnail_urls().get(0);
        }
        shareContent.type = ShareContent.UrlType.WebPage;

        // When the url field is still empty, it is built as the content share base plus the item
        // id. For example, base "B" and id 42 give "B42".
        if (TextUtils.isEmpty(shareContent.url)) {
            shareContent.url = AppApiManager.getInstance().getContentShareUrl() + shareContent.getId();

        }

        return shareContent;
    }

    /**
     * Sets up the comment ListView and its adapter. The callback dispatches open, praise and
     * delete actions for a row's CommendCmsEntry and ignores rows without one.
     */
    public void initCommentList(ListView listView) {
        mReplayAdapter = new NewsReplayListAdapter(this);
        listView.setAdapter(mReplayAdapter);

        listView.setStackFromBottom(false);
        // Blocking descendant focus keeps buttons inside rows from taking focus away from the
        // list. Transcript mode is disabled so new rows do not scroll the list.
        listView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
        mReplayAdapter.setCallback((type, button) -> {
            CommendCmsEntry commendCmsEntry = button.getObject();
            if (commendCmsEntry == null) return;
            switch (type) {
                case NewsReplayListAdapter.TYPE_OPEN: // open comment page
                    // Opens CommendPageFragment inside DefaultFragmentActivity for a result.
                    // columnId is -1 when the detail has not loaded, and the liked flag is
                    // attitude_state == 1.
                    Intent intent = new Intent(this, DefaultFragmentActivity.class);
                    intent.putExtra("com.norrenia.lzcms.liveroom.DefaultFragmentActivity_fragment_name", CommendPageFragment.class.getName());
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mBinding.TvTitle.getText().toString());
                    bundle.putLong("itemId", cmsId);
                    bundle.putSerializable("cmscmd", commendCmsEntry);
                    bundle.putLong("columnId", cmsInfoEntry != null ? cmsInfoEntry.getColumn_id() : -1);
                    bundle.putLong("subId", commendCmsEntry.getId());
                    bundle.putLong("praiseNumer", commendCmsEntry.getLike_count());
                    bundle.putLong("commendNumber", commendCmsEntry.getSub_comment_count());
                    bundle.putBoolean("isPraiseFlag", commendCmsEntry.getAttitude_state() == 1);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, UPDATE_COMMEND_LIST);
                    break;
                case NewsReplayListAdapter.TYPE_PRAISE:
                    // The row's tag holds the view that the presenter updates, and the current
                    // liked state is attitude_state == 1.
                    View view = (View) button.getTag();
                    boolean isPraise = commendCmsEntry.getAttitude_state() == 1;
                    presenter.setPraise(commendCmsEntry.getId(), view, isPraise);
                    break;
                case NewsReplayListAdapter.TYPE_DELETE:
                    // Deletes through a freshly built NewsDetailHelper's API; success reloads page
                    // 1 and a failure shows the API error toast.
                    new NewsDetailHelper(this).getmContentCmsApi().deleteCmsCommend(commendCmsEntry.getId(), 0, new DataRequest.DataCallback() {
                        @Override
                        public void onSuccess(boolean isAppend, Object data) {
                            presenter.getCommendData(cmsId, 1);
                        }

                        @Override
                        public void onFail(ApiException e) {
                            e.printStackTrace();
                            ToastUtils.toastApiexceFunction(CmsDetailActivity.this, e);
                        }
                    });
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads comments only when the comment page reported "isChange". A null result Intent
        // returns before the super call.
        if (requestCode == UPDATE_COMMEND_LIST) {
            if (data == null) return;
            boolean isChange = data.getBooleanExtra("isChange", false);
            if (isChange) {
                presenter.getCommendData(cmsId, 1);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only video items have a player to pause.
        if (isVideo) {
            mBinding.cmsDetailVideo.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the binding, the speech helper and the WebView when they exist, and the player
        // for video items.
        super.onDestroy();
        if (mBinding != null) {
            mBinding.unbind();
        }
        if (readNewsWebHelper != null) {
            readNewsWebHelper.destroy();
        }
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().destroy();
        }

        if (isVideo) {
            mBinding.cmsDetailVideo.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume-up is also forwarded to the player for video items; the event still goes to
        // super, so the default handling is kept.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && isVideo) {
            mBinding.cmsDetailVideo.onVolumeUp();
        }
        return super.onKeyDown(keyCode, event);
    }
}
