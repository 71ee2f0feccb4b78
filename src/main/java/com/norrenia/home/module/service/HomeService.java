/*
 * Exposes home-module actions to other modules through IHomeService, registered under an ARouter
 * path so they can look it up without a direct dependency. Most calls forward to MainTabActivity
 * or its live-state tracker.
 */
package com.norrenia.home.module.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norrenia.core.model.FloatViewEntity;
import com.norrenia.home.repo.MainTabActivityLiveManager;
import com.norrenia.home.ui.activity.MainTabActivity;
import com.norrenia.modulecommon.home.IHomeService;

import java.util.List;

@Route(path = "/home/service/home")
public class HomeService implements IHomeService {


	@Override
	public void init(Context context) {
		Log.d("HomeService", "++++HomeService init++++");
	}

	@Override
	public boolean isMainTabLive() {
		return MainTabActivityLiveManager.getInstance().isLive();
	}

	@Override
	public void startMainTabAct(Context context) {
		Intent intent = new Intent(context, MainTabActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void showInnerRadioView(Intent intent) {
		// Reads the "entities" list and "audioId" (0 when absent) and forwards them.
		// MainTabActivity.instance must already be set, so this and getAudioPlayingId work only
		// while that activity exists.
		List<FloatViewEntity> entities = (List<FloatViewEntity>) intent.getSerializableExtra("entities");
		long audioId = intent.getLongExtra("audioId", 0);
		MainTabActivity.instance.showInnerRadioView(audioId, entities);
	}

	@Override
	public long getAudioPlayingId() {
		return MainTabActivity.instance.cmsId;
	}
}
