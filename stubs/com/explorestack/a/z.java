/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): LazyStringArrayList. */
package com.explorestack.a;

import java.util.ArrayList;
import java.util.List;

public class z extends java.util.AbstractList<String> implements aa {
    public static final aa b = new z().e();

    private final List<String> list;
    private boolean frozen;

    public z() {
        list = new ArrayList<>();
    }

    public z(aa from) {
        list = new ArrayList<>(from);
    }

    @Override
    public String get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, String element) {
        if (frozen) {
            throw new UnsupportedOperationException();
        }
        list.add(index, element);
        modCount++;
    }

    public Object a(int index) {
        return list.get(index);
    }

    /** Freezes this list; the callers drop their mutable reference at the same time. */
    public aa e() {
        frozen = true;
        return this;
    }
}
