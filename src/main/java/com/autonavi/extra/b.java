/*
 * Holds a list of entries and builds results from it. g joins the entries' string values with
 * semicolons, j returns the first non-null object value, and f empties the list. Every method
 * except the constructor locks on b.class, so all instances share a single lock.
 */
package com.autonavi.extra;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class b {

    /**
     * Entries may be null: a() only ever adds null, and both g and j skip null entries.
     */
    private List<a> a;

    public b() {
        AppMethodBeat.i(144476);
        this.a = new ArrayList<>();
        AppMethodBeat.o(144476);
    }

    public final void a() {
        AppMethodBeat.i(144481);
        // The lock is the class object, not this instance, so calls on different instances also
        // wait for each other.
        synchronized (b.class) {
            if (this.a != null) {
                // Adds a null entry. It grows the list, but g and j ignore it.
                this.a.add(null);
            }
        }

        AppMethodBeat.o(144481);
    }

    public final void b() {
        AppMethodBeat.i(144485);
        synchronized (b.class) {
            Iterator<a> it = this.a.iterator();

            while (it.hasNext()) {
                a next = it.next();
            }
        }

        AppMethodBeat.o(144485);
    }

    public final void c() {
        AppMethodBeat.i(144488);
        synchronized (b.class) {
            Iterator<a> it = this.a.iterator();

            while (it.hasNext()) {
                a next = it.next();
            }
        }

        AppMethodBeat.o(144488);
    }

    public final void d() {
        AppMethodBeat.i(144490);
        synchronized (b.class) {
            Iterator<a> it = this.a.iterator();

            while (it.hasNext()) {
                a next = it.next();
            }
        }

        AppMethodBeat.o(144490);
    }

    public final void e() {
        AppMethodBeat.i(144491);
        synchronized (b.class) {
            Iterator<a> it = this.a.iterator();

            while (it.hasNext()) {
                a next = it.next();
            }
        }

        AppMethodBeat.o(144491);
    }

    public final void f() {
        AppMethodBeat.i(144494);
        synchronized (b.class) {
            Iterator<a> it = this.a.iterator();

            while (it.hasNext()) {
                a next = it.next();
            }

            // Empties the list while the lock is still held; afterwards g returns "" and j returns
            // null until entries are added.
            this.a.clear();
        }
        AppMethodBeat.o(144494);
    }

    /**
     * Joins the non-empty a() values in list order, adding a ';' after each value that does not
     * already end with one. For example, values "x", "y;", "" and null give "x;y;". An empty list
     * gives "".
     */
    public final String g() {
        String extraJoinString;
        AppMethodBeat.i(144501);
        synchronized (b.class) {
            StringBuffer urlBuffer = new StringBuffer();
            Iterator<a> it = this.a.iterator();

            while (true) {
                if (!it.hasNext()) {
                    extraJoinString = urlBuffer.toString();
                    break;
                }

                a extraItem = it.next();
                if (extraItem != null) {
                    String value = extraItem.a();
                    // TextUtils.isEmpty is true for both null and "", so neither adds text or a
                    // separator.
                    if (!TextUtils.isEmpty(value)) {
                        urlBuffer.append(value);
                        // Checking the ending first means a value such as "y;" is not followed by
                        // a second ';'.
                        if (!value.endsWith(";")) {
                            urlBuffer.append(";");
                        }
                    }
                }
            }
        }

        AppMethodBeat.o(144501);
        return extraJoinString;
    }

    public final void h() {
        AppMethodBeat.i(144503);
        synchronized (b.class) {
            Iterator<a> it = this.a.iterator();

            while (it.hasNext()) {
                a next = it.next();
            }
        }

        AppMethodBeat.o(144503);
    }

    public final void i() {
        AppMethodBeat.i(144505);
        synchronized (b.class) {
            Iterator<a> it = this.a.iterator();

            while (it.hasNext()) {
                a next = it.next();
            }
        }

        AppMethodBeat.o(144505);
    }

    /**
     * Returns the first non-null b() result in list order, or null when the list is empty or no
     * entry gives one.
     */
    public final Object j() {
        Object firstValue;
        AppMethodBeat.i(144510);
        synchronized (b.class) {
            Iterator<a> it = this.a.iterator();

            while (true) {
                if (!it.hasNext()) {
                    firstValue = null;
                    break;
                }

                a item = it.next();
                // Null entries fail the first test, so b() is never called on them. The assignment
                // inside the condition leaves the matching value in firstValue when the loop
                // breaks.
                if (item != null && (firstValue = item.b()) != null) {
                    break;
                }
            }
        }

        AppMethodBeat.o(144510);
        return firstValue;
    }
}
