/*
 * Opens the system chooser to pick any image through a GET_CONTENT intent, started for a result
 * from the held object's themeActivity.
 */
package app.theme;

import android.content.Intent;

import com.dradatro.player.uimodule.uitheme.ThemeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PickImageAction extends Lambda implements Function0 {
    public final ThemeActivity.i activity;

    public PickImageAction(ThemeActivity.i iVar) {
        super(0);
        this.activity = iVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        // The result comes back to that activity's onActivityResult with request code 34.
        this.activity.themeActivity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 34);
        return Unit.INSTANCE;
    }
}
