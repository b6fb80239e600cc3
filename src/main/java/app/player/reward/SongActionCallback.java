/*
 * Handles the two choices offered by the playlist picker for one song. Play starts the song at
 * once and then shows an interstitial. The other choice shows the interstitial first and then
 * queues the song to play next. Both choices add 1 to the download counter. When the interstitial
 * callback reports false, a rating prompt is requested.
 */
package app.player.reward;

import app.ads.ui.BaseAdActivity;
import app.media.library.provider.Song;
import app.rate.dialog.PlaylistPicker;
import app.settings.PlayerSettings;

import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class SongActionCallback implements PlaylistPicker.PlayOptionListener {
   public final BaseAdActivity activity;
   public final BaseSongFragment fragment;
   public final Song song;

   @Override
   public void onPlay() {
      // Playback starts before the ad, so the song begins even while the interstitial is up.
      this.fragment.getViewModel().playNewMedia(this.song);
      BaseAdActivity adActivity = this.activity;
      final class AfterAcceptInterstitial extends Lambda implements Function1 {
         @Override
         public Object invoke(Object result) {
            // Only a false result leads to performRate; true skips the rating prompt.
            if (!(Boolean) result) {
               ViewUtils.performRate(SongActionCallback.this.activity, false, BooleanIgnoreLambda.INSTANCE);
            }
            return Unit.INSTANCE;
         }

         public AfterAcceptInterstitial() {
            super(1);
         }
      }
      // The activity is passed twice: once as the receiver of showInterstitial and once as its
      // context argument.
      adActivity.showInterstitial(adActivity, new AfterAcceptInterstitial());
      Objects.requireNonNull(PlayerSettings.Companion);
      PlayerSettings.INSTANCE.increaseDownloadCount(1);
   }

   @Override
   public void onAddToPlaylist() {
      BaseAdActivity adActivity = this.activity;
      final class AfterRejectInterstitial extends Lambda implements Function1 {
         @Override
         public Object invoke(Object result) {
            if (!(Boolean) result) {
               ViewUtils.performRate(SongActionCallback.this.activity, false, BooleanIgnoreLambdaAlt.INSTANCE);
            }
            return Unit.INSTANCE;
         }

         public AfterRejectInterstitial() {
            super(1);
         }
      }
      // Here the interstitial is requested before the song is queued.
      adActivity.showInterstitial(adActivity, new AfterRejectInterstitial());
      // Despite the method name, the song is added to play next, not to a playlist.
      this.fragment.getViewModel().addSongToPlayNext(this.song);
      Objects.requireNonNull(PlayerSettings.Companion);
      PlayerSettings.INSTANCE.increaseDownloadCount(1);
   }

   public SongActionCallback(BaseAdActivity activity, BaseSongFragment fragment, Song song) {
      this.activity = activity;
      this.fragment = fragment;
      this.song = song;
   }
}
