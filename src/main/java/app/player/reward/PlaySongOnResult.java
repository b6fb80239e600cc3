/*
 * Runs when the permission prompt launched for request code 10 returns RESULT_OK. It reads the
 * Song held in the stored ResourceData and launches a DeleteSongTask for it on the host fragment's
 * view model. The request code and result Intent are read but not used.
 */
package app.player.reward;

import android.content.Intent;

import app.media.library.provider.Song;
import app.music.player.ui.DeleteSongTask;
import app.resource.ResourceData;

import com.dradatro.player.uimodule.BasePlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PlaySongOnResult extends Lambda implements Function2 {
   public final BaseSongFragment host;
   public final ResourceData event;

   @Override
   public Object invoke(Object code, Object result) {
      int requestCode = ((Number)code).intValue();
      Intent data = (Intent)result;
      Song song = (Song)this.event.data;
      // When the stored result carries no Song, nothing is launched.
      if (song != null) {
         BasePlayerViewModel viewModel = this.host.getViewModel();
         new DeleteSongTask(viewModel, song).launch();
      }

      return Unit.INSTANCE;
   }

   public PlaySongOnResult(BaseSongFragment host, ResourceData event) {
      super(2);
      this.host = host;
      this.event = event;
   }
}
