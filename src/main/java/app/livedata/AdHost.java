/*
 * Describes a host that supplies a Context and launches activities from an Intent.
 */
package app.livedata;

import android.content.Context;
import android.content.Intent;

public interface AdHost {
    Context getContext();

    void startActivity(Intent intent);
}
