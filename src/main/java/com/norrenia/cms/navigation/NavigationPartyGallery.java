/*
 * Opens a gallery screen for a navigation target. The long value that getLongInMap reads from the
 * data under "gallery_id" goes into a bundle under PartyBuildingGalleryFragment's gallery key.
 * WhiteTopBarActRouter then hosts that fragment, titled with the data's title.
 */
package com.norrenia.cms.navigation;

import android.content.Context;
import android.os.Bundle;

import com.norrenia.cms.ui.fragment.party_building.PartyBuildingGalleryFragment;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.modulecommon.navigation.INavigation;
import com.norrenia.modulecommon.navigation.INavigationData;

/**
 * A party building gallery content: the gallery of its fields' gallery_id, titled by the content.
 */
public class NavigationPartyGallery implements INavigation {

    @Override
    public void navigation(Context context, INavigationData data) {
        Bundle bundle = new Bundle();
        bundle.putLong(PartyBuildingGalleryFragment.KEY_GALLERY_ID, getLongInMap(data, "gallery_id"));
        WhiteTopBarActRouter.routeAct(context, PartyBuildingGalleryFragment.class.getName(), data.getTitle(), "", bundle);
    }
}
