/*
 * Data-binding mapper for this module that binds no layouts of its own. tagRequiredIds starts
 * empty, so b and c return null for every id before any tag check. a returns three other mappers:
 * one from the data-binding base adapters and two from library modules.
 */
package com.mt.mtui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bx.soraka.trace.core.AppMethodBeat;

import g1.d;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends d {
    /**
     * Created with capacity 0 in the static block. SparseIntArray.get returns 0 for a missing key,
     * so every id counts as not needing a tag.
     */
    public static final SparseIntArray tagRequiredIds;

    @Override
    public ViewDataBinding b(DataBindingComponent dataBindingComponent, View view, int idx) {
        AppMethodBeat.i(43459);
        // Only an id mapped to a positive value reaches the tag check, which throws for an
        // untagged view; a tagged view still gets null.
        if (tagRequiredIds.get(idx) <= 0) {
            AppMethodBeat.o(43459);
            return null;
        } else if (view.getTag() == null) {
            RuntimeException runtimeException = new RuntimeException("view must have a tag");
            AppMethodBeat.o(43459);
            throw runtimeException;
        } else {
            AppMethodBeat.o(43459);
            return null;
        }
    }

    @Override // g1.d
    public List<d> a() {
        AppMethodBeat.i(43467);
        // Builds a new list on each call, sized for the three mappers added below.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.velvatra.android.luxalbum.DataBinderMapperImpl());
        arrayList.add(new com.velvatra.lib.reddot.DataBinderMapperImpl());
        AppMethodBeat.o(43467);
        return arrayList;
    }

    @Override // g1.d
    public ViewDataBinding c(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        AppMethodBeat.i(43461);
        // A null or empty array returns null before viewArr[0] is read, so the tag check cannot go
        // out of bounds.
        if (viewArr == null || viewArr.length == 0) {
            AppMethodBeat.o(43461);
            return null;
        } else if (tagRequiredIds.get(i) <= 0) {
            AppMethodBeat.o(43461);
            return null;
        } else if (viewArr[0].getTag() == null) {
            RuntimeException runtimeException = new RuntimeException("view must have a tag");
            AppMethodBeat.o(43461);
            throw runtimeException;
        } else {
            AppMethodBeat.o(43461);
            return null;
        }
    }

    static {
        AppMethodBeat.i(43469);
        tagRequiredIds = new SparseIntArray(0);
        AppMethodBeat.o(43469);
    }
}
