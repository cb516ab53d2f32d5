package app.sona.net

import app.sona.listener.ListenerAttachable
import app.user3.RoomDriver
import com.velvatra.sona.component.ComponentMessage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import observable.ComponentObservable

/**
 * What every part of a voice room (component or plugin) has: the room driver it belongs to, whose
 * shared values it reads and writes and to whom it reports, and the requests it keeps running.
 */
abstract class BaseComponent {

    /** The room driver this part was added to. */
    var host: RoomDriver? = null

    private val disposables = CompositeDisposable()

    /** Keeps a running request until clear(). */
    fun register(disposable: Disposable) {
        disposables.add(disposable)
    }

    open fun clear() {
        disposables.clear()
    }

    /** Sets the part up once the room is entered. */
    open fun assembling() {
    }

    /** Takes the part down when the room is left. */
    open fun unAssembling() {
    }

    /** A plugin's event handler. */
    open fun attach(listener: ListenerAttachable?) {
    }

    open fun <T> acquire(clazz: Class<T>?): T? = host?.acquire(clazz)

    open fun provide(instance: Any) {
        host?.provide(instance)
    }

    open fun <T> remove(clazz: Class<T>?) {
        host?.remove(clazz)
    }

    open fun <T> observe(clazz: Class<T>?): ComponentObservable<T>? = host?.observe(clazz)

    open fun dispatchMessage(message: ComponentMessage, data: Any?) {
        host?.dispatchMessage(message, data)
    }
}
