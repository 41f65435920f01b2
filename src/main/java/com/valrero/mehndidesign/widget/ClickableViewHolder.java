/*
 * Holder that registers itself for taps and long taps on its whole row view and reports both to
 * its owning adapter.
 */
package com.valrero.mehndidesign.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    final ClickableAdapter owner;

    public ClickableViewHolder(ClickableAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        owner.dispatchClick(this);
    }

    @Override
    public boolean onLongClick(View v) {
        owner.dispatchLongClick(this);
        // Returning true marks the long tap as consumed, so no normal click follows it, even when
        // no long-click listener is set.
        return true;
    }
}
