package pub.doric.loader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pub.doric.Doric;
import pub.doric.async.AsyncResult;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public class DoricJSLoaderManager {

    private static final DoricJSLoaderManager INSTANCE = new DoricJSLoaderManager();
    private static final ExecutorService IO = Executors.newCachedThreadPool();

    private final List<IDoricJSLoader> loaders = new ArrayList<>();

    private DoricJSLoaderManager() {
        loaders.add(new IDoricJSLoader() {
            @Override
            public boolean filter(String source) {
                return source.startsWith("assets://");
            }

            @Override
            public AsyncResult<String> request(String source) {
                AsyncResult<String> result = new AsyncResult<>();
                try (InputStream in = Doric.application().getAssets().open(source.substring("assets://".length()))) {
                    result.setResult(read(in));
                } catch (Exception e) {
                    result.setError(e);
                }
                return result;
            }
        });
        loaders.add(new IDoricJSLoader() {
            @Override
            public boolean filter(String source) {
                return source.startsWith("http://") || source.startsWith("https://");
            }

            @Override
            public AsyncResult<String> request(String source) {
                AsyncResult<String> result = new AsyncResult<>();
                IO.execute(() -> {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
                        try (InputStream in = connection.getInputStream()) {
                            result.setResult(read(in));
                        } finally {
                            connection.disconnect();
                        }
                    } catch (Exception e) {
                        result.setError(e);
                    }
                });
                return result;
            }
        });
    }

    public static DoricJSLoaderManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addJSLoader(IDoricJSLoader loader) {
        loaders.add(loader);
    }

    /**
     * The script of a source: the last added loader that takes the source serves it.
     */
    public AsyncResult<String> loadJSBundle(String source) {
        List<IDoricJSLoader> copy;
        synchronized (this) {
            copy = new ArrayList<>(loaders);
        }
        if (source != null) {
            for (int i = copy.size() - 1; i >= 0; i--) {
                if (copy.get(i).filter(source)) {
                    return copy.get(i).request(source);
                }
            }
        }
        AsyncResult<String> result = new AsyncResult<>();
        result.setError(new RuntimeException("no loader for " + source));
        return result;
    }

    static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
