/*
 * Wires a SmartRefreshLayout's pull-to-refresh and pull-up load-more to BindingCommands, calling
 * their parameterless execute.
 */
package com.norrenia.liveshop.core.binding.viewadapter.smartrefresh;

import com.norrenia.liveshop.core.binding.command.BindingCommand;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ViewAdapter {

    /**
     * A pull down runs onRefreshCommand, a pull up onLoadMoreCommand; a null command turns that
     * direction off.
     */
    public static void onRefreshLoadMoreListener(SmartRefreshLayout layout, final BindingCommand onRefreshCommand, final BindingCommand onLoadMoreCommand) {
        // Nullness switches each gesture on or off first; the null checks in the listeners below
        // are a second guard.
        layout.setEnableRefresh(onRefreshCommand != null);
        layout.setEnableLoadMore(onLoadMoreCommand != null);
        layout.setOnRefreshListener(refreshLayout -> {
            if (onRefreshCommand != null) {
                // execute() acts only for a command built from a BindingAction; one built from a
                // BindingConsumer does nothing here.
                onRefreshCommand.execute();
            }
        });
        layout.setOnLoadMoreListener(refreshLayout -> {
            if (onLoadMoreCommand != null) {
                onLoadMoreCommand.execute();
            }
        });
    }
}
