/*
 * Forwards a tap on the StartApp native row's button to the row's itemView, so the button runs the
 * row's own click listener, as MixedAdAdapterTest checks.
 */
package app.promo;

import android.view.View;

/**
 * Passes a tap on a StartApp ad row's button on to the row itself.
 */
public class StartAppButtonClickListener implements View.OnClickListener {
    public final MixedAdAdapter.StartAppViewHolder holder;

    public StartAppButtonClickListener(MixedAdAdapter.StartAppViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.itemView.performClick();
    }
}
