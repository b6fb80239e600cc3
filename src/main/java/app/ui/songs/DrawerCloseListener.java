/*
 * Drawer listener for a single use. It ignores slide, state and open events. On the first close it
 * runs the stored callback and then unregisters itself from the main activity's drawer layout, so
 * the callback runs at most once per registration.
 */
package app.ui.songs;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding.MainDrawerBinding;

import com.dradatro.player.uimodule.uimain.MainActivity;

import kotlin.jvm.functions.Function0;

/** [DrawerListener] that executes [onClosed] once the drawer closes. */
public final class DrawerCloseListener implements DrawerLayout.DrawerListener {
    public final MainActivity activity;
    public final Function0 onClosed;

    public DrawerCloseListener(MainActivity activity, Function0 onClosed) {
        this.activity = activity;
        this.onClosed = onClosed;
    }

    @Override
    public void onDrawerStateChanged(int newState) {}

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {}

    @Override
    public void onDrawerOpened(View drawerView) {}

    @Override
    public void onDrawerClosed(View drawerView) {
        // The callback runs before removal, so if it throws, the listener stays registered;
        // getBinding must return a MainDrawerBinding or the cast fails.
        onClosed.invoke();
        ((MainDrawerBinding) activity.getBinding()).drawerLayout.removeDrawerListener(this);
    }
}
