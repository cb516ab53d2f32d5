package com.velvatra.avenger.base;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry of every patchable method: dispatch(args, receiver, isStatic, classId, methodIndex) asks the
 * patch registered for classId to run the method instead. With no patch for the class, or one that
 * does not handle the method, the call goes on with the original body.
 */
public class PatchDispatcher {

    /** A loaded patch for one class. */
    public interface Patch {
        PatchResult dispatch(Object[] args, Object receiver, boolean isStatic, int methodIndex);
    }

    private static final PatchResult NOT_SUPPORTED = new PatchResult(false, null);
    private static final Map<Integer, Patch> sPatches = new ConcurrentHashMap<>();

    public static void register(int classId, Patch patch) {
        sPatches.put(classId, patch);
    }

    public static PatchResult dispatch(Object[] args, Object receiver, boolean isStatic, int classId, int methodIndex) {
        Patch patch = sPatches.isEmpty() ? null : sPatches.get(classId);
        if (patch == null) {
            return NOT_SUPPORTED;
        }
        PatchResult result = patch.dispatch(args, receiver, isStatic, methodIndex);
        return result != null ? result : NOT_SUPPORTED;
    }
}
