/*
 * Collects typed references to the views of the activity_nowplaying layout, whose root is a
 * FrameLayout. inflate produces the tree, and bind looks up eighteen child ids in alphabetical
 * order, stopping with a NullPointerException that names the first id it cannot find. When all of
 * them are present, the cast root and the eighteen views are handed positionally to the
 * constructor, which stores each under the field named after its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.R;
import com.dradatro.player.modules.adssetting.native_ad.NativeAdSmall;
import com.dradatro.player.uimodule.uinowplaying.ListNowPlayingView;
import com.dradatro.player.widget.PlayerViewFullController;
import com.dradatro.player.widget.SquareHorizontalRoundImageView;

public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final FrameLayout frameAd;
    /**
     * frameAds is a separate id from frameAd; the two differ by one letter and share a type, so a
     * mix-up in the layout binds the wrong frame without failing.
     */
    @NonNull
    public final FrameLayout frameAds;
    @NonNull
    public final FrameLayout frameDisk;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAlarm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBackground;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMore;
    @NonNull
    public final SquareHorizontalRoundImageView ivThumbnail;
    @NonNull
    public final ConstraintLayout mainFrame;
    @NonNull
    public final NativeAdSmall nativeAd;
    @NonNull
    public final FrameLayout parentList;
    @NonNull
    public final PlayerViewFullController playerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final ListNowPlayingView viewPlaylist;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat actionBar;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBackgroundForeground;

    /**
     * After rootFrame, the parameters run in lookup order, but their names do not match the
     * fields: titleText fills tvSubtitle, artistText fills tvTitle, adFrame fills parentList and
     * imagePlay fills ivAlarm. Since most parameters share a type with a neighbour, position alone
     * decides the mapping.
     */
    public PlayerControlsBinding(@NonNull FrameLayout rootFrame, @NonNull androidx.appcompat.widget.LinearLayoutCompat infoPanel, @NonNull ConstraintLayout infoLayout, @NonNull FrameLayout topFrame, @NonNull FrameLayout middleFrame, @NonNull FrameLayout bottomFrame, @NonNull androidx.appcompat.widget.AppCompatImageView imagePlay, @NonNull androidx.appcompat.widget.AppCompatImageView imageNext, @NonNull androidx.appcompat.widget.AppCompatImageView imagePrevious, @NonNull androidx.appcompat.widget.AppCompatImageView imageExtra, @NonNull androidx.appcompat.widget.AppCompatImageView imageCover, @NonNull SquareHorizontalRoundImageView coverImage, @NonNull ConstraintLayout controlsPanel, @NonNull NativeAdSmall nativeAd, @NonNull FrameLayout adFrame, @NonNull PlayerViewFullController playerView, @NonNull androidx.appcompat.widget.AppCompatTextView titleText, @NonNull androidx.appcompat.widget.AppCompatTextView artistText, @NonNull ListNowPlayingView nowPlaying) {
        this.rootFrame = rootFrame;
        this.frameAd = topFrame;
        this.frameAds = middleFrame;
        this.frameDisk = bottomFrame;
        this.ivAlarm = imagePlay;
        this.ivBack = imageNext;
        this.ivBackground = imagePrevious;
        this.ivMore = imageCover;
        this.ivThumbnail = coverImage;
        this.mainFrame = controlsPanel;
        this.nativeAd = nativeAd;
        this.parentList = adFrame;
        this.playerView = playerView;
        this.tvSubtitle = titleText;
        this.tvTitle = artistText;
        this.viewPlaylist = nowPlaying;
        this.actionBar = infoPanel;
        this.container = infoLayout;
        this.ivBackgroundForeground = imageExtra;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootFrame, the root cast in bind, which is not one of the eighteen looked-up
        // views.
        return rootFrame;
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed at false here; a non-null parent only shapes the layout params, and
        // attaching is left to addView.
        View root = inflater.inflate(R.layout.activity_nowplaying, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is added, so if an id is missing the exception is thrown with
        // the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            // The first null breaks out of the block with id still set to that lookup. For
            // example, if ivMore and tvTitle were both missing, only ivMore would be named and the
            // lookups after it would never run.
            id = R.id.actionBar;
            // The generic findViewById casts to the local's declared type, so a view with the
            // right id but a different class throws ClassCastException instead of the missing-id
            // message.
            androidx.appcompat.widget.LinearLayoutCompat infoPanel = rootView.findViewById(id);
            if (infoPanel == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.frameAd;
            FrameLayout topFrame = rootView.findViewById(id);
            if (topFrame == null) {
                break missingId;
            }

            id = R.id.frameAds;
            FrameLayout middleFrame = rootView.findViewById(id);
            if (middleFrame == null) {
                break missingId;
            }

            id = R.id.frameDisk;
            FrameLayout bottomFrame = rootView.findViewById(id);
            if (bottomFrame == null) {
                break missingId;
            }

            id = R.id.ivAlarm;
            androidx.appcompat.widget.AppCompatImageView imagePlay = rootView.findViewById(id);
            if (imagePlay == null) {
                break missingId;
            }

            id = R.id.ivBack;
            androidx.appcompat.widget.AppCompatImageView imageNext = rootView.findViewById(id);
            if (imageNext == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            androidx.appcompat.widget.AppCompatImageView imagePrevious = rootView.findViewById(id);
            if (imagePrevious == null) {
                break missingId;
            }

            id = R.id.ivBackgroundForeground;
            androidx.appcompat.widget.AppCompatImageView imageExtra = rootView.findViewById(id);
            if (imageExtra == null) {
                break missingId;
            }

            id = R.id.ivMore;
            androidx.appcompat.widget.AppCompatImageView imageCover = rootView.findViewById(id);
            if (imageCover == null) {
                break missingId;
            }

            // ivThumbnail must be a SquareHorizontalRoundImageView or a subclass, since that is
            // the type this lookup casts to.
            id = R.id.ivThumbnail;
            SquareHorizontalRoundImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.mainFrame;
            ConstraintLayout controlsPanel = rootView.findViewById(id);
            if (controlsPanel == null) {
                break missingId;
            }

            // nativeAd, playerView and viewPlaylist are likewise typed with custom view classes
            // imported here, so each of these ids must carry that class.
            id = R.id.nativeAd;
            NativeAdSmall nativeAd = rootView.findViewById(id);
            if (nativeAd == null) {
                break missingId;
            }

            id = R.id.parentList;
            FrameLayout adFrame = rootView.findViewById(id);
            if (adFrame == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerViewFullController playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }

            // The view found by tvSubtitle goes to the constructor as titleText and back into the
            // tvSubtitle field; tvTitle follows the same path through artistText.
            id = R.id.tvSubtitle;
            androidx.appcompat.widget.AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            androidx.appcompat.widget.AppCompatTextView artistText = rootView.findViewById(id);
            if (artistText == null) {
                break missingId;
            }

            id = R.id.viewPlaylist;
            ListNowPlayingView nowPlaying = rootView.findViewById(id);
            if (nowPlaying == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout only after all eighteen lookups pass, so a root of
            // another class throws ClassCastException at this point.
            return new PlayerControlsBinding((FrameLayout) rootView, infoPanel, infoLayout, topFrame, middleFrame, bottomFrame, imagePlay, imageNext, imagePrevious, imageExtra, imageCover, coverImage, controlsPanel, nativeAd, adFrame, playerView, titleText, artistText, nowPlaying);
        }
        // getResourceName gives the full package:type/entry form of the id, so the message names
        // the view rather than showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
