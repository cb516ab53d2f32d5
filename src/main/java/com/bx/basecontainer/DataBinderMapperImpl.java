/*
 * Maps data-binding layout ids to bindings for this module, and lists the mappers of five other
 * modules that are consulted as well. layoutIds is the only shared state. b and c read it: they
 * throw when a mapped layout is bound to an untagged view, and otherwise return null.
 */
package com.bx.basecontainer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends g1.d {
    /**
     * Starts empty, and nothing in this class adds entries. SparseIntArray.get gives 0 for a
     * missing key, so a lookup of an id without an entry takes the null-returning branch of b and
     * c.
     */
    public static final SparseIntArray layoutIds;

    static {
        AppMethodBeat.i(89061);
        layoutIds = new SparseIntArray(0);
        AppMethodBeat.o(89061);
    }

    @Override
    public List<g1.d> a() {
        // When PatchDispatcher reports isSupported, its result is returned and the rest of the
        // body is skipped. Otherwise every exit path below calls AppMethodBeat.o with the same
        // number given to i, including the path that throws.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 3701, 4);
        if (dispatch.isSupported) {
            return (List) dispatch.result;
        }
        AppMethodBeat.i(89060);
        // A new list of five mappers is built on each call, so a caller changing it does not
        // affect later calls.
        ArrayList arrayList = new ArrayList(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.bx.bxui.DataBinderMapperImpl());
        arrayList.add(new com.bx.core.DataBinderMapperImpl());
        arrayList.add(new com.velvatra.android.luxalbum.DataBinderMapperImpl());
        arrayList.add(new com.velvatra.lib.reddot.DataBinderMapperImpl());
        AppMethodBeat.o(89060);
        return arrayList;
    }

    @Override
    public ViewDataBinding b(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{dataBindingComponent, view, new Integer(layoutId)}, this, false, 3701, 0);
        if (dispatch.isSupported) {
            return (ViewDataBinding) dispatch.result;
        }
        AppMethodBeat.i(89052);
        // Null comes back both for an id with no positive entry and for a tagged view. Only a
        // mapped id on a view whose tag is null reaches the throw; for example, an entry 7 -> 1
        // and an untagged view for layout 7 raise the exception.
        if (layoutIds.get(layoutId) <= 0 || view.getTag() != null) {
            AppMethodBeat.o(89052);
            return null;
        }
        RuntimeException runtimeException = new RuntimeException("view must have a tag");
        AppMethodBeat.o(89052);
        throw runtimeException;
    }

    @Override
    public ViewDataBinding c(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{dataBindingComponent, views, new Integer(layoutId)}, this, false, 3701, 1);
        if (dispatch.isSupported) {
            return (ViewDataBinding) dispatch.result;
        }
        AppMethodBeat.i(89054);
        // A null or empty array returns null before views[0] is read. Only the first view's tag is
        // checked.
        if (views == null || views.length == 0) {
            AppMethodBeat.o(89054);
            return null;
        } else if (layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            AppMethodBeat.o(89054);
            return null;
        } else {
            RuntimeException runtimeException = new RuntimeException("view must have a tag");
            AppMethodBeat.o(89054);
            throw runtimeException;
        }
    }
}
