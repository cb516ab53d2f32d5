/*
 * Supplies this module's data-binding lookups. a returns the three further mappers to consult,
 * while b and c take a layout id with its root view or views and return a binding or null. Each
 * method first asks PatchDispatcher and returns its result when isSupported is set, which skips
 * the body. Otherwise the body runs between a matching AppMethodBeat.i and o pair, and o is called
 * on every exit, the throw included.
 */
package com.bx.bxui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import g1.d;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends d
{
    /**
     * Maps layout ids to entries. It starts empty and this file never adds to it, so a lookup of
     * an id with no entry returns the SparseIntArray default of 0.
     */
    public static final SparseIntArray layoutIds;

    static {
        AppMethodBeat.i(73300);
        layoutIds = new SparseIntArray(0);
        AppMethodBeat.o(73300);
    }

    @Override
    public List<d> a() {
        final PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 3250, 4);
        if (dispatch.isSupported) {
            return (List<d>)dispatch.result;
        }
        AppMethodBeat.i(73298);
        // A fresh list is built on each call, in fixed order: the base adapters mapper, then the
        // album mapper, then the red-dot mapper.
        final ArrayList<d> list = new ArrayList<d>(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.velvatra.android.luxalbum.DataBinderMapperImpl());
        list.add(new com.velvatra.lib.reddot.DataBinderMapperImpl());
        AppMethodBeat.o(73298);
        return list;
    }

    @Override
    public ViewDataBinding b(final DataBindingComponent dataBindingComponent, final View view, final int n) {
        final PatchResult dispatch = PatchDispatcher.dispatch(new Object[] { dataBindingComponent, view, new Integer(n) }, this, false, 3250, 0);
        if (dispatch.isSupported) {
            return (ViewDataBinding)dispatch.result;
        }
        AppMethodBeat.i(73291);
        // A missing id reads as 0 and gives null. With an entry, a view with a tag also gives
        // null, and only an untagged view reaches the throw.
        if (DataBinderMapperImpl.layoutIds.get(n) <= 0) {
            AppMethodBeat.o(73291);
            return null;
        }
        if (view.getTag() != null) {
            AppMethodBeat.o(73291);
            return null;
        }
        final RuntimeException ex = new RuntimeException("view must have a tag");
        AppMethodBeat.o(73291);
        throw ex;
    }

    @Override
    public ViewDataBinding c(final DataBindingComponent dataBindingComponent, final View[] array, final int n) {
        final PatchResult dispatch = PatchDispatcher.dispatch(new Object[] { dataBindingComponent, array, new Integer(n) }, this, false, 3250, 1);
        if (dispatch.isSupported) {
            return (ViewDataBinding)dispatch.result;
        }
        AppMethodBeat.i(73294);
        // Null or empty input returns null before the id is checked. Otherwise only the first
        // view's tag is examined.
        if (array == null || array.length == 0) {
            AppMethodBeat.o(73294);
            return null;
        }
        if (DataBinderMapperImpl.layoutIds.get(n) <= 0) {
            AppMethodBeat.o(73294);
            return null;
        }
        if (array[0].getTag() != null) {
            AppMethodBeat.o(73294);
            return null;
        }
        final RuntimeException ex = new RuntimeException("view must have a tag");
        AppMethodBeat.o(73294);
        throw ex;
    }
}
