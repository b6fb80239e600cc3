/*
 * Shows a bottom sheet of actions for one Song and reports the chosen action to a
 * SongOptionListener. newInstance stores the song and a source tag in the fragment arguments;
 * onCreateView inflates the layout into binding, and onViewCreated then reads the arguments back,
 * dismisses at once if no song came with them, and otherwise fills in title, subtitle and
 * thumbnail. It then picks which optional rows show from the source tag and from the song's source
 * string, and attaches one click handler per row. Each handler reads listener and song from this
 * dialog at click time, so listener may be assigned any time before a row is tapped.
 */
package app.songmenu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.util.ViewUtils;
import app.media.library.provider.Song;
import app.music.player.databinding.DialogOptionSongBinding;
import app.ui.ImageLoader;
import app.media.art.ProgressCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;

import java.io.File;

public final class SongOptionsDialog extends BottomSheetDialogFragment {
    /**
     * Null until onCreateView stores it; every later read checks it and throws an
     * uninitialized-property error named mViewBinding if it is missing.
     */
    public DialogOptionSongBinding binding;
    /**
     * Optional: the delete, download and add-next handlers skip the callback when it is null but
     * still dismiss, and the share handler then does nothing.
     */
    public SongOptionListener listener;
    /**
     * Set in onViewCreated only after the arguments yield a song; getSong throws until then.
     */
    public Song song;
    /**
     * Source tag that decides which extra rows appear; onViewCreated falls back to this same value
     * when the arguments carry none.
     */
    public String from = "FROM_DEVICE_LIST";
    /**
     * Single shared instance so Java callers can reach the factory as
     * SongOptionsDialog.Companion.newInstance.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Does the same as the empty constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Puts the song under arg_media_info and the tag under ARG_FROM; onViewCreated reads
         * exactly these keys, so renaming one side breaks the other. Arguments are kept by the
         * fragment framework when it recreates the dialog, unlike constructor parameters.
         */
        public final SongOptionsDialog newInstance(Song song, String from) {
            // Both arguments must be non-null; a null throws before any dialog is built.
            Intrinsics.checkNotNullParameter(song, "song");
            Intrinsics.checkNotNullParameter(from, "from");
            SongOptionsDialog dialog = new SongOptionsDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("arg_media_info", song);
            bundle.putString("ARG_FROM", from);
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    /**
     * One callback per action row; each one receives the dialog's song as read through getSong.
     */
    public interface SongOptionListener {
        void onRemoveFromPlaylist(Song song);

        void onDownload(Song song);

        void onDelete(Song song);

        void onAddToPlaylist(Song song);

        void onAddNextPlay(Song song);

        void onShare(Song song);

        void onAddToPlayingList(Song song);
    }

    /** The static form Kotlin callers reach as SongOptionsDialog.newInstance(...). */
    public static SongOptionsDialog newInstance(Song song, String from) {
        return Companion.newInstance(song, from);
    }

    /**
     * Used by the row handlers to read song; throws the uninitialized-property error named mSong
     * while song is still null, for example when the arguments held no song and onViewCreated
     * dismissed early.
     */
    public static final Song getSong(SongOptionsDialog dialog) {
        Song song2 = dialog.song;
        if (song2 != null) {
            return song2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSong");
        // Never reached, since the call above always throws; it only lets the method end without a
        // return value.
        throw null;
    }

    /**
     * Inflates dialog_option_song without attaching it and resolves its twelve child views in a
     * fixed order; binding is stored before the root is returned so onViewCreated can use it.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_option_song, container, false);
        // i is updated before each lookup, so the exception below names the first id the layout is
        // missing.
        int i = R.id.ivThumbnail;
        RoundedImageView roundedImageView = (RoundedImageView) inflate.findViewById(R.id.ivThumbnail);
        if (roundedImageView != null) {
            i = R.id.lnAddNextPlay;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate.findViewById(R.id.lnAddNextPlay);
            if (linearLayoutCompat != null) {
                i = R.id.lnAddToPlayingList;
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) inflate.findViewById(R.id.lnAddToPlayingList);
                if (linearLayoutCompat2 != null) {
                    i = R.id.lnAddToPlaylist;
                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) inflate.findViewById(R.id.lnAddToPlaylist);
                    if (linearLayoutCompat3 != null) {
                        i = R.id.lnDeleteFile;
                        LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) inflate.findViewById(R.id.lnDeleteFile);
                        if (linearLayoutCompat4 != null) {
                            i = R.id.lnDownload;
                            LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) inflate.findViewById(R.id.lnDownload);
                            if (linearLayoutCompat5 != null) {
                                i = R.id.lnRemoveFromPlaylist;
                                LinearLayoutCompat linearLayoutCompat6 = (LinearLayoutCompat) inflate.findViewById(R.id.lnRemoveFromPlaylist);
                                if (linearLayoutCompat6 != null) {
                                    i = R.id.lnShare;
                                    LinearLayoutCompat linearLayoutCompat7 = (LinearLayoutCompat) inflate.findViewById(R.id.lnShare);
                                    if (linearLayoutCompat7 != null) {
                                        i = R.id.tvRemove;
                                        TextView textView = (TextView) inflate.findViewById(R.id.tvRemove);
                                        if (textView != null) {
                                            i = R.id.tvSubtitle;
                                            TextView textView2 = (TextView) inflate.findViewById(R.id.tvSubtitle);
                                            if (textView2 != null) {
                                                i = R.id.tvTitle;
                                                TextView textView3 = (TextView) inflate.findViewById(R.id.tvTitle);
                                                if (textView3 != null) {
                                                    i = R.id.viewBar;
                                                    View findViewById = inflate.findViewById(R.id.viewBar);
                                                    if (findViewById != null) {
                                                        // The root is cast to LinearLayoutCompat, so a
                                                        // layout whose root is another type fails here with
                                                        // ClassCastException.
                                                        DialogOptionSongBinding view = new DialogOptionSongBinding((LinearLayoutCompat) inflate, roundedImageView, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat3, linearLayoutCompat4, linearLayoutCompat5, linearLayoutCompat6, linearLayoutCompat7, textView, textView2, textView3, findViewById);
                                                        Intrinsics.checkNotNullExpressionValue(view, "DialogOptionSongBinding.…flater, container, false)");
                                                        this.binding = view;
                                                        LinearLayoutCompat linearLayoutCompat8 = view.root;
                                                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat8, "mViewBinding.root");
                                                        return linearLayoutCompat8;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup drops through to here, with i naming that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs after onCreateView, in this order: expand the sheet, read arguments, bail out without a
     * song, bind header and thumbnail, set row visibility, attach handlers.
     */
    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String str;
        Song song2;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // getDialog can be null or a plain Dialog; both cases skip the expansion step.
        if (!(dialog instanceof BottomSheetDialog)) {
            dialog = null;
        }
        BottomSheetDialog behavior = (BottomSheetDialog) dialog;
        if (behavior != null) {
            BottomSheetBehavior<FrameLayout> behavior2 = behavior.getBehavior();
            if (behavior2 != null) {
                // 3 is BottomSheetBehavior's expanded state, so the sheet opens at full height
                // instead of its peek height.
                behavior2.setState(3);
            }
        }
        Bundle args2 = getArguments();
        if (args2 != null) {
            // getParcelable returns null when the key is absent, which the check below treats as
            // having no song.
            song2 = (Song) args2.getParcelable("arg_media_info");
        } else {
            song2 = null;
        }
        Bundle args3 = getArguments();
        String str2 = "FROM_DEVICE_LIST";
        // Keeps FROM_DEVICE_LIST when there are no arguments or getString yields null; otherwise
        // the stored tag wins. Example: newInstance(song, FROM_HISTORY) leaves from as
        // FROM_HISTORY.
        if (!(args3 == null || (str = args3.getString("ARG_FROM", str2)) == null)) {
            str2 = str;
        }
        this.from = str2;
        // Without a song the dialog closes and no handler is attached, so song stays null;
        // dismissAllowingStateLoss does not throw if the fragment state has already been saved.
        if (song2 == null) {
            dismissAllowingStateLoss();
            return;
        }
        // song is assigned before any view work because getSong and the checks below read the
        // field, not the local.
        this.song = song2;
        // From here each read of binding or song is checked, and each else throws the matching
        // named uninitialized-property error instead of a plain NullPointerException.
        DialogOptionSongBinding optionBinding = this.binding;
        if (optionBinding != null) {
            TextView textView = optionBinding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvTitle");
            Song song3 = this.song;
            if (song3 != null) {
                // Title and subtitle come straight from the song's fields.
                textView.setText(song3.title);
                DialogOptionSongBinding optionBinding2 = this.binding;
                if (optionBinding2 != null) {
                    TextView textView2 = optionBinding2.tvSubtitle;
                    Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.tvSubtitle");
                    Song song4 = this.song;
                    if (song4 != null) {
                        textView2.setText(song4.subtitle);
                        Song song5 = this.song;
                        if (song5 != null) {
                            // A thumbnail that is empty or only whitespace takes the else branch.
                            if (!StringsKt.isBlank(song5.thumbnail)) {
                                ImageLoader imageLoader = ImageLoader.INSTANCE;
                                Context context2 = getContext();
                                DialogOptionSongBinding optionBinding3 = this.binding;
                                if (optionBinding3 != null) {
                                    RoundedImageView roundedImageView = optionBinding3.ivThumbnail;
                                    Intrinsics.checkNotNullExpressionValue(roundedImageView, "mViewBinding.ivThumbnail");
                                    Song song6 = this.song;
                                    if (song6 != null) {
                                        String str3 = song6.thumbnail;
                                        Integer valueOf = Integer.valueOf(R.drawable.icon_playlist_default);
                                        Context context3 = getContext();
                                        // Both sides are 50 dp when a context exists and fall back
                                        // to 144 pixels when getContext returns null.
                                        int i = context3 != null ? (int) ViewUtils.dpToPx(context3, 50.0f) : 144;
                                        Context context4 = getContext();
                                        // Loads the thumbnail string with icon_playlist_default
                                        // passed both positionally and as the final argument; the
                                        // two lambdas ignore their inputs.
                                        imageLoader.loadImage(context2, null, roundedImageView, str3, context4 != null ? (int) ViewUtils.dpToPx(context4, 50.0f) : 144, i, R.drawable.icon_playlist_default, true, false, false, (a, b) -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE, false, valueOf);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mSong");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                    throw null;
                                }
                            } else {
                                ImageLoader imageLoader2 = ImageLoader.INSTANCE;
                                Song song7 = this.song;
                                if (song7 != null) {
                                    // Without a thumbnail the image comes through a
                                    // ProgressCallback built from the song's source rather than
                                    // its thumbnail, at the same size and with the same default
                                    // icon.
                                    ProgressCallback callback = new ProgressCallback(song7.source);
                                    DialogOptionSongBinding optionBinding4 = this.binding;
                                    if (optionBinding4 != null) {
                                        RoundedImageView roundedImageView2 = optionBinding4.ivThumbnail;
                                        Intrinsics.checkNotNullExpressionValue(roundedImageView2, "mViewBinding.ivThumbnail");
                                        Context context5 = getContext();
                                        Integer valueOf2 = Integer.valueOf(R.drawable.icon_playlist_default);
                                        Context context6 = getContext();
                                        int i2 = context6 != null ? (int) ViewUtils.dpToPx(context6, 50.0f) : 144;
                                        Context context7 = getContext();
                                        imageLoader2.loadImageWithCallback(context5, null, roundedImageView2, callback, context7 != null ? (int) ViewUtils.dpToPx(context7, 50.0f) : 144, i2, R.drawable.icon_playlist_default, true, false, valueOf2);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mSong");
                                    throw null;
                                }
                            }
                            DialogOptionSongBinding optionBinding5 = this.binding;
                            if (optionBinding5 != null) {
                                // The delete and remove rows start hidden on every open, so only
                                // the source-specific branch below can reveal one of them.
                                LinearLayoutCompat linearLayoutCompat = optionBinding5.lnDeleteFile;
                                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.lnDeleteFile");
                                ViewUtils.gone(linearLayoutCompat);
                                DialogOptionSongBinding optionBinding6 = this.binding;
                                if (optionBinding6 != null) {
                                    LinearLayoutCompat linearLayoutCompat2 = optionBinding6.lnRemoveFromPlaylist;
                                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "mViewBinding.lnRemoveFromPlaylist");
                                    ViewUtils.gone(linearLayoutCompat2);
                                    // Show the extra options that fit where the dialog was opened from
                                    String str4 = this.from;
                                    // A string switch: the hash picks a branch and equals confirms
                                    // it. Only FROM_HISTORY, FROM_DETAIL_PLAYLIST and
                                    // FROM_DOWNLOADED change any view; every other tag, including
                                    // one no branch names, leaves both rows hidden.
                                    int hashCode = str4.hashCode();
                                    if (hashCode == -1567267302) {
                                        str4.equals("FROM_TRENDING");
                                    } else if (hashCode != -1388677412) {
                                        if (hashCode != -1317220107) {
                                            if (hashCode == -1246831393) {
                                                // FROM_HISTORY reuses the remove row and relabels it
                                                // remove_from_history; its click still goes to the
                                                // RemoveFromPlaylistClickListener attached at the
                                                // end.
                                                if (str4.equals("FROM_HISTORY")) {
                                                    DialogOptionSongBinding optionBinding9 = this.binding;
                                                    if (optionBinding9 != null) {
                                                        LinearLayoutCompat linearLayoutCompat5 = optionBinding9.lnRemoveFromPlaylist;
                                                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat5, "mViewBinding.lnRemoveFromPlaylist");
                                                        ViewUtils.visible(linearLayoutCompat5);
                                                        DialogOptionSongBinding optionBinding10 = this.binding;
                                                        if (optionBinding10 != null) {
                                                            optionBinding10.tvRemove.setText(R.string.remove_from_history);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                                        throw null;
                                                    }
                                                }
                                            } else if (hashCode == -401763374) {
                                                str4.equals("FROM_DEVICE_LIST");
                                            } else if (hashCode != 1834005355) {
                                                if (hashCode == 2138790512) {
                                                    str4.equals("FROM_NOW_PLAYING");
                                                }
                                            } else if (str4.equals("FROM_DETAIL_PLAYLIST")) {
                                                DialogOptionSongBinding optionBinding7 = this.binding;
                                                if (optionBinding7 != null) {
                                                    LinearLayoutCompat linearLayoutCompat3 = optionBinding7.lnRemoveFromPlaylist;
                                                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "mViewBinding.lnRemoveFromPlaylist");
                                                    ViewUtils.visible(linearLayoutCompat3);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            str4.equals("FROM_SEARCH_ONLINE");
                                        }
                                    } else if (str4.equals("FROM_DOWNLOADED")) {
                                        DialogOptionSongBinding optionBinding8 = this.binding;
                                        if (optionBinding8 != null) {
                                            LinearLayoutCompat linearLayoutCompat4 = optionBinding8.lnDeleteFile;
                                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat4, "mViewBinding.lnDeleteFile");
                                            ViewUtils.visible(linearLayoutCompat4);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                            throw null;
                                        }
                                    }
                                    DialogOptionSongBinding optionBinding11 = this.binding;
                                    if (optionBinding11 != null) {
                                        LinearLayoutCompat linearLayoutCompat6 = optionBinding11.lnDownload;
                                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat6, "mViewBinding.lnDownload");
                                        Song song8 = this.song;
                                        if (song8 != null) {
                                            // Download appears only for sources starting with
                                            // lowercase http (ignoreCase is false), so a web
                                            // address qualifies while a local path, or one written
                                            // in capitals, does not.
                                            ViewUtils.setVisible(linearLayoutCompat6, StringsKt.startsWith(song8.source, "http", false), View.GONE);
                                            DialogOptionSongBinding optionBinding12 = this.binding;
                                            if (optionBinding12 != null) {
                                                LinearLayoutCompat linearLayoutCompat7 = optionBinding12.lnShare;
                                                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat7, "mViewBinding.lnShare");
                                                Song song9 = this.song;
                                                if (song9 != null) {
                                                    // Share appears only when the source names an
                                                    // existing file, so a web source keeps share hidden
                                                    // while a local file that is present shows it.
                                                    ViewUtils.setVisible(linearLayoutCompat7, new File(song9.source).exists(), View.GONE);
                                                    DialogOptionSongBinding optionBinding13 = this.binding;
                                                    if (optionBinding13 != null) {
                                                        LinearLayoutCompat linearLayoutCompat8 = optionBinding13.lnShare;
                                                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat8, "mViewBinding.lnShare");
                                                        // Handlers go on every row, hidden ones included; a
                                                        // GONE row cannot be tapped, so the visibility set
                                                        // above alone decides which actions are reachable.
                                                        ViewUtils.setOnClickNoDoubleClick(linearLayoutCompat8, new ShareClickListener(this));
                                                        DialogOptionSongBinding optionBinding14 = this.binding;
                                                        if (optionBinding14 != null) {
                                                            LinearLayoutCompat linearLayoutCompat9 = optionBinding14.lnDownload;
                                                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat9, "mViewBinding.lnDownload");
                                                            ViewUtils.setOnClickNoDoubleClick(linearLayoutCompat9, new DownloadClickListener(this));
                                                            DialogOptionSongBinding optionBinding15 = this.binding;
                                                            if (optionBinding15 != null) {
                                                                LinearLayoutCompat linearLayoutCompat10 = optionBinding15.lnDeleteFile;
                                                                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat10, "mViewBinding.lnDeleteFile");
                                                                ViewUtils.setOnClickNoDoubleClick(linearLayoutCompat10, new DeleteClickListener(this));
                                                                DialogOptionSongBinding optionBinding16 = this.binding;
                                                                if (optionBinding16 != null) {
                                                                    LinearLayoutCompat linearLayoutCompat11 = optionBinding16.lnAddNextPlay;
                                                                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat11, "mViewBinding.lnAddNextPlay");
                                                                    ViewUtils.setOnClickNoDoubleClick(linearLayoutCompat11, new AddNextPlayClickListener(this));
                                                                    DialogOptionSongBinding optionBinding17 = this.binding;
                                                                    if (optionBinding17 != null) {
                                                                        LinearLayoutCompat linearLayoutCompat12 = optionBinding17.lnAddToPlayingList;
                                                                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat12, "mViewBinding.lnAddToPlayingList");
                                                                        ViewUtils.setOnClickNoDoubleClick(linearLayoutCompat12, new AddToPlayingListClickListener(this));
                                                                        DialogOptionSongBinding optionBinding18 = this.binding;
                                                                        if (optionBinding18 != null) {
                                                                            LinearLayoutCompat linearLayoutCompat13 = optionBinding18.lnAddToPlaylist;
                                                                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat13, "mViewBinding.lnAddToPlaylist");
                                                                            ViewUtils.setOnClickNoDoubleClick(linearLayoutCompat13, new AddToPlaylistClickListener(this));
                                                                            DialogOptionSongBinding optionBinding19 = this.binding;
                                                                            if (optionBinding19 != null) {
                                                                                LinearLayoutCompat linearLayoutCompat14 = optionBinding19.lnRemoveFromPlaylist;
                                                                                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat14, "mViewBinding.lnRemoveFromPlaylist");
                                                                                // This one handler serves the remove row whether it
                                                                                // carries the playlist label or the history label.
                                                                                ViewUtils.setOnClickNoDoubleClick(linearLayoutCompat14, new RemoveFromPlaylistClickListener(this));
                                                                                // Normal exit; every throw below belongs to one of
                                                                                // the null checks on binding or song above it.
                                                                                return;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("mSong");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mSong");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mSong");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mSong");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSong");
            throw null;
        }
        // Reached only when binding is null, meaning onCreateView never stored it before
        // onViewCreated ran.
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }
}
