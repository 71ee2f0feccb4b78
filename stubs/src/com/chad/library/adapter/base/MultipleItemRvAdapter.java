// Stand-in for BRVAH 2.x's MultipleItemRvAdapter (not served: only 3.x/4.x, with other packages and signatures).
package com.chad.library.adapter.base;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/** Each row is drawn by the provider registered for getViewType(item). Subclasses call finishInitialize(). */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;
    private SparseArray<BaseItemProvider> providers;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
        providers = mProviderDelegate.getItemProviders();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    int layoutResId(int viewType) {
        return providers.get(viewType).layout();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item) {
        BaseItemProvider provider = providers.get(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        // No row clicks reach the provider; BRVAH 2.x also binds them to the provider's onClick
        // and onLongClick.
        provider.convert(helper, item, helper.getLayoutPosition());
    }
}
