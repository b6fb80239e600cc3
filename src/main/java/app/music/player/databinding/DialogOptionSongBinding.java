/*
 * Holds the ready-made views of the song options dialog: a thumbnail, three texts, seven option
 * rows, a divider and the root, all received through the constructor. Nothing is looked up or
 * inflated here. Whatever creates the binding must find the views itself and pass them in the
 * positional order the constructor expects.
 */
package app.music.player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogOptionSongBinding implements ViewBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final RoundedImageView ivThumbnail;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnAddNextPlay;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnAddToPlayingList;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnAddToPlaylist;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnDeleteFile;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnDownload;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnRemoveFromPlaylist;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnShare;
    @NonNull
    public final TextView tvRemove;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewBar;

    /**
     * Same object as rootLayout; both are set from the first argument.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat root;

    /**
     * Mapping is purely positional. itemOne to itemSeven become lnAddNextPlay, lnAddToPlayingList,
     * lnAddToPlaylist, lnDeleteFile, lnDownload, lnRemoveFromPlaylist and lnShare in that order.
     * textOne to textThree become tvRemove, tvSubtitle and tvTitle. All seven rows share a type,
     * so a misordered call still compiles.
     */
    public DialogOptionSongBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootLayout, @NonNull RoundedImageView avatarImage, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemOne, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemTwo, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemThree, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemFour, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemFive, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemSix, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemSeven, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.ivThumbnail = avatarImage;
        this.lnAddNextPlay = itemOne;
        this.lnAddToPlayingList = itemTwo;
        this.lnAddToPlaylist = itemThree;
        this.lnDeleteFile = itemFour;
        this.lnDownload = itemFive;
        this.lnRemoveFromPlaylist = itemSix;
        this.lnShare = itemSeven;
        this.tvRemove = textOne;
        this.tvSubtitle = textTwo;
        this.tvTitle = textThree;
        this.viewBar = divider;
        this.root = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootLayout, which is also root, so either field gives the dialog's top view.
        return rootLayout;
    }
}
