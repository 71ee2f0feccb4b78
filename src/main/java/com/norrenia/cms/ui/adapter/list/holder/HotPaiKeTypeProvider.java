package com.norrenia.cms.ui.adapter.list.holder;

import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.cms.R;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.procamera.IProcameraService;
import com.norrenia.modulehub.ModuleContext;

/**
 * Row that hosts an external hot-PaiKe view supplied by IProcameraService inside a frame
 * container.
 */
public class HotPaiKeTypeProvider extends BaseItemProvider<ContentCmsEntry, BaseViewHolder> {


    @Override
    public int viewType() {
        return 11;
    }

    @Override
    public int layout() {
        return R.layout.cms_item_multiple_container;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentCmsEntry data, int position) {
        // A missing paike_id falls back to 0. The int is widened to long for the service call.
        long paiKeId = data.getColumnField("paike_id", 0).intValue();

        FrameLayout frameLayout = helper.itemView.findViewById(R.id.frame_container);
        // Holders are recycled, so an earlier hosted view is removed first; otherwise views would
        // stack up, or show for another row.
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }

        ColumnCmsEntry column = ColumnBasicListManager.getInstance().findEntryById(data.getColumnId());
        // If the column is not found, the row is left empty.
        if (column == null) {
            return;
        }
        View view = ModuleContext.getInstance().getServiceInstanceByType(IProcameraService.class).getHotPaiKeView(mContext, data.getColumn_name(), paiKeId, column.getNumber(5));
        frameLayout.addView(view);
    }


}
