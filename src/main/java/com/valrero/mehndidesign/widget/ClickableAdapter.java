package com.valrero.mehndidesign.widget;

import android.support.v7.widget.dx;
import android.widget.AdapterView;

/**
 * Adds item click and long-click dispatch to the list adapter; with no listener set, a click does
 * nothing.
 */
public abstract class ClickableAdapter extends dx {

    private AdapterView.OnItemClickListener onItemClickListener;
    private AdapterView.OnItemLongClickListener onItemLongClickListener;

    void dispatchClick(ClickableViewHolder holder) {
        if(onItemClickListener != null) {
            // There is no AdapterView to pass, so the parent argument is always null.
            onItemClickListener.onItemClick(null, holder.a_3, holder.e(), holder.g());
        }
    }

    void dispatchLongClick(ClickableViewHolder holder) {
        if(onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(null, holder.a_3, holder.e(), holder.g());
        }
    }
}
