/*
 * Turns g4.c keys into SHA-256 digest strings and keeps the results in safeKeyCache. getSafeKey
 * looks a key up under the cache's lock, computes a miss outside it through computeSafeKey, then
 * stores the string under the lock again. computeSafeKey borrows a DigestHolder from a pool of
 * ten, lets the key write its bytes into the digest and turns the digest bytes into a string with
 * d5.k_2.u.
 */
package engine.cache;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import androidx.core.util.Pools.Pool;

/**
 * Maps {@link g4.c} keys to SHA-256 based keys and caches the results.
 */
public class SafeKeyGenerator {
    /**
     * Only touched inside blocks synchronized on itself; 1000 is passed to the d5.g_2 constructor.
     */
    public final d5.g_2<g4.c, String> safeKeyCache = new d5.g_2<>(1000);

    // Pool of ten SHA-256 digest holders.
    public final Pool<DigestHolder> digestPool = e5.a.d(
            10,
            new e5.a.d<DigestHolder>() {
                @Override
                public DigestHolder create() {
                    AppMethodBeat.i(37450);
                    // A missing SHA-256 provider becomes an unchecked RuntimeException, and the o
                    // call runs before the throw so this exit also closes the i/o pair.
                    try {
                        DigestHolder digestHolder = new DigestHolder(MessageDigest.getInstance("SHA-256"));
                        AppMethodBeat.o(37450);
                        return digestHolder;
                    } catch (NoSuchAlgorithmException e) {
                        RuntimeException runtimeException = new RuntimeException(e);
                        AppMethodBeat.o(37450);
                        throw runtimeException;
                    }
                }
            });

    public SafeKeyGenerator() {
        AppMethodBeat.i(37463);
        AppMethodBeat.o(37463);
    }

    /**
     * Returns the SHA-256 based key for the given {@link g4.c} key, caching it.
     *
     * @param key The original full size key.
     */
    public String getSafeKey(g4.c key) {
        AppMethodBeat.i(37466);
        String safeKey;
        synchronized (safeKeyCache) {
            safeKey = safeKeyCache.g(key);
        }
        // Hashing happens outside the lock so other threads are not held up, and two threads
        // missing the same key may each compute it.
        if (safeKey == null) {
            safeKey = computeSafeKey(key);
        }
        // This store runs on hits as well as misses.
        synchronized (safeKeyCache) {
            safeKeyCache.k(key, safeKey);
        }
        AppMethodBeat.o(37466);
        return safeKey;
    }

    public final String computeSafeKey(g4.c key) {
        AppMethodBeat.i(37468);
        DigestHolder digestHolder = digestPool.acquire();
        d5.j_2.d(digestHolder);
        try {
            key.updateDiskCacheKey(digestHolder.digest);
            // MessageDigest.digest() also resets the digest, so the holder goes back to the pool
            // ready for the next key.
            String sha256Digest = d5.k_2.u(digestHolder.digest.digest());
            return sha256Digest;
        } finally {
            // The holder is returned even when updateDiskCacheKey throws, so no pooled holder is
            // lost.
            digestPool.release(digestHolder);
            AppMethodBeat.o(37468);
        }
    }

    /**
     * Wraps one reusable MessageDigest for the pool, together with the e5.c object that d()
     * returns.
     */
    public static final class DigestHolder implements e5.a.f {
        public final e5.c stateVerifier = e5.c.a();
        public final MessageDigest digest;

        public DigestHolder(MessageDigest digest) {
            AppMethodBeat.i(37455);
            this.digest = digest;
            AppMethodBeat.o(37455);
        }

        @NonNull
        @Override
        public e5.c d() {
            return stateVerifier;
        }
    }
}
