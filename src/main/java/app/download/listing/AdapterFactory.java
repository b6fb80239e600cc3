package app.download.listing;

import j.s.b.Function0;
import j.s.c.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {

    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DownloadingAdapter();
    }
}
