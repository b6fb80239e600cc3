/*
 * Inflates the create-playlist dialog layout and resolves an edit text and three text views by id
 * into final fields. Lookups run in a fixed order, and the first one that finds nothing ends the
 * search with an exception naming that id, so a binding is only built when every view is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.R;

public final class CreatePlaylistDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatEditText edtPlaylistName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreatePlayList;

  @NonNull
  public final TextView textTitle;

  /**
   * Set to the same CardView as rootView, so either field reaches the dialog's root.
   */
  @NonNull
  public final CardView root;

  public CreatePlaylistDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatEditText editText, @NonNull TextView textCancel,
      @NonNull TextView textCreate, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.edtPlaylistName = editText;
    this.tvCancel = textCancel;
    this.tvCreatePlayList = textCreate;
    this.textTitle = textTitle;
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlaylistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root's layout params are not resolved against
    // any container, so the caller must place the returned root itself.
    View rootView = inflater.inflate(R.layout.dialog_create_new_playlist, null, false);
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edtPlaylistName;
      AppCompatEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.tvCreatePlayList;
      TextView textCreate = rootView.findViewById(id);
      if (textCreate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView; any other type throws
      // ClassCastException here even when every child was found.
      return new CreatePlaylistDialogBinding((CardView) rootView, editText, textCancel, textCreate,
          textTitle);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
