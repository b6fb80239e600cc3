/*
 * Fragment base for song screens that reacts to results from a BasePlayerViewModel. onDismissed
 * observes three LiveData: queue results, playlist results and song results. Song results either
 * call onSongPlayed or, for a RecoverableSecurityException, launch the system permission prompt.
 * That prompt is tracked with request code 10 in BaseFragment's callback list. showPlaylistPicker
 * opens a picker whose choices are handled by SongActionCallback.
 */
package app.player.reward;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;

import androidx.annotation.CallSuper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.ads.ui.BaseAdActivity;
import app.media.library.provider.Song;
import app.rate.dialog.PlaylistPicker;
import app.resource.ResourceData;
import app.resource.ResourceState;
import app.ui.extensions.ToastDuration;
import app.ui.extensions.ToastUtils;

import com.dradatro.player.R;
import com.dradatro.player.uimodule.BasePlayerViewModel;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public abstract class BaseSongFragment<Binding extends ViewBinding> extends BaseFragment<Binding> {
   @Override
   public void releaseViews() {
   }

   /**
    * Each call adds three new observers with the fragment as lifecycle owner. BaseFragment calls
    * this from every onViewCreated.
    */
   @Override
   @CallSuper
   public void onDismissed() {
      this.getViewModel().queueResult.observe(this, new Observer() {
         @Override
         public void onChanged(Object o) {
            ResourceData result = (ResourceData) o;
            // A queue toast appears only when the status is STATE_SUCCESS; other states are
            // silent.
            if (result.status == ResourceState.STATE_SUCCESS) {
               ToastUtils.Companion.showResToast(BaseSongFragment.this.getContext(), R.string.one_song_added_to_queue, ToastDuration.SHORT);
            }
         }
      });
      this.getViewModel().playlistResult.observe(this, new Observer() {
         @Override
         public void onChanged(Object o) {
            // The playlist toast depends only on data being non-null, whatever the status.
            if (((ResourceData) o).data != null) {
               ToastUtils.Companion.showToast(BaseSongFragment.this.getContext(), BaseSongFragment.this.getString(R.string.add_to_playlist_success), ToastDuration.SHORT);
            }
            Objects.requireNonNull(BaseSongFragment.this);
         }
      });
      this.getViewModel().songsResult.observe(this, new Observer() {
       @Override
       public void onChanged(Object o) {

           try {
               ResourceData result = (ResourceData) o;
               int ordinal = result.status.ordinal();
               // Ordinal 1 passes the Song to onSongPlayed and ordinal 2 handles an error; any
               // other ordinal does nothing.
               if (ordinal != 1) {
                   if (ordinal == 2) {
                       Throwable ex = result.errorException;
                       // Only a RecoverableSecurityException is handled; other errors are ignored
                       // here.
                       if (ex instanceof RecoverableSecurityException && Build.VERSION.SDK_INT >= 26) {
                           BaseSongFragment fragment = BaseSongFragment.this;
                           RecoverableSecurityException securityException = (RecoverableSecurityException) ex;
                           RemoteAction userAction = securityException.getUserAction();
                           Intrinsics.checkNotNullExpressionValue(userAction, "ex.userAction");
                           PendingIntent actionIntent = userAction.getActionIntent();
                           Intrinsics.checkNotNullExpressionValue(actionIntent, "ex.userAction.actionIntent");
                           IntentSender intentSender = actionIntent.getIntentSender();
                           Intrinsics.checkNotNullExpressionValue(intentSender, "ex.userAction.actionIntent.intentSender");
                           Function2 onResult = new PlaySongOnResult(BaseSongFragment.this, result);
                           Function1 playerState = new PlayerStateCallback(BaseSongFragment.this, result);
                           Intrinsics.checkNotNullParameter(intentSender, "intent");
                           // Launches the user action's IntentSender with request code 10; the
                           // zeros and nulls mean no fill-in Intent, flags or options.
                           fragment.startIntentSenderForResult(intentSender, 10, null, 0, 0, 0, null);
                           // With code 10 registered, BaseFragment.onActivityResult sends an OK
                           // result to PlaySongOnResult and any other result to
                           // PlayerStateCallback.
                           fragment.getActivityResultCallbacks().add(new Triple<Integer, Function2<Integer, Intent, Unit>, Function1<Integer, Unit>>(10, onResult, playerState));
                       }
                   }
               } else {
                   Song song = (Song) result.data;
                   if (song != null) {
                       BaseSongFragment.this.onSongPlayed(song);
                   }
               }
           } catch (Throwable thrown) {
               // Any Throwable from the handler leaves this observer as itself, not wrapped in
               // another exception.
               throw rethrowUnchecked(thrown);
           }
       }

       // Rethrows checked exceptions without declaring them.
       private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
           throw (T) thrown;
       }
   });
   }

   /**
    * Does nothing unless the host activity is a BaseAdActivity. The picker's choices go to a
    * SongActionCallback holding the activity, this fragment and the item.
    */
   public final void showPlaylistPicker(Song item) {
      Intrinsics.checkNotNullParameter(item, "item");
      FragmentActivity hostActivity = this.getActivity();
      BaseAdActivity activity = hostActivity instanceof BaseAdActivity ? (BaseAdActivity)hostActivity : null;
      if (activity != null) {
         (new PlaylistPicker(activity)).show2(item, (PlaylistPicker.PlayOptionListener)(new SongActionCallback(activity, this, item)));
      }

   }

   /**
    * Empty hook for subclasses.
    */
   public void onSongAdded(Song song) {
      Intrinsics.checkNotNullParameter(song, "song");
   }

   /**
    * Called with the Song from a songs result with ordinal 1.
    */
   public void onSongPlayed(Song song) {
      Intrinsics.checkNotNullParameter(song, "song");
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // BaseFragment.onDestroyView already calls releaseViews, so it runs twice per teardown and
      // overrides must handle a repeated call.
      this.releaseViews();
   }

    /**
     * Supplies the model whose LiveData onDismissed observes and which the callbacks use.
     */
    public abstract BasePlayerViewModel getViewModel();
}
