/*
 * Receives the outcome of a storage permission request made through BaseActivity. A grant runs the
 * stored callback. A denial, temporary or permanent, passes a callback to the activity's ad
 * manager through showWithCallback. That callback opens this app's system settings page.
 */
package app.player.reward;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ads.ui.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionCallback implements BaseActivity.PermissionCallback {
   public final BaseActivity activity;
   public final Function0 onGrantedCallback;

   @Override
   public void onGranted() {
      this.onGrantedCallback.invoke();
   }

   @Override
   public void onDenied() {
      // Opens this app's system settings page.
      final class OpenSettings extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            Context context = PermissionCallback.this.activity;
            // With a null activity the callback does nothing and still returns Unit.
            if (context != null) {
               Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
               // Uri.fromParts builds a package-scheme URI from the app's package name, which
               // tells the settings screen which app to show.
               intent.setData(Uri.fromParts("package", context.getPackageName(), null));
               context.startActivity(intent);
            }
            return Unit.INSTANCE;
         }

         public OpenSettings() {
            super(0);
         }
      }
      this.activity.getAdManager().showWithCallback(new OpenSettings());
   }

   @Override
   public void onPermanentlyDenied() {
      // Opens this app's system settings page.
      final class OpenSettingsPermanent extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            Context context = PermissionCallback.this.activity;
            if (context != null) {
               Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
               intent.setData(Uri.fromParts("package", context.getPackageName(), null));
               context.startActivity(intent);
            }
            return Unit.INSTANCE;
         }

         public OpenSettingsPermanent() {
            super(0);
         }
      }
      this.activity.getAdManager().showWithCallback(new OpenSettingsPermanent());
   }

   public PermissionCallback(BaseActivity activity, Function0 onGrantedCallback) {
      this.activity = activity;
      this.onGrantedCallback = onGrantedCallback;
   }
}
