/*
 * Validates typed dates while the user edits a TextInputLayout. Each change cancels pending
 * errors, clears the shown date, and parses the text with dateFormat. The date is then either
 * reported through onDateChanged or an error is scheduled one second later. Both error paths set
 * the layout's error text and then call onValidated, so subclasses learn of rejected input only
 * after that delay.
 */
package calendar;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * A TextWatcher for the text of a {@link TextInputLayout} that shows error messages
 * if entered dates are not valid or out of bounds.
 */
public abstract class DateTextWatcher extends lg.l_2 {

    public final DateFormat dateFormat;
    public final String errorFormat;
    @NonNull public final TextInputLayout textInputLayout;
    public final CalendarConstraints constraints;
    /**
     * Built once in the constructor and reused, so removeCallbacks can cancel it by identity.
     */
    public final Runnable invalidDateRunnable;
    /**
     * Holds the last range-error runnable posted, so the next edit can cancel it. Each
     * out-of-range parse replaces it with a new one.
     */
    public Runnable validationRunnable;

    public DateTextWatcher(
            final String label,
            DateFormat dateFormat,
            @NonNull TextInputLayout textInputLayout,
            CalendarConstraints constraints) {
        this.dateFormat = dateFormat;
        this.textInputLayout = textInputLayout;
        this.constraints = constraints;
        // Read once; it is a format string that createRangeErrorRunnable fills with a date.
        this.errorFormat = textInputLayout.getContext().getString(sf.j_2.y);

        this.invalidDateRunnable =
                new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(12969);
                        String instruction =
                                String.format(
                                        textInputLayout.getContext().getString(sf.j_2.v),
                                        label);
                        String dateString =
                                String.format(
                                        textInputLayout.getContext().getString(sf.j_2.u),
                                        dateFormat.format(new Date(fg.o_2.o().getTimeInMillis())));
                        // The message has three lines: a general error string, the instruction
                        // naming the field label, and the example date.
                        CharSequence futureText =
                                textInputLayout.getContext().getString(sf.j_2.t)
                                        + "\n"
                                        + instruction
                                        + "\n"
                                        + dateString;
                        textInputLayout.setError(futureText);
                        DateTextWatcher.this.onValidated();
                        AppMethodBeat.o(12969);
                    }
                };
    }

    public final Runnable createRangeErrorRunnable(final long textFieldDateInMillis) {
        return new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(12974);
                CharSequence futureText =
                        String.format(errorFormat, fg.d.c(textFieldDateInMillis));
                textInputLayout.setError(futureText);
                onValidated();
                AppMethodBeat.o(12974);
            }
        };
    }

    public void postWithDelay(View view, Runnable runnable) {
        // The delay is fixed at 1000 ms, and each edit removes pending runnables, so an error
        // appears only after a full second without further changes.
        view.postDelayed(runnable, 1000);
    }

    @Override
    public void onTextChanged(@NonNull CharSequence charSequence, int start, int before, int count) {
        // The text is changing so remove any pending work and hide the error.
        textInputLayout.removeCallbacks(invalidDateRunnable);
        textInputLayout.removeCallbacks(validationRunnable);
        textInputLayout.setError(null);
        // onDateChanged(null) runs on every edit, including empty text, so listeners see the old
        // date cleared before any new one arrives.
        onDateChanged(null);

        if (TextUtils.isEmpty(charSequence)) {
            return;
        }

        try {
            Date date = dateFormat.parse(charSequence.toString());
            textInputLayout.setError(null);
            long milliseconds = date.getTime();
            // Both checks must pass. A date that passes the validator but lies outside the
            // constraint bounds takes the range-error branch.
            if (constraints.getDateValidator().isValid(milliseconds)
                    && constraints.isWithinBounds(milliseconds)) {
                onDateChanged(date.getTime());
            } else {
                // Range error
                validationRunnable = createRangeErrorRunnable(milliseconds);
                // Wait for more input before posting an error message.
                postWithDelay(textInputLayout, validationRunnable);
            }
        } catch (ParseException e) {
            // Wait for more input before posting an error message.
            postWithDelay(textInputLayout, invalidDateRunnable);
        }
    }

    /**
     * Receives the parsed time in milliseconds, or null whenever the text changes or no valid date
     * results.
     */
    public abstract void onDateChanged(@Nullable Long day);

    /**
     * Hook run after an error message is set; it does nothing unless overridden.
     */
    public void onValidated() {

    }
}
