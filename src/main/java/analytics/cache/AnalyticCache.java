/*
 * Stores analytics events as JSON rows in a Room table, and reads, counts or deletes the rows
 * created before a cutoff time. toRoom serializes a bean with the shared Gson and stamps it with
 * the current epoch millis as a string. saveAll stores such rows, and the three Before methods
 * pass the cutoff to the DAO as a string of the same kind. Each method first offers its arguments
 * to PatchDispatcher and returns that result when isSupported is set. Database and parse errors
 * are printed and swallowed, so callers see an empty list, 0 or no effect.
 */
package analytics.cache;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.yppanalytic.sdk.bean.AnalyticBean;
import com.velvatra.yppanalytic.sdk.cache.room.AnalyticDataBase;
import com.velvatra.yppanalytic.sdk.cache.room.AnalyticRoomBean;

import java.util.ArrayList;
import java.util.List;

public class AnalyticCache {
    /**
     * Created once in the static block and used both to write jsonData in toRoom and to read it
     * back in queryBefore.
     */
    public static Gson gson;

    static {
        AppMethodBeat.i(142763);
        gson = new Gson();
        AppMethodBeat.o(142763);
    }

    public static void saveAll(List<AnalyticRoomBean> roomBeans) {
        if (!PatchDispatcher.dispatch(new Object[]{roomBeans}, null, true, 8317, 1).isSupported) {
            AppMethodBeat.i(142751);
            // Null or empty input returns without opening the database.
            if (roomBeans == null || roomBeans.size() == 0) {
                AppMethodBeat.o(142751);
                return;
            }
            try {
                // The DAO replaces rows whose key conflicts, and any exception is only printed, so
                // a failed batch is lost without notice to the caller.
                AnalyticDataBase.getInstance().getAnalyticDao().insertAll(roomBeans);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(142751);
        }
    }

    public static List<AnalyticBean> queryBefore(long endTime) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{new Long(endTime)}, null, true, 8317, 3);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        AppMethodBeat.i(142757);
        ArrayList arrayList = new ArrayList();
        List<AnalyticRoomBean> list = null;
        try {
            // A cutoff of 5000 becomes the string "5000" and selects rows whose createTime is
            // below it.
            list = AnalyticDataBase.getInstance().getAnalyticDao().queryOlderThan(String.valueOf(endTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null) {
            for (AnalyticRoomBean analyticRoomBean : list) {
                try {
                    // A row whose JSON fails to parse is skipped, so the list can be shorter than
                    // the number of rows matched.
                    arrayList.add(gson.fromJson(analyticRoomBean.jsonData, AnalyticBean.class));
                } catch (JsonSyntaxException e2) {
                    e2.printStackTrace();
                }
            }
        }
        AppMethodBeat.o(142757);
        return arrayList;
    }

    public static int deleteBefore(long endTime) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{new Long(endTime)}, null, true, 8317, 2);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        AppMethodBeat.i(142753);
        // Stays 0 if the DAO throws, which a caller cannot tell apart from no rows deleted.
        int i = 0;
        try {
            i = AnalyticDataBase.getInstance().getAnalyticDao().deleteOlderThan(String.valueOf(endTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(142753);
        return i;
    }

    public static int countBefore(long endTime) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{new Long(endTime)}, null, true, 8317, 4);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        AppMethodBeat.i(142760);
        int i = 0;
        try {
            i = AnalyticDataBase.getInstance().getAnalyticDao().countOlderThan(String.valueOf(endTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(142760);
        return i;
    }

    public static AnalyticRoomBean toRoom(AnalyticBean analyticBean) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{analyticBean}, null, true, 8317, 0);
        if (proxy.isSupported) {
            return (AnalyticRoomBean) proxy.result;
        }
        AppMethodBeat.i(142748);
        if (analyticBean == null) {
            AppMethodBeat.o(142748);
            return null;
        }
        AnalyticRoomBean analyticRoomBean = new AnalyticRoomBean();
        analyticRoomBean.jsonData = gson.toJson((Object) analyticBean);
        // The save moment in millis, which is the value the Before methods compare against.
        analyticRoomBean.createTime = String.valueOf(System.currentTimeMillis());
        AppMethodBeat.o(142748);
        return analyticRoomBean;
    }
}
