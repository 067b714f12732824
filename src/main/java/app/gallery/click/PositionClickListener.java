/*
 * Click listener bound to one fixed position that forwards each click, together with the clicked
 * view, to a shared callback, so one callback can serve many rows.
 */
package app.gallery.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final PositionClickListener.PositionClickCallback callback;

    public final int position;

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }

    public PositionClickListener(PositionClickListener.PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.callback.onPositionClick(this.position, v);
    }
}
