/*
 * Shows a live channel's program schedule and plays it through the player returned by
 * AudioPlayMgrIjk.getInstance. getProgramData asks the presenter for one day of programs from now.
 * The reply's first entry is the live stream; it becomes the default current program and is
 * removed from the rows, and a program marked selected replaces it. playingProgram is the model
 * whose select and playing flags this fragment toggles. start, item clicks and data arrival all go
 * through startPlay, which reports play to the optional listener, while pause reports pause.
 */
package com.norrenia.cms.ui.fragment.radio.linyi.program_list;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrenia.cms.entity.ProgramListModel;
import com.norrenia.cms.ui.fragment.radio.linyi.program_list.contract.ProgramListContract;
import com.norrenia.cms.ui.fragment.radio.linyi.program_list.contract.ProgramListPresenter;
import com.norrenia.core.base.mvp.fragment.BaseRecyclerRefreshFragment;
import com.norrenia.core.base.refresh.IRefreshLoader;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.utils.audioplayer.AudioPlayMgrIjk;

import java.util.List;

public class ProgramListFragment extends BaseRecyclerRefreshFragment<ProgramListContract.Presenter> implements ProgramListContract.View {

    private long liveId;
    private ProgramListAdapter programListAdapter;
    private ProgramListModel playingProgram;
    /**
     * Set by the parent; together with getUserVisibleHint it decides whether playback starts by
     * itself when data arrives.
     */
    private boolean parentIsVisible = false;
    private OnRadioStateChangeListener onRadioStateChangeListener;

    public void getProgramData(long liveId) {
        // Switching channels releases the player first, so the old channel's audio doesn't keep
        // running while the new list loads.
        if (playingProgram != null) {
            playingProgram = null;
            AudioPlayMgrIjk.getInstance().release();
        }
        this.liveId = liveId;
        mPresenter.getProgramList(liveId, System.currentTimeMillis() / 1000L, 1);
    }

    @Override
    public void onRequestLoad(int page, int size) {

    }

    @Override
    protected IRefreshLoader.MODE getMode() {
        // No pull-to-refresh or paging; the list loads only through getProgramData.
        return IRefreshLoader.MODE.NONE;
    }

    @Override
    protected boolean canAutoRefresh() {
        return false;
    }

    @Override
    public void getProgramListSucceed(List<ProgramListModel> programListModels) {
        if (CollectionUtil.isValid(programListModels)) {
            // Index 0 is the live-stream entry the presenter prepends; it is kept as the fallback
            // to play and removed so it never appears as a row.
            playingProgram = programListModels.get(0);
            programListModels.remove(0);
            for (ProgramListModel programListModel : programListModels) {
                if (programListModel.isSelect()) {
                    playingProgram = programListModel;
                    break;
                }
            }
            if (parentIsVisible && getUserVisibleHint()) {
                startPlay(playingProgram);
            }
        }
        // Checked after the removal, so a reply holding only the live entry shows the empty
        // layout.
        if (CollectionUtil.isValid(programListModels)) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        programListAdapter.setNewData(programListModels);
    }

    @Override
    protected void initRecyclerContent() {
        recyclerContent.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerContent.setAdapter(programListAdapter = new ProgramListAdapter());

        programListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProgramListModel programListModel = programListAdapter.getItem(position);
                startPlay(programListModel);
            }
        });

    }

    @Override
    protected ProgramListContract.Presenter getPresenter() {
        return new ProgramListPresenter();
    }

    private void startPlay(ProgramListModel programListModel) {
        if (programListModel == null) {
            return;
        }
        // A program whose start time in seconds is after now can't be played, so tapping it does
        // nothing.
        if (programListModel.getStartTime() > System.currentTimeMillis() / 1000L) {
            return;
        }
        if (TextUtils.isEmpty(programListModel.getUrl())) {
            if (getUserVisibleHint()) {
                ToastUtils.toastMsgFunction(getContext(), "播放源无效");
            }
            return;
        }

        // Tapping the current program while audio is playing toggles it to paused.
        if (programListModel == playingProgram && AudioPlayMgrIjk.getInstance().isPlaying()) {
            pause();
            return;
        }

        // Clears the previous program's flags so that only one row shows as selected.
        if (playingProgram != null) {
            playingProgram.setPlaying(false);
            playingProgram.setSelect(false);
        }

        programListModel.setPlaying(true);
        programListModel.setSelect(true);

        playingProgram = programListModel;
        programListAdapter.notifyDataSetChanged();

        // Completion and error both end in pause, which releases the player and notifies the
        // listener.
        AudioPlayMgrIjk.getInstance().start(programListModel.getUrl(), new AudioPlayMgrIjk.OnMediaPlayListener() {
            @Override
            public void onStart(String url) {
            }

            @Override
            public void onPrepared(long time) {
            }

            @Override
            public void onCompletion(String url) {
                pause();
            }

            @Override
            public void onError(String url) {
                if (getUserVisibleHint()) {
                    ToastUtils.toastMsgFunction(getContext(), "播放失败");
                }
                pause();
            }
        });

        if (onRadioStateChangeListener != null) {
            onRadioStateChangeListener.onPlay();
        }
    }

    public void start() {
        startPlay(playingProgram);
    }

    public boolean isPlaying() {
        return AudioPlayMgrIjk.getInstance().isPlaying();
    }

    /**
     * Does nothing when no program is current. It releases the player rather than pausing it, and
     * select stays true so the row shows as paused; a later start calls AudioPlayMgrIjk.start
     * again with the URL.
     */
    public void pause() {
        if (playingProgram != null) {
            playingProgram.setPlaying(false);
            AudioPlayMgrIjk.getInstance().release();
            programListAdapter.notifyDataSetChanged();

            if (onRadioStateChangeListener != null) {
                onRadioStateChangeListener.onPause();
            }
        }
    }

    public boolean isParentIsVisible() {
        return parentIsVisible;
    }

    public void setParentIsVisible(boolean parentIsVisible) {
        this.parentIsVisible = parentIsVisible;
    }

    public void setOnRadioStateChangeListener(OnRadioStateChangeListener onRadioStateChangeListener) {
        this.onRadioStateChangeListener = onRadioStateChangeListener;
    }

    public interface OnRadioStateChangeListener {
        void onPlay();

        void onPause();
    }

}
