/*
 * Base fragment that inflates a view binding, registers with EventBus once a view exists, and
 * sends lifecycle calls to hooks that subclasses can override. onCreateView stores the binding
 * that getBinding returns. onViewCreated registers with EventBus, then calls refresh, onDismissed
 * and onShown; onDestroy unregisters. Activity results are matched by request code against a
 * lazily built list of success and failure callbacks, and each callback is removed after it fires.
 * The first onResume goes to onFirstResume and later ones go to onResumed.
 */
package app.player.reward;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.ads.ui.BaseActivity;
import app.livedata.AdHost;
import app.player.event.PlaylistEvent;
import app.ui.extensions.ToastDuration;
import app.ui.extensions.ToastUtils;

import com.dradatro.player.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<Binding extends ViewBinding> extends Fragment implements ViewBindingCallbacks<Binding>, AdHost {

   /**
    * Each entry is a request code, a callback taking the request code and result Intent for an OK
    * result, and a callback taking the request code for any other result.
    */
   public final Lazy<ArrayList<Triple<Integer, Function2<Integer, Intent, Unit>, Function1<Integer, Unit>>>> activityResultCallbacks;
   /**
    * Set in onCreateView; reading it through getBinding before then throws.
    */
   public Binding viewBinding;
   /**
    * Starts true and is cleared on the first onResume, so onFirstResume runs once per fragment
    * instance, not once per view.
    */
   public boolean isFirstResume;

   /**
    * Fragment.getContext returns null while the fragment is detached, so callers can receive null
    * here.
    */
   public Context getHostContext() {
      return (Context)this.getContext();
   }

   /**
    * Throws UninitializedPropertyAccessException naming mViewBinding if onCreateView has not run
    * yet.
    */
   public final Binding getBinding() {
      Binding binding = this.viewBinding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
      }

      return binding;
   }

   /**
    * Works only when the host is a BaseActivity; otherwise no request is made and onGranted never
    * runs. The callback is stored on the activity before the request, and a second call replaces
    * the first callback.
    */
   public final void requestPermission(Function0<Unit> onGranted) {
      Intrinsics.checkNotNullParameter(onGranted, "onGranted");
      FragmentActivity hostActivity = this.getActivity();
      BaseActivity activity = hostActivity instanceof BaseActivity ? (BaseActivity)hostActivity : null;
      if (activity != null) {
         activity.permissionCallback = new PermissionCallback(activity, onGranted);
         activity.requestStoragePermission();
      }

   }

   public void showToast(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      ToastUtils.Companion.showToast(this.getContext(), message, ToastDuration.SHORT);
   }

   /**
    * Empty hook, called from onDestroyView.
    */
   public void releaseViews() {
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Animation slideUp = AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_up);
      Intrinsics.checkNotNullExpressionValue(slideUp, "AnimationUtils.loadAnima…R.anim.slide_up\n        )");
      Animation slideDown = AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_down);
      Intrinsics.checkNotNullExpressionValue(slideDown, "AnimationUtils.loadAnima…anim.slide_down\n        )");
      Locale locale;
      // API 24 and later read the first entry of the system LocaleList; older versions read the
      // single Configuration.locale field.
      if (Build.VERSION.SDK_INT >= 24) {
         Resources systemResources = Resources.getSystem();
         Intrinsics.checkNotNullExpressionValue(systemResources, "Resources.getSystem()");
         Configuration configuration = systemResources.getConfiguration();
         Intrinsics.checkNotNullExpressionValue(configuration, "Resources.getSystem().configuration");
         LocaleList locales = configuration.getLocales();
         locale = locales.get(0);
         Intrinsics.checkNotNullExpressionValue(locale, "Resources.getSystem().configuration.locales.get(0)");
      } else {
         Resources systemResources = Resources.getSystem();
         Intrinsics.checkNotNullExpressionValue(systemResources, "Resources.getSystem()");
         locale = systemResources.getConfiguration().locale;
         Intrinsics.checkNotNullExpressionValue(locale, "Resources.getSystem().configuration.locale");
      }

      Intrinsics.checkNotNullExpressionValue(locale.getLanguage(), "getLocaleLanguage().language");
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK; every other result code goes to the failure branch.
      if (resultCode == -1) {
         // The loop walks backward so that removing index i does not shift entries it has yet to
         // check. For entries [A:10, B:11, C:10] and request 10, C fires and is removed, B is
         // skipped, then A fires and is removed, leaving [B].
         for(int i = this.getActivityResultCallbacks().size() - 1; i >= 0; --i) {
            if ((Integer)(this.getActivityResultCallbacks().get(i)).getFirst() == requestCode) {
               ((Function2)(this.getActivityResultCallbacks().get(i)).getSecond()).invoke(requestCode, data);
               this.getActivityResultCallbacks().remove(i);
            }
         }
      } else {
         // Same backward scan; here the third element of each matching entry gets only the request
         // code.
         for(int i = this.getActivityResultCallbacks().size() - 1; i >= 0; --i) {
            if ((Integer)(this.getActivityResultCallbacks().get(i)).getFirst() == requestCode) {
               ((Function1)(this.getActivityResultCallbacks().get(i)).getThird()).invoke(requestCode);
               this.getActivityResultCallbacks().remove(i);
            }
         }
      }

   }

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      this.getClass().getSimpleName();
      StackTraceElement caller = new Throwable().getStackTrace()[1];
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.getClass().getSimpleName();
      StackTraceElement caller = new Throwable().getStackTrace()[1];
      // inflateBinding comes from ViewBindingCallbacks; its result must be non-null or the check
      // below throws.
      this.viewBinding = this.inflateBinding(inflater, container);
      Binding binding = this.viewBinding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
      }

      return binding.getRoot();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.getClass().getSimpleName();
      StackTraceElement caller = new Throwable().getStackTrace()[1];
      // This undoes the registration made in onViewCreated. Because the fragment stays registered
      // until onDestroy, a recreated view finds it already registered.
      EventBus.getDefault().unregister(this);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.getClass().getSimpleName();
      StackTraceElement caller = new Throwable().getStackTrace()[1];
      // Subclasses release view references in releaseViews, which runs after the view is torn
      // down.
      this.releaseViews();
   }

   @Override
   public void onDetach() {
      super.onDetach();
      this.getClass().getSimpleName();
      StackTraceElement caller = new Throwable().getStackTrace()[1];
   }

   @Override
   public void onPause() {
      super.onPause();
      this.getClass().getSimpleName();
      StackTraceElement caller = new Throwable().getStackTrace()[1];
   }

   @Override
   @CallSuper
   public void onResume() {
      super.onResume();
      // The flag is cleared before the hook runs, so a resume triggered again from inside
      // onFirstResume goes to onResumed.
      if (this.isFirstResume) {
         this.isFirstResume = false;
         this.onFirstResume();
      } else {
         this.onResumed();
      }

      this.getClass().getSimpleName();
      StackTraceElement caller = new Throwable().getStackTrace()[1];
   }

   @Override
   public void onStart() {
      super.onStart();
      this.getClass().getSimpleName();
      StackTraceElement caller = new Throwable().getStackTrace()[1];
   }

   @Override
   public void onStop() {
      super.onStop();
      this.getClass().getSimpleName();
      StackTraceElement caller = new Throwable().getStackTrace()[1];
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.getClass().getSimpleName();
      StackTraceElement caller = new Throwable().getStackTrace()[1];
      super.onViewCreated(view, savedInstanceState);
      // EventBus.register throws if the object is already registered, hence the check when the
      // view is recreated.
      if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
      // These three run in this order each time a view is created; BaseSongFragment attaches its
      // observers in onDismissed.
      this.refresh();
      this.onDismissed();
      this.onShown();
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void updateAfterDownload(PlaylistEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      Object song = event.playlist;
      Intrinsics.checkNotNullParameter(song, "song");
   }

   /**
    * The first call creates the list through LazyArrayListFactory; later calls return that same
    * list.
    */
   public final ArrayList<Triple<Integer, Function2<Integer, Intent, Unit>, Function1<Integer, Unit>>> getActivityResultCallbacks() {
      return (ArrayList)this.activityResultCallbacks.getValue();
   }

   public BaseFragment() {
      this.activityResultCallbacks = LazyKt.lazy(LazyArrayListFactory.INSTANCE);
      this.isFirstResume = true;
   }

   public void onFirstResume() {
   }

   public void onResumed() {
   }
}
