/*
 * Formats picker values by applying the stored pattern in the default locale; for example, "%02d"
 * turns 5 into "05".
 */
package app.player.widget.fling;

import com.dradatro.player.widget.numberpicker.CustomNumberPicker;

import java.util.Locale;

public class PickerFormatter implements CustomNumberPicker.Formatter {
    public final String format;

    public PickerFormatter(CustomNumberPicker picker, String format) {
        this.format = format;
    }

    @Override
    public String format(int value) {
        return String.format(Locale.getDefault(), this.format, value);
    }
}
