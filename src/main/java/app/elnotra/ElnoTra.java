package app.elnotra;

import io.reactivex.annotations.Nullable;

import io.reactivex.Flowable;

public abstract class ElnoTra<K, T> extends Flowable<T> {

    public final K key;

    /**
     * key may be null and never changes after construction.
     */
    public ElnoTra(@Nullable K key) {
        this.key = key;
    }
}
