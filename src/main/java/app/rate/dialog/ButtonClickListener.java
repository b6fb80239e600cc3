/*
 * Click listener shared by the two PlaylistPicker option rows, which picks its action by index: 0
 * calls onAddToPlaylist, 1 calls onPlay, and the picker is dismissed in both cases.
 */
package app.rate.dialog;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ButtonClickListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                PlaylistPicker.PlayOptionListener listener = ((PlaylistPicker) this.target).playOptionListener;
                if (listener != null) {
                    listener.onPlay();
                }
                ((PlaylistPicker) this.target).dismiss();
                return;
            }
            // Any index other than 0 or 1 ends here with a NullPointerException.
            throw null;
        }
        // Index 0: with no listener set, only the callback is skipped and the dismiss still
        // happens.
        PlaylistPicker.PlayOptionListener listener2 = ((PlaylistPicker) this.target).playOptionListener;
        if (listener2 != null) {
            listener2.onAddToPlaylist();
        }
        ((PlaylistPicker) this.target).dismiss();
    }
}
