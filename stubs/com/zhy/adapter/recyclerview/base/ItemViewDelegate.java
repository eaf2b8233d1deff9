// Stand-in for hongyangAndroid's base-rvadapter (com.zhy.adapter.recyclerview.base.ItemViewDelegate),
// a library no registry serves: one kind of row in a MultiItemTypeAdapter (its layout, which items it
// shows, how it binds them).
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
