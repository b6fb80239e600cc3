/*
 * A list of SearchItem whose contains, indexOf, lastIndexOf and remove(Object) answer false or -1
 * for any argument that is not a SearchItem, null included, before handing SearchItem arguments to
 * ArrayList. Everything else behaves as a plain ArrayList.
 */
package app.youtube.search;

import java.util.ArrayList;

public final class SearchResults extends ArrayList<SearchItem> {
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof SearchItem) {
            return super.contains((SearchItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof SearchItem) {
            return super.indexOf((SearchItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof SearchItem) {
            return super.lastIndexOf((SearchItem) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof SearchItem) {
            return super.remove((SearchItem) obj);
        }
        return false;
    }
}
