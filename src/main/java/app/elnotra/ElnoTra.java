package app.elnotra;

import io.reactivex.annotations.Nullable;

import app.rx.Observable2;

public abstract class ElnoTra<K, T> extends Observable2<T> {

    public final K key;

    /**
     * key may be null and never changes after construction.
     */
    public ElnoTra(@Nullable K key) {
        this.key = key;
    }
}
