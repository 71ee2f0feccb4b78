package com.norrenia.cms.ui.fragment.web;

import com.norrenia.core.base.fragment.BaseAndroidWebFragment;

public class NewsWebVoteFragment extends BaseAndroidWebFragment {
}
