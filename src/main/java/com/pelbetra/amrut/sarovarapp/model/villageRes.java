/*
 * Specializes an ArrayList of villageResItem elements. The Object-typed contains, indexOf,
 * lastIndexOf and remove are routed to typed overloads, which call the ArrayList versions. Any
 * argument that is not a villageResItem, including null, gets false or -1 without a search.
 */
package com.pelbetra.amrut.sarovarapp.model;

import java.util.ArrayList;

public final class villageRes extends ArrayList<villageResItem> {
    public boolean contains(villageResItem obj) {
        return super.contains(obj);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof villageResItem)) {
            return false;
        }
        return contains((villageResItem) obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(villageResItem obj) {
        return super.indexOf(obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof villageResItem)) {
            return -1;
        }
        return indexOf((villageResItem) obj);
    }

    public int lastIndexOf(villageResItem obj) {
        return super.lastIndexOf(obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof villageResItem)) {
            return -1;
        }
        return lastIndexOf((villageResItem) obj);
    }

    /**
     * Removes by position through removeAt, which calls ArrayList.remove(int), so an index out of
     * range throws IndexOutOfBoundsException.
     */
    public final villageResItem remove_2(int i) {
        return removeAt(i);
    }

    public boolean remove(villageResItem obj) {
        return super.remove(obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof villageResItem)) {
            return false;
        }
        return remove((villageResItem) obj);
    }

    public villageResItem removeAt(int i) {
        return super.remove(i);
    }

    /**
     * Delegates to getSize, which calls super.size(); getSize must not call size(), or the two
     * methods would recurse.
     */
    @Override
    public final int size() {
        return getSize();
    }
}
