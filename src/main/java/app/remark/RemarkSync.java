/*
 * Keeps the local remark table in step with the server. syncRemarks fetches the alias list and
 * replaces every stored row with it, saveRemark adds one row in the background, and storeRemarks
 * does a bulk insert on whatever thread calls it.
 */
package app.remark;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.aboutme.database.BXDatabase;
import com.mt.aboutme.database.entity.RemarkEntity;

import java.util.List;

import aboutme.api.UserSettingsRepository;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

/**
 * 备注数据同步类
 */

public class RemarkSync {
    /**
     * 同步昵称备注数据
     */
    public static void syncRemarks() {
        AppMethodBeat.i(148173);
        UserSettingsRepository.getAliasList()
                .observeOn(Schedulers.io())
                .doOnNext(listResultNetData -> {
                    AppMethodBeat.i(148183);
                    // Clearing first makes the table hold only the fetched list; if the insert
                    // then throws, the error goes to the empty handler and the table stays empty.
                    BXDatabase.getInstance().getRemarkDao().deleteAll();
                    storeRemarks(listResultNetData.getData());
                    AppMethodBeat.o(148183);
                }).subscribe(listResultNetData -> {
                }, throwable -> {
                });
        AppMethodBeat.o(148173);
    }

    /**
     * 保存备注数据
     */
    public static void saveRemark(RemarkEntity entity) {
        AppMethodBeat.i(148178);
        Observable.create(emitter -> {
                    AppMethodBeat.i(148182);
                    BXDatabase.getInstance().getRemarkDao().insert(entity);
                    emitter.onComplete();
                    AppMethodBeat.o(148182);
                }
        ).subscribeOn(Schedulers.io())
                .subscribe();
        AppMethodBeat.o(148178);

    }

    /**
     * 存储备注数据
     */
    public static void storeRemarks(List<RemarkEntity> remarkEntities) {
        AppMethodBeat.i(148177);
        BXDatabase.getInstance().getRemarkDao().insertAll(remarkEntities);
        AppMethodBeat.o(148177);
    }
}
