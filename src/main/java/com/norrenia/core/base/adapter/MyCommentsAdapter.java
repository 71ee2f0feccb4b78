package com.norrenia.core.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.R;
import com.norrenia.core.utils.StringUtil;
import com.norrenia.modulecommon.cms.model.CommendCmsEntry;

import java.util.List;

/**
 * Rows of the user's comments: the comment, the content it is on and when; its delete button goes
 * to the item child click listener.
 */
public class MyCommentsAdapter extends BaseQuickAdapter<CommendCmsEntry, BaseViewHolder> {

    public MyCommentsAdapter(int layoutResId, List<CommendCmsEntry> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommendCmsEntry item) {
        helper.setText(R.id.my_comments_text, item.getText())
                .setText(R.id.my_comments_title, item.getContent_title())
                .setText(R.id.my_comments_time, StringUtil.getTimeString("yyyy-MM-dd HH:mm", item.getCreated_at()))
                .addOnClickListener(R.id.my_comments_delete);
    }
}
