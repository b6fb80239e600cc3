/*
 * Inflates the device list layout and wraps its NestedScrollableHost root together with one
 * RecyclerView. inflate builds the view detached, adds it to the parent only when asked, and then
 * checks that the list exists before it builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.R;
import com.dradatro.player.uimodule.NestedScrollableHost;

public final class DeviceListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final RecyclerView deviceList;

  public DeviceListBinding(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView deviceList) {
    this.rootView = rootView;
    this.deviceList = deviceList;
  }

  @NonNull
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so it is added at most once, by
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_devicelist_inside_main, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout without this id fails at once, with the resource name in the message, instead of
    // leaving a null field.
    RecyclerView deviceList = root.findViewById(R.id.rcvSongList);
    if (deviceList == null) {
      String missingId = root.getResources().getResourceName(R.id.rcvSongList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DeviceListBinding((NestedScrollableHost) root, deviceList);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
