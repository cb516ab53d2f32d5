package app.im.session2

import java.util.Observable

/**
 * ObservableData
 *
 * 功能描述：
 * - 创建可观察的数据
 *
 * @constructor 新建一个ObservableData
 */
class ObservableData<T>: Observable() {

    @JvmField
    var value: T? = null

    /**
     * @param data T
     */
    fun setValue(data: T?) {
        value = data

        // Observable notifies only after setChanged, so notifyObservers alone would reach no
        // observer.
        setChanged()
        notifyObservers(data)

    }
}
