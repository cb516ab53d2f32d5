/*
 * Pins down small standalone behaviours, one per test: a bounded queue beside an unbounded list in
 * a message buffer, a comparator that reverses a delegate, rethrowing only fatal errors and
 * wrapping checked ones, an AppCompat theme check, and a log facade that stays silent until its
 * holder is enabled.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.log3.MessageBuffer;
import app.log4.LogFacade;
import app.log4.LogHolder;
import app.log4.Logger;
import app.rx.Exceptions;
import design.check.AppCompatThemeCheck;
import file.comparator.ReversedFileComparator;

/** Rules of the loose utilities (logging, file and theme helpers) that joined the build. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LooseUtilityRulesTest {

    @Test
    public void messageBufferQueueKeepsTheLatestFiftyWhileTheListKeepsAll() {
        MessageBuffer buffer = new MessageBuffer();
        // 51 additions is one past the queue's bound: after m0 to m50 the queue holds m1 to m50,
        // so its head is m1, showing the oldest entry went first.
        for (int i = 0; i < 51; i++) {
            buffer.addToQueue("m" + i);
            buffer.addToList("m" + i);
        }
        assertEquals(50, buffer.getQueue().size());
        assertEquals("m1", buffer.getQueue().peek());
        assertEquals(51, buffer.getList().size());
    }

    @Test
    public void reversedComparatorSwapsTheArgumentsAndRefusesNoDelegate() {
        Comparator<File> byName = (a, b) -> a.getName().compareTo(b.getName());
        ReversedFileComparator reversed = new ReversedFileComparator(byName);
        // Under byName "a" sorts before "b", a negative result; the reversed comparator must give
        // a positive one.
        assertTrue(reversed.compare(new File("a"), new File("b")) > 0);
        assertThrows(IllegalArgumentException.class, () -> new ReversedFileComparator(null));
    }

    @Test
    public void onlyFatalErrorsAreRethrownAndPropagateWrapsCheckedOnes() {
        // An ordinary runtime exception passes through rethrowFatal without being thrown, so the
        // test goes on; an Error such as OutOfMemoryError is thrown back.
        Exceptions.rethrowFatal(new IllegalStateException("handled by the caller"));
        assertThrows(OutOfMemoryError.class, () -> Exceptions.rethrowFatal(new OutOfMemoryError()));
        IOException cause = new IOException("disk");
        // assertSame checks that the very IOException instance, not a copy, is the cause of the
        // RuntimeException.
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> Exceptions.propagate(cause));
        assertSame(cause, thrown.getCause());
    }

    @Test
    public void themeCheckRefusesAThemeThatIsNoAppCompatTheme() {
        Context app = RuntimeEnvironment.getApplication();
        // A wrapper on an AppCompat theme passes without throwing; the framework Material theme is
        // refused with IllegalArgumentException.
        AppCompatThemeCheck.checkAppCompatTheme(new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light));
        assertThrows(IllegalArgumentException.class, () -> AppCompatThemeCheck.checkAppCompatTheme(
                new ContextThemeWrapper(app, android.R.style.Theme_Material_Light)));
    }

    @Test
    public void logFacadeDropsEverythingUntilEnabled() {
        List<String> lines = new ArrayList<>();
        LogHolder.INSTANCE.setLogger(new Logger() {
            @Override public void verbose(String tag, String msg) { lines.add(msg); }
            @Override public void debug(String tag, String msg) { lines.add(msg); }
            @Override public void info(String tag, String msg) { lines.add(msg); }
            @Override public void error(String tag, String msg) { lines.add(msg); }
            @Override public void errorWithCause(String tag, String msg, Throwable throwable) { lines.add(msg); }
        });
        // A logger is installed but logging is not yet enabled, so "before" is dropped and only
        // the message sent after setEnabled(true) reaches the list.
        LogFacade.INSTANCE.info("t", "before");
        LogHolder.INSTANCE.setEnabled(true);
        LogFacade.INSTANCE.info("t", "after");
        assertEquals(List.of("after"), lines);
    }
}
