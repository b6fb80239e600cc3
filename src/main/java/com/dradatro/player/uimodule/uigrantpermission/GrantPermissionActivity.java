/*
 * Shows a screen with one button that asks for storage permission, passing a LaunchMainAction to
 * the base class's permission check. The base ad activity drives the screen through the overridden
 * hooks: layout id, binding inflation and listener setup. Null is returned for both the background
 * and overlay image views.
 */
package com.dradatro.player.uimodule.uigrantpermission;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ButtonRowBinding;
import app.ads.ui.BaseAdActivity;
import app.ui.nav.LaunchMainAction;
import app.util.ViewUtils;

import com.google.android.material.button.MaterialButton;
import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A request permission activity.
 */
public final class GrantPermissionActivity extends BaseAdActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_permission;
    }

    @Override
    public AppCompatImageView getBackgroundView() {
        // Null means this screen supplies no background image view.
        return null;
    }

    @Override
    public AppCompatImageView getOverlayView() {
        return null;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        // This must stay ButtonRowBinding, because initListeners casts getBinding() to it and a
        // different type would throw ClassCastException.
        return ButtonRowBinding.inflate(inflater);
    }

    @Override
    public void initListeners() {
        MaterialButton btGrantPermission = ((ButtonRowBinding) getBinding()).btGrantPermission;
        // The click is registered through ViewUtils' no-double-click helper rather than a plain
        // listener.
        ViewUtils.setOnClickNoDoubleClick(btGrantPermission, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                checkStoragePermission(new LaunchMainAction(GrantPermissionActivity.this));
                // Function1 is a Kotlin type, so the Java override has to return Unit.INSTANCE
                // where Kotlin would return nothing.
                return Unit.INSTANCE;
            }
        });
    }
}
